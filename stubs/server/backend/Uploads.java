package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the image store behind UP_DATA_HEAD. An upload is a JPEG or PNG in
 * Base64; its bytes are kept in memory and served back by GET at the address the reply gives.
 */
class Uploads {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private final BackendServer server;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    Uploads(BackendServer server) {
        this.server = server;
    }

    void addTo(Map<String, BackendServer.Endpoint> endpoints) {
        endpoints.put("up_data_head", this::upload);
    }

    private String upload(Map<String, String> form) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(form.getOrDefault("imgcode", ""));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String extension = extension(bytes);
        if (extension == null) {
            return BackendServer.refuse("请上传JPG或PNG图片");
        }
        String path = "/uploads/" + (images.size() + 1) + "." + extension;
        images.put(path, bytes);
        JSONObject image = new JSONObject();
        image.put("img_address", server.baseUrl() + path);
        return BackendServer.ok("上传成功", Collections.singletonList(image));
    }

    /**
     * "jpg" or "png" by the image's first bytes, else null.
     */
    private static String extension(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 && (bytes[2] & 0xff) == 0xff) {
            return "jpg";
        }
        for (int i = 0; i < PNG.length; i++) {
            if (i >= bytes.length || bytes[i] != PNG[i]) {
                return null;
            }
        }
        return "png";
    }

    /**
     * Sends the image kept at this path; false if there is none.
     */
    boolean serve(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = images.get(path);
        if (bytes == null) {
            return false;
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }
}
