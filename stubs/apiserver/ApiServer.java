package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppConfig;

/**
 * Replacement for the app's API server (stand-in for an outside server): a small HTTP server on
 * 127.0.0.1 at the port of the app's setting api_base_url, keeping its state in memory and
 * answering from what it was given.
 *
 * Requests: VERB base_url/path?query, with a JSON or form body for POST and PUT. Answers: 200 and
 * a JSON body (lists as {"data":[...],"total":n}, paged by the index and limit parameters); errors:
 * an HTTP error status and {"error":{"type":...,"message":...,"code":status}}.
 *
 * Endpoints come from classes of this package whose names end in "Endpoints" and that implement
 * {@link Endpoints}: one small file per area, found when the server starts.
 *
 * It answers unpaid: every licence that it gives is an unpaid account's, without music on demand
 * ("MOD"), whatever its tables hold; only a test's own call (grantMusicOnDemand) gives a user that.
 * A store purchase holds only when a test's own call (holdPurchase) made it hold.
 */
public final class ApiServer {
    /** A set of endpoints, registered when the server starts. */
    public interface Endpoints {
        void register(ApiServer server);
    }

    /** Answers one call: a JSON value for a 200 answer, or a {@link Failure}. */
    public interface Handler {
        JsonNode handle(ApiCall call);
    }

    /** An error answer: its HTTP status, error type and message. */
    public static final class Failure extends RuntimeException {
        public final int status;
        public final String type;

        public Failure(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    public static final ObjectMapper JSON = new ObjectMapper();
    private static ApiServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Map<String, ObjectNode>> tables = new HashMap<>();
    /** The users whose licence a test gave music on demand; no table holds them. */
    private final Set<String> musicOnDemand = new HashSet<>();
    /** The store orders whose purchase a test made hold; no table holds them. */
    private final Set<String> heldPurchases = new HashSet<>();
    private long lastId;

    private ApiServer(int port) throws IOException {
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "ApiServer");
            thread.setDaemon(true);
            return thread;
        });
        this.http.setExecutor(this.executor);
        this.http.createContext("/", this::serve);
    }

    /** Starts the server at the port of the app's setting api_base_url (the app must be created). */
    public static synchronized ApiServer start() {
        return start(AppConfig.getBaseUrl());
    }

    /** Starts the server at the port of the given base URL, with empty state and every area's endpoints. */
    public static synchronized ApiServer start(String baseUrl) {
        if (running == null) {
            try {
                running = new ApiServer(URI.create(baseUrl).getPort());
            } catch (IOException e) {
                throw new IllegalStateException("Can't listen at " + baseUrl, e);
            }
            running.registerAreas();
            running.http.start();
        }
        return running;
    }

    /** Stops the running server; its state is dropped. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized ApiServer get() {
        return running;
    }

    /** Routes calls of the verb to a path pattern, whose {name} parts are read by ApiCall.param. */
    public void route(String verb, String pattern, Handler handler) {
        this.routes.add(new Object[]{verb, pattern.split("/"), handler});
    }

    /** The in-memory table of the given kind of item, by id. */
    public synchronized Map<String, ObjectNode> table(String name) {
        Map<String, ObjectNode> table = this.tables.get(name);
        if (table == null) {
            table = new LinkedHashMap<>();
            this.tables.put(name, table);
        }
        return table;
    }

    /** A copy of the table's items, taken while no request writes to it (the app's own threads may). */
    public synchronized List<ObjectNode> rows(String name) {
        return new ArrayList<>(table(name).values());
    }

    /** Stores the item under a new id, which it gets as "id", and returns it. */
    public synchronized ObjectNode insert(String table, ObjectNode item) {
        String id = String.valueOf(++this.lastId);
        item.put("id", id);
        table(table).put(id, item);
        return item;
    }

    /**
     * Holds the given tables, {"name": [item, ...]}: each item under its "key" (which it loses), else
     * under its "id", else under a new id; the new ids go on after the highest number given.
     */
    public synchronized void load(JsonNode tables) {
        for (Iterator<Map.Entry<String, JsonNode>> names = tables.fields(); names.hasNext(); ) {
            Map.Entry<String, JsonNode> table = names.next();
            for (JsonNode node : table.getValue()) {
                ObjectNode item = (ObjectNode) node;
                JsonNode key = item.remove("key");
                if (key == null && !item.hasNonNull("id")) {
                    insert(table.getKey(), item);
                } else {
                    table(table.getKey()).put(key != null ? key.asText() : item.get("id").asText(), item);
                    this.lastId = Math.max(this.lastId, item.path("id").asLong(0));
                }
            }
        }
    }

    /** For tests only: from now on, the licence of the user (his id) gives music on demand. */
    public synchronized void grantMusicOnDemand(String userId) {
        this.musicOnDemand.add(userId);
    }

    /**
     * The permissions of the user's licence: an unpaid account's, those of his item but music on
     * demand, which he has only when a test granted it.
     */
    public synchronized ArrayNode permissions(ObjectNode user) {
        ArrayNode permissions = JSON.createArrayNode();
        for (JsonNode permission : user.path("permissions")) {
            if (!"MOD".equals(permission.asText())) {
                permissions.add(permission);
            }
        }
        if (this.musicOnDemand.contains(user.path("id").asText())) {
            permissions.add("MOD");
        }
        return permissions;
    }

    /** For tests only: the store purchase of this order id holds when it is verified. */
    public synchronized void holdPurchase(String orderId) {
        this.heldPurchases.add(orderId);
    }

    /** Whether a test made the store purchase of this order id hold. */
    public synchronized boolean holds(String orderId) {
        return this.heldPurchases.contains(orderId);
    }

    /** The stored item, or a 404 failure. */
    public synchronized ObjectNode find(String table, String id) {
        ObjectNode item = table(table).get(id);
        if (item == null) {
            throw new Failure(404, "DataException", "no " + table + " " + id);
        }
        return item;
    }

    /** The page of the items that the call's index and limit parameters ask for, with their total. */
    public static ObjectNode list(ApiCall call, Iterable<? extends JsonNode> items) {
        List<JsonNode> all = new ArrayList<>();
        for (JsonNode item : items) {
            all.add(item);
        }
        int index = Math.min(all.size(), Math.max(0, call.intParam("index", 0)));
        int limit = Math.max(0, call.intParam("limit", all.size()));
        ObjectNode page = JSON.createObjectNode();
        ArrayNode data = page.putArray("data");
        data.addAll(all.subList(index, Math.min(all.size(), index + limit)));
        page.put("total", all.size());
        return page;
    }

    private void registerAreas() {
        String folder = ApiServer.class.getPackage().getName().replace('.', '/');
        try {
            Enumeration<URL> places = ApiServer.class.getClassLoader().getResources(folder);
            while (places.hasMoreElements()) {
                URL place = places.nextElement();
                String[] names = "file".equals(place.getProtocol()) ? new File(place.toURI()).list() : null;
                for (String name : names == null ? new String[0] : names) {
                    if (name.endsWith("Endpoints.class") && !name.contains("$")) {
                        Class<?> type = Class.forName(folder.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                        ((Endpoints) type.getDeclaredConstructor().newInstance()).register(this);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Can't register the endpoints", e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode answer;
        try {
            answer = dispatch(exchange);
        } catch (Failure failure) {
            status = failure.status;
            answer = error(failure.status, failure.type, failure.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = error(500, "ServerException", String.valueOf(e));
        }
        // A text answer is a web page, a binary one a media's stream.
        byte[] bytes = answer.isBinary() ? answer.binaryValue() : answer.isTextual() ? answer.asText().getBytes(StandardCharsets.UTF_8) : JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", answer.isBinary() ? "audio/mpeg" : (answer.isTextual() ? "text/html" : "application/json") + "; charset=utf-8");
        // A stream is served by ranges too ("bytes=from-to"), and its length alone to a HEAD request.
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (answer.isBinary() && range != null) {
            String[] bounds = range.substring("bytes=".length()).split("-");
            int to = bounds.length > 1 ? Math.min(Integer.parseInt(bounds[1]), bytes.length - 1) : bytes.length - 1;
            bytes = java.util.Arrays.copyOfRange(bytes, Integer.parseInt(bounds[0]), to + 1);
            status = 206;
        }
        exchange.getResponseHeaders().set("Content-Length", Integer.toString(bytes.length));
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonNode dispatch(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String[] path = uri.getPath().replaceAll("/+$", "").split("/");
        Map<String, String> params = new HashMap<>();
        decode(uri.getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonNode json = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), params);
        } else if (body.length > 0) {
            try {
                json = JSON.readTree(body);
            } catch (IOException e) {
                throw new Failure(400, "ParameterException", "the body is not JSON");
            }
        }
        for (Object[] route : this.routes) {
            String[] pattern = (String[]) route[1];
            if (route[0].equals(exchange.getRequestMethod().replace("HEAD", "GET")) && matches(pattern, path, params)) {
                synchronized (this) {
                    return ((Handler) route[2]).handle(new ApiCall(exchange.getRequestMethod(), uri.getPath(), params, json));
                }
            }
        }
        throw new Failure(404, "MethodException", "no endpoint " + exchange.getRequestMethod() + " " + uri.getPath());
    }

    private static boolean matches(String[] pattern, String[] path, Map<String, String> params) {
        if (pattern.length != path.length) {
            return false;
        }
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                found.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
            } else if (!pattern[i].equals(path[i])) {
                return false;
            }
        }
        params.putAll(found);
        return true;
    }

    private static void decode(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static JsonNode error(int status, String type, String message) {
        ObjectNode answer = JSON.createObjectNode();
        ObjectNode error = answer.putObject("error");
        error.put("type", type);
        error.put("message", message);
        error.put("code", status);
        return answer;
    }
}
