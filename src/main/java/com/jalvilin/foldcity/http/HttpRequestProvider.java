package com.jalvilin.foldcity.http;

import okhttp3.Call;

/**
 * Cancels requests by their owner: OkHttpClient tags each POST with the owner's hash code and its
 * url.
 */
public class HttpRequestProvider {

    public static void cancleAllRequest(Object owner) {
        OkHttpClient client = OkHttpClient.getInstance();
        String prefix = owner.hashCode() + "http";
        for (Call call : client.mOkHttpClient.dispatcher().queuedCalls()) {
            cancel(client, call, prefix);
        }
        for (Call call : client.mOkHttpClient.dispatcher().runningCalls()) {
            cancel(client, call, prefix);
        }
    }

    private static void cancel(OkHttpClient client, Call call, String prefix) {
        Object tag = call.request().tag();
        if (tag instanceof String && ((String) tag).startsWith(prefix)) {
            call.cancel();
            client.tags.remove(tag);
        }
    }
}
