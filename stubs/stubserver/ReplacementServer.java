/* Replacement for the app's servers, which can't be had here: the config API (conf/info, the
 * catalogue and the carrier landing page under Utils.getRealDomain) and the promotion API
 * (BuildConfig.apiPromoHostname). One small HTTP server on this machine answers for both hosts,
 * from the request and from the data files in data/ beside it. The app is not told about it: the
 * JVM's proxy setting (http.proxyHost / http.proxyPort) sends the app's requests for those hosts
 * here. The start command and the tests start it in their JVM with startAsProxy(). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReplacementServer {
    private static final String PROMO_HOST = "promo.example";

    private final HttpServer server;
    private final File data;
    /** Promotion tokens already burned; a token can be burned once. */
    private final Set<String> burned = ConcurrentHashMap.newKeySet();

    public ReplacementServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts on a free port and points this JVM's HTTP proxy setting at it. */
    public static ReplacementServer startAsProxy() throws IOException {
        ReplacementServer s = new ReplacementServer(0, new File(System.getProperty("kim.stubs.data", "stubs/stubserver/data")));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.getPort()));
        return s;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = ex.getRequestHeaders().getFirst("Host");
            Map<String, String> params = query(uri.getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = uri.getPath();
            if (host != null && host.startsWith(PROMO_HOST)) {
                promotion(ex, path, params);
            } else if (path.endsWith("/conf/info")) {
                String origin = "http://" + host;
                send(ex, 200, read("conf_info.json").replace("{{origin}}", origin)
                        .replace("{{country}}", params.getOrDefault("country", ""))
                        .replace("{{white_label}}", params.getOrDefault("white_label", "")));
            } else if (path.endsWith("/landing") || path.endsWith("/subscribe")) {
                send(ex, 200, read("landing.html"), "text/html; charset=utf-8");
            } else if (path.endsWith("/contents")) {
                send(ex, 200, contents(params.get("house"), params.get("type")));
            } else {
                send(ex, 404, "{\"code\":404}");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"code\":500}");
        }
    }

    /** check and burn: an unknown offer is 10404, a token burned before is 501. */
    private void promotion(HttpExchange ex, String path, Map<String, String> params) throws IOException {
        String offer = params.get("offer");
        String token = params.get("token");
        boolean known = offer != null && read("offers.json").contains("\"" + offer + "\"");
        if (!known) {
            send(ex, 404, "{\"code\":10404}");
        } else if (token == null || burned.contains(token)) {
            send(ex, 409, "{\"code\":501}");
        } else if (path.endsWith("/check")) {
            send(ex, 200, "{\"result\":{\"offer\":\"" + offer + "\",\"token\":\"" + token + "\"}}");
        } else if (path.endsWith("/burn") && "POST".equals(ex.getRequestMethod())) {
            burned.add(token);
            send(ex, 200, "{\"result\":{\"offer\":\"" + offer + "\",\"token\":\"" + token + "\"}}");
        } else {
            send(ex, 404, "{\"code\":404}");
        }
    }

    /** The contents of data/contents.json for that house and type (APP or VIDEO), as a JSON array. */
    private String contents(String house, String type) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(read("contents.json")).getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("house").getAsString().equals(house) && entry.get("type").getAsString().equalsIgnoreCase(type)) {
                out.add(entry.get("content"));
            }
        }
        return out.toString();
    }

    private String read(String name) throws IOException {
        return Files.readString(new File(data, name).toPath());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, body, "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
