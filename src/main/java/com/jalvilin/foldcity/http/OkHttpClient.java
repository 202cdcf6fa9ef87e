/*
 * Sends form POSTs, plain GETs and file downloads through one shared OkHttp client and reports
 * outcomes to an HttpActionHandle. postAsyn and getAsyn build a request for deliveryResult, which
 * signals start on the calling thread and enqueues the call. On the OkHttp thread it then judges
 * success from the body's JSON and parses it with fastjson into the caller's class. Results,
 * errors and finish events are posted to the main thread through mDelivery, in posting order.
 * downloadAsyn streams the body into a file and reports only success or error.
 */
package com.jalvilin.foldcity.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalvilin.foldcity.utils.JsonUtils;
import com.jalvilin.foldcity.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClient {
    /**
     * Shared instance created lazily by getInstance; every static entry point goes through it.
     */
    private static OkHttpClient mInstance;
    public okhttp3.OkHttpClient mOkHttpClient;
    /**
     * Handler on the main looper; every callback except handleActionStart reaches the handler
     * through it.
     */
    private Handler mDelivery;
    private Gson mGson;

    private static final String TAG = "OkHttpClientManager";
    /**
     * Each POST appends its tag, the callback's hash code followed by the url, so a callback
     * hashing to 12345 posting to api/x adds "12345api/x".
     */
    public List<String> tags = new ArrayList<>();

    public OkHttpClient() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        // Connect and read timeouts are each 50 seconds; other settings keep OkHttp's defaults
        // apart from the TLS setup below.
        builder.connectTimeout(50, TimeUnit.SECONDS).readTimeout(50, TimeUnit.SECONDS);
        setHttps(builder);
        mOkHttpClient = builder.build();
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    public static OkHttpClient getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpClient.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClient();
                }
            }
        }

        return mInstance;
    }

    /**
     * A null map becomes an empty one, so the request still goes out as a POST with an empty form
     * body.
     */
    public static void postAsyn(String httpFlag, String url, Map<String, String> params, HttpActionHandle callback, Class clazz, Context context) {
        if (params == null) {
            params = new HashMap();
        }
        OkHttpClient.getInstance()._postAsyn(httpFlag, url, params, callback, clazz, context);
    }

    public static void getAsyn(String httpFlag, String url, HttpActionHandle callback, Class clazz, Context context) {
        // The GET carries no parameters or tag; any query must already be in url.
        Request request = OkHttpClient.getInstance().buildGetRequest(url, callback);
        OkHttpClient.getInstance().deliveryResult(httpFlag, callback, request, clazz, context);
    }

    private void _postAsyn(final String httpFlag, String url, Map<String, String> params, final HttpActionHandle callback, Class clazz, Context context) {
        if (params != null) {
            // Only the parameter names are logged, not their values.
            LogUtils.i("requestparameter" + httpFlag + ":" + params.keySet().toString());
        }
        Request request = buildPostRequest(url, map2Params(params), callback);
        deliveryResult(httpFlag, callback, request, clazz, context);
    }

    /**
     * The array has one slot per entry, filled in the map's iteration order, so a HashMap gives no
     * fixed field order; a null map yields an empty array.
     */
    private Param[] map2Params(Map<String, String> params) {
        if (params == null) {
            return new Param[0];
        } else {
            Param[] res = new Param[params.size()];
            Iterator<Entry<String, String>> iterator = params.entrySet().iterator();

            for (int i = 0; iterator.hasNext(); ++i) {
                Entry<String, String> entry = iterator.next();
                res[i] = new Param(entry.getKey(), entry.getValue());
            }

            return res;
        }
    }

    private Request buildPostRequest(String url, Param[] params, HttpActionHandle callback) {
        if (params == null) {
            params = new Param[0];
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < params.length; ++i) {
            Param param = params[i];
            // Null values are skipped, so {a="1", b=null} produces the body a=1.
            if (param.value != null) {
                builder.add(param.key, param.value);
            }
        }

        FormBody body = builder.build();
        String tag = callback.hashCode() + url;
        tags.add(tag);
        return (new Request.Builder()).tag(callback.hashCode() + url).url(url).post(body).build();
    }

    private Request buildGetRequest(String url, HttpActionHandle callback) {
        return (new Request.Builder()).url(url).build();
    }

    /**
     * Start is reported synchronously before the call is queued, so handleActionStart runs on
     * whichever thread called postAsyn or getAsyn and precedes the other events.
     */
    private void deliveryResult(final String httpFlag, final HttpActionHandle callback, Request request, final Class clazz, final Context context) {
        this.requestStartCallback(httpFlag, callback);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            // Network failure: the error and then finish are posted in that order, with no
            // response text.
            public void onFailure(Call call, final IOException e) {
                requestFailedCallback(httpFlag, e, "请检测网络", null, callback);
                requestFinishCallback(httpFlag, callback);
            }

            public void onResponse(Call call, Response response) throws IOException {
                String result = null;

                try {
                    // The body is read as text whatever the HTTP status; success is decided from
                    // the body by JsonUtils.isSuccess rather than by the status code.
                    result = response.body().string();
                    LogUtils.i("response-->>>>>>>>>>>>" + httpFlag + ":" + result);
                    if (JsonUtils.isSuccess(result)) {
                        Object object = JSON.parseObject(result, clazz);
                        requestSuccessCallback(httpFlag, object, result, callback);
                    } else {
                        // On a rejected response the handler receives JsonUtils's "message" value
                        // and the raw body, and handleReqCode is posted after the error so it runs
                        // after handleActionError.
                        String message = JsonUtils.getFiledData(result, "message");
                        requestFailedCallback(httpFlag, null, message, result, callback);
                        handleReqCode(httpFlag, result, context);
                    }
                } catch (IOException e) {
                    // The digit appended to the message tells which catch branch produced the
                    // error; none of these branches pass the body text.
                    e.printStackTrace();
                    requestFailedCallback(httpFlag, e, "请检测网络1", null, callback);
                    LogUtils.i("response-->>" + "IOException");
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    requestFailedCallback(httpFlag, e, "请检测网络2", null, callback);
                    LogUtils.i("response-->>" + "com.google.gson.JsonParseException");
                } catch (Exception e) {
                    e.printStackTrace();
                    requestFailedCallback(httpFlag, e, "请检测网络3", null, callback);
                    LogUtils.i("response-->>" + e.getLocalizedMessage());
                }
                // Finish is posted after every outcome of onResponse, including a caught
                // exception.
                requestFinishCallback(httpFlag, callback);
            }
        });
    }

    public static void downloadAsyn(String httpFlag, String url, String destFileDir, String fileName, HttpActionHandle callback) {
        OkHttpClient.getInstance()._downloadAsyn(httpFlag, url, destFileDir, fileName, callback);
    }

    /**
     * Unlike deliveryResult, this path sends no start or finish event, and a transport failure
     * reports its own exception message.
     */
    private void _downloadAsyn(final String httpFlag, final String url, final String destFileDir, final String fileName, final HttpActionHandle callback) {
        Request request = (new Request.Builder()).url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, final IOException e) {
                requestFailedCallback(httpFlag, e, e.getLocalizedMessage(), null, callback);
            }

            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // The body is copied in chunks of at most 2048 bytes.
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                File file = null;

                try {
                    File dir = new File(destFileDir);
                    // mkdir creates only the last path level; if a parent is missing the directory
                    // stays absent and opening the output stream fails into the catch below.
                    if (!dir.exists()) {
                        dir.mkdir();
                    }

                    is = response.body().byteStream();
                    // An error status (such as 404 or 500) is reported as a failure, and its
                    // body is not saved as the file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file = new File(destFileDir, fileName);
                    fos = new FileOutputStream(file);

                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }

                    fos.flush();
                    // Success passes the saved file's absolute path as the result object, with no
                    // body text.
                    requestSuccessCallback(httpFlag, file.getAbsolutePath(), null, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestFailedCallback(httpFlag, e, e.getLocalizedMessage(), null, callback);

                    // The partial file is deleted; when the failure came before file was assigned,
                    // file is null and the resulting exception is caught here.
                    try {
                        file.delete();
                    } catch (Exception deleteException) {
                        deleteException.printStackTrace();
                    }
                } finally {
                    // Both streams are closed whatever happened, and errors while closing are
                    // ignored.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }

                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    private void handleReqCode(final String httpFlag, final String result, final Context context) {
        // Posted after the error callback queued just before it, so the code check runs after
        // handleActionError on the main thread.
        this.mDelivery.post(new Runnable() {
            public void run() {
                ReqCodeErrorHelper.handleReqCode(httpFlag, result, context);
            }
        });
    }

    private void requestStartCallback(String httpFlag, HttpActionHandle actionHandle) {
        // Called directly, not through mDelivery, so it runs on the caller's thread.
        actionHandle.handleActionStart(httpFlag);
    }

    private void requestFailedCallback(final String httpFlag, final Exception e, final String errorMsg, final String result,
                                       final HttpActionHandle actionHandle) {
        this.mDelivery.post(new Runnable() {
            public void run() {
                actionHandle.handleActionError(httpFlag, errorMsg, e, result);
            }
        });
    }

    private void requestSuccessCallback(final String httpFlag, final Object object, final String result,
                                        final HttpActionHandle actionHandle) {
        this.mDelivery.post(new Runnable() {
            public void run() {
                // An exception thrown by handleActionSuccess becomes an error callback with the
                // raw body; because the finish runnable was queued before this one runs, that
                // error arrives after handleActionFinish.
                try {
                    actionHandle.handleActionSuccess(httpFlag, object);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestFailedCallback(httpFlag, e, e.getLocalizedMessage(), result, actionHandle);
                }
            }
        });
    }

    private void requestFinishCallback(final String httpFlag, final HttpActionHandle actionHandle) {
        this.mDelivery.post(new Runnable() {
            public void run() {
                actionHandle.handleActionFinish(httpFlag);
            }
        });
    }

    /**
     * Form field pair; buildPostRequest leaves out a Param whose value is null.
     */
    public static class Param {
        String key;
        String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    private okhttp3.OkHttpClient.Builder setHttps(okhttp3.OkHttpClient.Builder httpClientBuilder) {
        try {
            // Platform default trust store; hostname verification stays with OkHttp's default verifier
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // The first trust manager returned is cast to X509TrustManager because OkHttp's
            // sslSocketFactory needs it alongside the socket factory.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

            httpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

        } catch (Exception e) {
            // If any step fails, the exception is printed and the builder is returned without a
            // custom socket factory, so OkHttp's own TLS defaults apply.
            e.printStackTrace();
        }

        return httpClientBuilder;
    }

}
