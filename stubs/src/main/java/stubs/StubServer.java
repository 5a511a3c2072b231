// Stands in for every outside server of the app on one local base (http://127.0.0.1:<port>): the Xtream Codes
// panel and M3U host (XtreamPanel), the app's own backend (AppBackend), the update server (UpdateServer) and the
// media, image and web-page hosts (Media). Every request is logged in memory (requests(), GET /__stub/requests);
// anything no part answers gets 404 JSON.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One logged request: method, path, raw query, headers (names case-insensitive) and body text. */
    public record Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(16);
    private final String base;
    private final List<Request> log = new CopyOnWriteArrayList<>();
    private final XtreamPanel panel;
    private final AppBackend backend;
    private final UpdateServer updates;
    private final Media media;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        panel = new XtreamPanel(base);
        updates = new UpdateServer(base);
        backend = new AppBackend(this, panel, updates);
        media = new Media(panel);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() { return base; }

    public List<Request> requests() { return new ArrayList<>(log); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Only test code may offer a newer version (the data file's is the app's own, 121) or force it. */
    public void setLatestVersionCode(int code) { updates.data().addProperty("latest_version_code", code); }

    public void setForceUpdate(boolean force) { updates.data().addProperty("force_update", force); }

    /** Only test code may raise the config's announcement (the data file's has none). */
    public void setHasAlert(boolean on) { backend.setHasAlert(on); }

    /** Only test code may switch the popup and banner ads off (tests of other screens, which the ads would cover). */
    public void setPopupAndBanner(boolean on) { backend.setPopupAndBanner(on); }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0].trim()) : 18080);
        System.out.println("Stub server running at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.putAll(ex.getRequestHeaders());
            Call c = new Call(ex, new String(body, StandardCharsets.UTF_8));
            log.add(new Request(c.method, c.path, ex.getRequestURI().getRawQuery(), headers, c.body));
            try {
                if (c.path.equals("/__stub/requests")) c.json(200, GSON.toJsonTree(requests()));
                else if (!(backend.handle(c) || panel.handle(c) || updates.handle(c) || media.handle(c))) c.notFound();
            } catch (RuntimeException e) {
                JsonObject err = new JsonObject();
                err.addProperty("error", String.valueOf(e));
                c.json(500, err);
            }
        }
    }

    /** Reads a data file of stubs/ from the classpath. */
    static byte[] resource(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/" + name)) {
            if (in == null) throw new IllegalStateException("missing resource stubs/" + name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads a JSON data file, with every "{base}" in it replaced by this server's base URL. */
    static JsonObject data(String name, String base) {
        String text = new String(resource(name), StandardCharsets.UTF_8).replace("{base}", base);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** One request being answered: its parameters (query, plus a form body) and the ways to reply. */
    static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final String body;
        final Map<String, String> params = new LinkedHashMap<>();
        private JsonObject json;

        Call(HttpExchange ex, String body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.body = body;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(body);
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String param(String name) { return params.get(name); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The body as a JSON object (empty when it is not one). */
        JsonObject jsonBody() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        void json(int status, JsonElement value) throws IOException {
            send(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        void text(int status, String type, String text) throws IOException {
            send(status, type, text.getBytes(StandardCharsets.UTF_8));
        }

        void error(int status, String message) throws IOException {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            o.addProperty("path", path);
            json(status, o);
        }

        void notFound() throws IOException { error(404, "not stubbed"); }

        /** Whole body; HEAD gets the headers alone. */
        void send(int status, String type, byte[] data) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            if (method.equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                ex.sendResponseHeaders(status, -1);
                return;
            }
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }

        private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

        /** A file with byte-range support: 200 whole, 206 for one satisfiable range, 416 otherwise. */
        void ranged(String type, byte[] data) throws IOException {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            String range = header("Range");
            Matcher m = range == null ? null : RANGE.matcher(range.trim());
            if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
                send(200, type, data);
                return;
            }
            long n = data.length, from, to;
            if (m.group(1).isEmpty()) {            // bytes=-k: the last k bytes
                from = Math.max(0, n - Long.parseLong(m.group(2)));
                to = n - 1;
            } else {
                from = Long.parseLong(m.group(1));
                to = m.group(2).isEmpty() ? n - 1 : Math.min(n - 1, Long.parseLong(m.group(2)));
            }
            if (from >= n || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + n);
                send(416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + n);
            byte[] part = new byte[(int) (to - from + 1)];
            System.arraycopy(data, (int) from, part, 0, part.length);
            send(206, type, part);
        }
    }
}
