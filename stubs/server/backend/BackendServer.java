package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
 * does the real work of the endpoints the app calls, with its state in memory. Every call is a
 * form POST to /api/&lt;name&gt; answered with {"code","message","data"}: "1111" success, "2222" no
 * or unknown user, "1001" refused with a reason. The web pages the app opens are plain HTML.
 * Starting it points the app at it (system property foldcity.base_url). SMS codes are not sent:
 * they go to the server's log.
 */
public class BackendServer {
    public static final String OK = "1111";
    public static final String REFUSED = "1001";
    /**
     * The images the server serves under /images/ (shop photos of the seed data).
     */
    static final String IMAGES = "stubs/server/backend/images";

    /**
     * One endpoint: takes the form, returns the reply.
     */
    interface Endpoint {
        String handle(Map<String, String> form);
    }

    private static BackendServer instance;
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    final Accounts accounts = new Accounts(this);
    final Uploads uploads = new Uploads(this);
    final Shops shops = new Shops(this);
    private final Map<String, Endpoint> webPages = new HashMap<>();
    public final Wallets wallets = new Wallets(this);
    final Orders orders = new Orders(this);
    final Home home = new Home(this);
    final Merchants merchants = new Merchants(this);
    final OrdersAndTerritory ordersAndTerritory = new OrdersAndTerritory(this);
    final Points points = new Points(this);
    final MyTab myTab = new MyTab(this);

    /**
     * Starts the server once per process and points the app at it.
     */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private BackendServer() throws IOException {
        accounts.addTo(endpoints);
        uploads.addTo(endpoints);
        shops.addTo(endpoints);
        webPages.put("/web/dkelog/merchant.html", shops::merchantPage);
        home.addTo(endpoints, webPages);
        orders.addTo(endpoints);
        merchants.addTo(endpoints, webPages);
        ordersAndTerritory.addTo(endpoints, webPages);
        wallets.addTo(endpoints);
        points.addTo(endpoints);
        myTab.addTo(endpoints);
        page("/web/index/registration_agreement", "折叠城市用户条例",
                "欢迎使用折叠城市。注册即表示您同意遵守本条例：如实填写手机号，妥善保管密码与支付密码，"
                        + "不得利用平台从事违法活动。平台依法保护您的个人信息。");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("foldcity.port", 0)), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        System.setProperty("foldcity.base_url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> log() {
        return new ArrayList<>(log);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    void page(String path, String title, String body) {
        webPages.put(path, query -> html(title, body));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && uploads.serve(exchange, path)) {
            return;
        }
        String reply;
        String type = "application/json; charset=utf-8";
        Endpoint endpoint = path.startsWith("/api/") ? endpoints.get(path.substring(5)) : null;
        if (endpoint != null && "POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            synchronized (this) {
                reply = signed(form) ? endpoint.handle(form) : refuse("签名错误");
            }
        } else if (webPages.containsKey(path)) {
            synchronized (this) {
                reply = webPages.get(path).handle(parseForm(String.valueOf(exchange.getRequestURI().getRawQuery())));
            }
            type = "text/html; charset=utf-8";
        } else if (path.matches("/images/[\\w-]+\\.png") && Files.isRegularFile(Paths.get(IMAGES, path.substring(8)))) {
            send(exchange, "image/png", Files.readAllBytes(Paths.get(IMAGES, path.substring(8))));
            return;
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, type, reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Every form carries time and sign = the shared key followed by that time.
     */
    private static boolean signed(Map<String, String> form) {
        String time = form.get("time");
        return time != null && (System.getProperty("foldcity.sign_key", "YOUR_SIGN_KEY") + time).equals(form.get("sign"));
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static String reply(String code, String message, Object data) {
        JSONObject object = new JSONObject(true);
        object.put("code", code);
        object.put("message", message);
        object.put("data", data);
        return JSON.toJSONString(object);
    }

    static String ok(String message, Object data) {
        return reply(OK, message, data);
    }

    static String refuse(String message) {
        return reply(REFUSED, message, null);
    }
}
