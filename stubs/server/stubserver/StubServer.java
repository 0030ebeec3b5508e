/*
 * Stand-in for the app's PHP backend (the *.php endpoints called through Volley) and for the
 * Firebase Realtime Database REST tree (<database url>/<path>.json). It serves made-up sample
 * data from stubs/server/data/data.json and the files under stubs/server/data/files/, for local
 * runs and tests only, on 127.0.0.1. Uploaded error reports are kept in memory, never on disk.
 *
 * Start it from the project root with the README's command (port 18080), or call start(port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {
    /**
     * Relative to the working directory, so when started from elsewhere the constructor fails with
     * an IOException reading data.json.
     */
    private static final Path DATA_DIR = Paths.get("stubs/server/data");
    private static final Path FILES_DIR = DATA_DIR.resolve("files");
    /**
     * Gson escapes characters such as <, > and = by default; without that escaping, URLs with
     * query strings in the sample data stay readable in responses.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    /**
     * uploadedErrors and uploadedImages are the only state that changes after construction, and
     * both are touched only while holding this object's monitor.
     */
    private final JsonArray uploadedErrors = new JsonArray();
    private final Map<String, byte[]> uploadedImages = new HashMap<>();

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        // Takes the port actually bound, so start(0) still yields a usable address, which always
        // ends in a slash.
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String text = Files.readString(DATA_DIR.resolve("data.json"), StandardCharsets.UTF_8);
        this.data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        http.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the data file fresh and starts serving. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http);
        // Started only after the data is loaded and the handler registered, so no request meets a
        // half-built server.
        http.start();
        return server;
    }

    /** Stops at once; the port is free again afterwards. */
    public void stop() {
        // A delay of 0 means exchanges still in progress are not waited for.
        http.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = start(port);
        System.out.println("Stub server running at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            // The raw path keeps percent escapes, and leading slashes are dropped, so
            // //subjects.php routes like /subjects.php.
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Map<String, String> form = parseForm(ex);
            switch (path) {
                case "subjects.php" -> sendJson(ex, wrap("subject", data.get("subjects")));
                // A missing id matches no row, so the reply is {"chapter":[]}.
                case "chapters.php" -> sendJson(ex, wrap("chapter", filter("chapters", "subID", form.get("id"))));
                case "questions.php" -> sendJson(ex, wrap("queAns", filter("questions", "chapID", form.get("id"))));
                case "subjective_subjects.php" -> sendJson(ex, wrap("subject", data.get("subjective_subjects")));
                case "subjective_chapters.php" ->
                        sendJson(ex, wrap("chapter", filter("subjective_chapters", "subID", form.get("id"))));
                case "subjective_questions.php" ->
                        sendJson(ex, wrap("queAns", filter("subjective_questions", "chapID", form.get("id"))));
                case "error_que.php" -> reportError(ex, form);
                case "errors.php" -> sendJson(ex, wrap("error", allErrors()));
                case "model_papers.php" -> sendJson(ex, wrap("chapter", data.get("model_papers")));
                case "apps.php" -> sendJson(ex, wrap("apps", data.get("apps")));
                default -> {
                    // For example firebase/subjects/0.json looks up firebase("subjects/0").
                    if (path.startsWith("firebase/") && path.endsWith(".json")) {
                        sendJson(ex, firebase(path.substring("firebase/".length(), path.length() - ".json".length())));
                    } else {
                        serveFile(ex, path);
                    }
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Form fields from the query string and from an x-www-form-urlencoded body. */
    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String query = ex.getRequestURI().getRawQuery();
        // Query and body are joined with an ampersand, so a body field overrides a query field of
        // the same name: ?id=1 with body id=2 gives id 2; a key without = maps to an empty string.
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            String[] kv = part.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static JsonObject wrap(String key, JsonElement rows) {
        JsonObject o = new JsonObject();
        // A table missing from data.json becomes an empty array rather than JSON null.
        o.add(key, rows == null ? new JsonArray() : rows);
        return o;
    }

    private JsonArray filter(String table, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            // Values are compared as strings, so a numeric 3 and a string "3" both match the form
            // value 3.
            if (v != null && value != null && v.getAsString().equals(value)) out.add(row);
        }
        return out;
    }

    /**
     * Returns a new array, sample errors first and uploads after, built under the same lock that
     * reportError holds while appending.
     */
    private synchronized JsonArray allErrors() {
        JsonArray all = new JsonArray();
        all.addAll(data.getAsJsonArray("errors"));
        all.addAll(uploadedErrors);
        return all;
    }

    private void reportError(HttpExchange ex, Map<String, String> form) throws IOException {
        String image = form.get("image");
        byte[] bytes;
        try {
            // The MIME decoder accepts line breaks, as in Android's Base64.DEFAULT output;
            // undecodable or empty input leads to the 400 reply below.
            bytes = image == null || image.isBlank() ? new byte[0] : Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            send(ex, 400, "text/plain; charset=UTF-8", "Missing or invalid image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Choosing the id and storing the upload happen under one lock, so concurrent reports
        // cannot share an id; with existing ids 1 and 4 the next is 5, and a non-numeric id throws
        // NumberFormatException.
        synchronized (this) {
            int next = 1;
            for (JsonElement row : allErrors()) {
                next = Math.max(next, Integer.parseInt(row.getAsJsonObject().get("id").getAsString()) + 1);
            }
            String id = String.valueOf(next);
            // The image is then served from memory at images/errors/5.jpg for id 5, as image/jpeg
            // whatever its actual format.
            uploadedImages.put(id + ".jpg", bytes);
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("image", id + ".jpg");
            row.addProperty("description", form.getOrDefault("description", ""));
            row.addProperty("solved", "n");
            uploadedErrors.add(row);
        }
        send(ex, 200, "text/plain; charset=UTF-8", "Error reported".getBytes(StandardCharsets.UTF_8));
    }

    /** The subtree of the "firebase" object at the given path, or JSON null. */
    private JsonElement firebase(String path) {
        // Starts at the firebase object of data.json; objects are entered by key, arrays by a
        // decimal index of at most nine digits (keeping parseInt within int range) below their
        // size, and anything else makes the result null for the rest of the walk.
        JsonElement node = data.get("firebase");
        for (String raw : path.split("/")) {
            // Empty segments are skipped, so firebase/.json returns the whole tree.
            if (raw.isEmpty()) continue;
            // The plus sign is protected before decoding so it stays a plus instead of becoming a
            // space; DatabaseReference sends spaces as %20.
            String seg = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
            if (node != null && node.isJsonObject()) {
                node = node.getAsJsonObject().get(seg);
            } else if (node != null && node.isJsonArray() && seg.matches("\\d{1,9}")
                    && Integer.parseInt(seg) < node.getAsJsonArray().size()) {
                node = node.getAsJsonArray().get(Integer.parseInt(seg));
            } else {
                node = null;
            }
        }
        return node;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        // Uploaded images are looked up first and win over a file of the same name.
        if (path.startsWith("images/errors/")) {
            synchronized (this) {
                bytes = uploadedImages.get(path.substring("images/errors/".length()));
            }
        }
        // Only a single file directly under images/subjects, images/errors, images/apps or papers
        // is served; the normalize and startsWith checks also keep the resolved path inside
        // FILES_DIR.
        boolean known = path.matches("(images/(subjects|errors|apps)|papers)/[^/]+") && !path.contains("..");
        Path file = FILES_DIR.resolve(path).normalize();
        if (bytes == null && known && file.startsWith(FILES_DIR) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The type comes from the extension only: papers/p1.pdf is application/pdf, and anything
        // unrecognised is application/octet-stream.
        String type = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png"
                : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void sendJson(HttpExchange ex, JsonElement json) throws IOException {
        // A null element is written as the body null with status 200, as the Firebase REST API
        // answers for an absent path.
        String text = json == null ? "null" : GSON.toJson(json);
        send(ex, 200, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        // A length of -1 means no body, used for HEAD and for empty bodies; 0 would instead
        // announce a chunked body of any length.
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
