/*
 * Stand-in for the shop's API server (not available here): a small local HTTP server that answers
 * the app's API calls from what it is sent and from its data file (stubs/shopapi/data.json: the
 * latest app version, whether updating is forced, the store link). It keeps every request body it
 * takes, and can be told to fail a path with an HTTP code.
 */
package shopapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShopApiServer {
    public static final Path DATA_FILE = Paths.get("stubs", "shopapi", "data.json");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();
    private final Map<String, Integer> failing = new ConcurrentHashMap<>();

    public ShopApiServer(Path dataFile) throws IOException {
        this.data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/api/app/version", exchange -> answer(exchange, body -> this.data));
        this.server.createContext("/api/device/info", exchange -> answer(exchange, body -> resultCode(has(body, "deviceId"))));
        this.server.createContext("/api/push/agreement", exchange -> answer(exchange,
                body -> resultCode(has(body, "aprTpCd") && has(body, "pushValue") && body.get("pushValue").getAsString().matches("[YN]"))));
    }

    /** Starts a server on a free local port with the default data file. */
    public static ShopApiServer start() throws IOException {
        ShopApiServer server = new ShopApiServer(DATA_FILE);
        server.server.start();
        return server;
    }

    /** The base URL the app's wcus.api.url setting takes. */
    public String url() {
        return "http://localhost:" + this.server.getAddress().getPort() + "/";
    }

    /** The data the answers come from, to change for a run. */
    public JsonObject data() {
        return this.data;
    }

    /** Makes every later call to path answer with the HTTP code. */
    public void fail(String path, int code) {
        this.failing.put(path, code);
    }

    /** The request bodies taken on path, in order. */
    public List<JsonObject> received(String path) {
        return this.received.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
    }

    public void stop() {
        this.server.stop(0);
    }

    private interface Answer {
        JsonObject of(JsonObject body);
    }

    private void answer(HttpExchange exchange, Answer answer) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject(); // no JSON object sent
        }
        Integer code = this.failing.get(path);
        byte[] out;
        if (code != null) {
            out = ("{\"error\":\"failed on request\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            received(path).add(body);
            code = 200;
            out = new Gson().toJson(answer.of(body)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static boolean has(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() && !body.get(key).getAsString().isEmpty();
    }

    private static JsonObject resultCode(boolean ok) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", ok ? "200" : "400");
        return result;
    }
}
