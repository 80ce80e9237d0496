// Stand-in for the tracking backend (not the real one), used by tests and the start command.
// StandInServer: HTTP on 127.0.0.1, request parsing (query, JSON, form, multipart), the reply envelope, files/.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("html", "text/html; charset=utf-8"), Map.entry("htm", "text/html; charset=utf-8"),
            Map.entry("txt", "text/plain; charset=utf-8"), Map.entry("json", "application/json; charset=utf-8"),
            Map.entry("css", "text/css"), Map.entry("js", "application/javascript"),
            Map.entry("png", "image/png"), Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"),
            Map.entry("gif", "image/gif"), Map.entry("webp", "image/webp"), Map.entry("svg", "image/svg+xml"),
            Map.entry("pdf", "application/pdf"), Map.entry("mp4", "video/mp4"), Map.entry("csv", "text/csv"));

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path dataDir;
    private final DataStore store;
    private final boolean verbose = System.getProperty("standin.verbose") != null;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        dataDir = Paths.get(System.getProperty("standin.data", "stubs/server/data")).toAbsolutePath().normalize();
        store = new DataStore(dataDir, url());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the tables loaded afresh. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL, e.g. "http://127.0.0.1:8090/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in server at " + s.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            int slash = path.indexOf('/');
            String first = slash < 0 ? path : path.substring(0, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            if (first.equals("files") && ex.getRequestMethod().equalsIgnoreCase("GET")) {
                serveFile(ex, rest);
                return;
            }
            JsonObject req = new JsonObject();
            addForm(req, ex.getRequestURI().getRawQuery());
            JsonElement method = req.remove("method");
            String name = first.equals("mobileservice") && method != null ? DataStore.str(method).trim() : first;
            if (!rest.isEmpty()) req.addProperty("_path", rest);
            List<DataStore.Upload> files = new ArrayList<>();
            DataStore.Reply r;
            try {
                readBody(ex, req, files);
                r = store.answer(name, req, files);
            } catch (RuntimeException e) {
                r = new DataStore.Reply(false, "Stand-in error: " + e, null);
            }
            if (verbose) System.out.println("stand-in: " + ex.getRequestMethod() + " " + name + " " + req + " -> " + r.success() + " " + r.message());
            JsonObject env = new JsonObject();
            env.addProperty("success", r.success());
            env.addProperty("message", r.message());
            // no data is sent as no "data" key: clients typed for an array or object read it as null
            if (r.data() != null && !r.data().isJsonNull()) env.add("data", r.data());
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String rest) throws IOException {
        byte[] bytes = rest.startsWith("uploads/") ? store.upload(rest.substring("uploads/".length())) : null;
        Path base = dataDir.resolve("files");
        Path f = base.resolve(rest).normalize();
        if (bytes == null && f.startsWith(base) && Files.isRegularFile(f)) bytes = Files.readAllBytes(f);
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("Not found: files/" + rest).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = rest.contains(".") ? rest.substring(rest.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        send(ex, 200, TYPES.getOrDefault(ext, "application/octet-stream"), bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- request bodies: JSON, form-urlencoded, multipart; fields from the body override the query's ----

    private static void readBody(HttpExchange ex, JsonObject req, List<DataStore.Upload> files) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE)
                    .matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) readMultipart(body, m.group(1), req, files);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> req.add(e.getKey(), e.getValue()));
        } else if (text.contains("=")) {
            JsonObject form = new JsonObject();
            addForm(form, text);
            form.entrySet().forEach(e -> req.add(e.getKey(), e.getValue()));
        }
    }

    /** Adds "a=1&b=2" fields; a repeated field becomes an array. */
    private static void addForm(JsonObject into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            put(into, k, new JsonPrimitive(v));
        }
    }

    private static void put(JsonObject o, String k, JsonElement v) {
        JsonElement had = o.get(k);
        if (had == null) {
            o.add(k, v);
            return;
        }
        if (!had.isJsonArray()) {
            JsonArray a = new JsonArray();
            a.add(had);
            o.add(k, had = a);
        }
        had.getAsJsonArray().add(v);
    }

    private static void readMultipart(byte[] body, String boundary, JsonObject req, List<DataStore.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
        Pattern filename = Pattern.compile("(?i)filename=\"([^\"]*)\"");
        Pattern ctype = Pattern.compile("(?im)^content-type:\\s*(\\S+)");
        JsonObject fields = new JsonObject();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String disposition = head.lines().filter(l -> l.toLowerCase(Locale.ROOT).startsWith("content-disposition"))
                    .findFirst().orElse("");
            Matcher n = name.matcher(disposition.substring(disposition.indexOf(':') + 1));
            Matcher fn = filename.matcher(disposition);
            Matcher ct = ctype.matcher(head);
            String field = n.find() ? n.group(1) : "file";
            if (fn.find()) {
                String f = fn.group(1).replaceAll(".*[/\\\\]", "");
                files.add(new DataStore.Upload(field, f.isEmpty() ? "upload" : f, content));
            } else {
                String v = new String(content, StandardCharsets.UTF_8);
                JsonElement value = new JsonPrimitive(v);
                if (ct.find() && ct.group(1).toLowerCase(Locale.ROOT).contains("json")) {
                    try {
                        value = JsonParser.parseString(v);
                    } catch (RuntimeException notJson) { /* keep the text */ }
                }
                put(fields, field, value);
            }
            pos = next;
        }
        fields.entrySet().forEach(e -> req.add(e.getKey(), e.getValue()));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
