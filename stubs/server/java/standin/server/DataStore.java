// Stand-in for the tracking backend (not the real one), used by tests and the start command.
// DataStore: the data files (one per method), the shared tables, row selection and writes.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

final class DataStore {
    record Upload(String field, String filename, byte[] bytes) {}
    record Reply(boolean success, String message, JsonElement data) {}

    private static final String URL_TOKEN = "${SERVER_URL}";
    private static final String[] DATE_TIME = {"uuuu-MM-dd HH:mm:ss", "uuuu-MM-dd HH:mm", "dd-MM-uuuu HH:mm:ss", "dd-MM-uuuu HH:mm"};
    private static final String[] DATE_ONLY = {"uuuu-MM-dd", "dd-MM-uuuu"};

    private final String serverUrl;
    private final Map<String, JsonObject> specs = new HashMap<>();
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    /** Loads every data/NAME.json and data/tables/NAME.json afresh. */
    DataStore(Path dir, String serverUrl) {
        this.serverUrl = serverUrl;
        for (Path f : jsonFiles(dir.resolve("tables"))) {
            JsonElement e = read(f);
            if (!e.isJsonArray()) throw new IllegalStateException(f + ": a table must be a JSON array");
            tables.put(baseName(f), e.getAsJsonArray());
        }
        for (Path f : jsonFiles(dir)) {
            JsonElement e = read(f);
            if (!e.isJsonObject()) throw new IllegalStateException(f + ": a data file must be a JSON object");
            JsonObject spec = e.getAsJsonObject();
            String write = text(spec, "write");
            if (write != null && !Set.of("insert", "update", "delete", "save").contains(write))
                throw new IllegalStateException(f + ": write must be insert, update, delete or save");
            if (("update".equals(write) || "delete".equals(write) || "save".equals(write)) && text(spec, "key") == null)
                throw new IllegalStateException(f + ": " + write + " needs a key");
            specs.put(baseName(f), spec);
        }
    }

    /** Answers one call; NAME is the method (or first path segment), req the request's fields. */
    synchronized Reply answer(String name, JsonObject req, List<Upload> files) {
        JsonObject spec = specs.get(name);
        if (spec == null) return new Reply(true, "", new JsonArray());
        // a field that holds a JSON object as text is read as that object, so that matching finds its fields
        JsonElement packed = spec.has("unpack") ? req.get(text(spec, "unpack")) : null;
        if (packed != null && packed.isJsonPrimitive()) req.add(text(spec, "unpack"), JsonParser.parseString(packed.getAsString()));
        if (spec.has("cases")) {
            for (Map.Entry<String, JsonElement> c : spec.getAsJsonObject("cases").entrySet()) {
                JsonElement other = c.getValue().getAsJsonObject().get(String.valueOf(str(find(req, c.getKey()))));
                if (other != null) return answer(other.getAsString(), req, files);
            }
        }
        if (spec.has("requiredFields")) {
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("requiredFields").entrySet())
                if (blank(find(req, e.getKey()))) return refuse(e.getValue().getAsString());
        }
        JsonArray rows = within(spec, rows(spec));
        String write = text(spec, "write");
        if (write != null) return write(write, spec, rows, req, files);
        if (spec.has("requestRow")) {
            JsonObject stored = requestRow(spec.getAsJsonObject("requestRow"), req);
            if (stored == null) rows = new JsonArray(); else req = stored;
        }
        List<JsonObject> hit = select(spec, req, rows);
        if (flag(spec, "required") && hit.isEmpty()) return refuse(refusal(spec, "Not found"));
        if (spec.has("order")) order(spec.getAsJsonObject("order"), req, hit);
        JsonElement data = flag(spec, "single") ? (hit.isEmpty() ? JsonNull.INSTANCE : hit.get(0)) : array(hit);
        if (spec.has("join")) data = join(spec.getAsJsonObject("join"), req, data.deepCopy());
        if (spec.has("wrap")) {
            JsonObject wrapped = new JsonObject();
            wrapped.add(text(spec, "wrap"), data);
            data = wrapped;
        }
        return ok(spec, data);
    }

    /** "order": sorts each row's array field by where its elements' key stands in a list of another table's row that matches the request. */
    private void order(JsonObject o, JsonObject req, List<JsonObject> hit) {
        List<JsonObject> by = select(o, req, tables.computeIfAbsent(text(o, "table"), t -> new JsonArray()));
        JsonElement list = by.isEmpty() ? null : field(by.get(0), text(o, "list"));
        if (list == null || !list.isJsonArray()) return;
        List<String> keys = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) keys.add(str(field(e.getAsJsonObject(), text(o, "key"))));
        for (JsonObject row : hit) {
            JsonElement items = field(row, text(o, "field"));
            if (items == null || !items.isJsonArray()) continue;
            List<JsonElement> sorted = new ArrayList<>(items.getAsJsonArray().asList());
            sorted.sort(java.util.Comparator.comparingInt(e -> {
                int i = keys.indexOf(str(field(e.getAsJsonObject(), text(o, "key"))));
                return i < 0 ? keys.size() : i;
            }));
            JsonArray a = new JsonArray();
            sorted.forEach(a::add);
            row.add(text(o, "field"), a);
        }
    }

    /** "join": in the answer, each object that holds the "where" values gets "field" set to a table's rows that match the request. */
    private JsonElement join(JsonObject j, JsonObject req, JsonElement data) {
        if (data.isJsonArray()) data.getAsJsonArray().forEach(e -> join(j, req, e));
        if (!data.isJsonObject()) return data;
        JsonObject o = data.getAsJsonObject();
        boolean where = true;
        for (Map.Entry<String, JsonElement> w : j.getAsJsonObject("where").entrySet())
            where &= w.getValue().equals(o.get(w.getKey()));
        if (where) o.add(text(j, "field"), array(select(j, req, tables.computeIfAbsent(text(j, "table"), t -> new JsonArray()))));
        else o.entrySet().forEach(e -> join(j, req, e.getValue()));
        return data;
    }

    /** Bytes of a file sent in a multipart write, or null. */
    synchronized byte[] upload(String filename) {
        return uploads.get(filename);
    }

    /** "requestRow": the stored row of that table whose key the request names stands for the request (null: none). */
    private JsonObject requestRow(JsonObject of, JsonObject req) {
        String key = text(of, "key");
        List<String> ids = values(find(req, key));
        for (JsonElement r : tables.computeIfAbsent(text(of, "table"), t -> new JsonArray()))
            if (r.isJsonObject() && ids.contains(str(field(r.getAsJsonObject(), key)))) return r.getAsJsonObject();
        return null;
    }

    // ---- writes ----

    private Reply write(String kind, JsonObject spec, JsonArray rows, JsonObject req, List<Upload> files) {
        String key = text(spec, "key");
        String reqKey = text(spec, "requestKey") != null ? text(spec, "requestKey") : key;
        if (kind.equals("save")) kind = values(find(req, reqKey)).isEmpty() ? "insert" : "update";
        if (kind.equals("insert")) {
            JsonObject row = stored(spec, req, files, key, reqKey);
            if (key != null && values(row.get(key)).isEmpty()) row.addProperty(key, nextId(rows, key));
            rows.add(row);
            return ok(spec, row);
        }
        List<String> ids = values(find(req, reqKey));
        List<JsonObject> hit = select(spec, req, rows);
        hit.removeIf(r -> !ids.contains(str(field(r, key))));
        if (hit.isEmpty()) return refuse("Not found");
        if (kind.equals("delete")) {
            for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
                JsonElement r = it.next();
                if (hit.stream().anyMatch(h -> h == r)) it.remove();
            }
            return ok(spec, array(hit));
        }
        if (spec.has("check")) {
            for (Map.Entry<String, JsonElement> c : spec.getAsJsonObject("check").entrySet()) {
                String given = str(find(req, c.getKey()));
                for (JsonObject r : hit)
                    if (given == null || !given.equals(str(field(r, c.getValue().getAsString()))))
                        return refuse(refusal(spec, "Refused"));
            }
        }
        JsonObject changes = stored(spec, req, files, key, reqKey);
        changes.remove(key);
        for (JsonObject r : hit)
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
        return ok(spec, hit.size() == 1 ? hit.get(0) : array(hit));
    }

    /** The request's top-level fields as a row: files added, check fields dropped, fields renamed, set applied. */
    private JsonObject stored(JsonObject spec, JsonObject req, List<Upload> files, String key, String reqKey) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.entrySet())
            if (!e.getKey().equals("_path")) o.add(e.getKey(), e.getValue().deepCopy());
        // a field that holds a JSON object as text: its fields are stored as the row's own
        JsonElement packed = spec.has("unpack") ? o.remove(text(spec, "unpack")) : null;
        if (packed != null) JsonParser.parseString(str(packed)).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        for (Upload u : files) {
            String fn = u.filename();
            uploads.put(fn, u.bytes());
            JsonObject file = new JsonObject();
            file.addProperty("name", fn);
            file.addProperty("url", serverUrl + "files/uploads/" + fn);
            file.addProperty("extension", fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase() : "");
            JsonElement had = o.get(u.field());
            if (had != null && had.isJsonObject()) { JsonArray a = new JsonArray(); a.add(had); had = a; }
            if (had != null && had.isJsonArray()) had.getAsJsonArray().add(file);
            else o.add(u.field(), file);
            // "fileUrl": the row also keeps the file's URL as text under this name
            if (spec.has("fileUrl")) o.addProperty(text(spec, "fileUrl"), serverUrl + "files/uploads/" + fn);
        }
        JsonObject fields = spec.has("fields") ? spec.getAsJsonObject("fields") : new JsonObject();
        if (spec.has("check"))
            for (String k : spec.getAsJsonObject("check").keySet()) if (!fields.has(k)) take(o, k);
        if (key != null) rename(o, reqKey, key);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) rename(o, e.getKey(), e.getValue().getAsString());
        if (spec.has("set"))
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("set").entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    private static void rename(JsonObject o, String from, String to) {
        JsonElement v = take(o, from);
        if (v != null) o.add(to, v);
    }

    private static JsonElement take(JsonObject o, String key) {
        for (String k : o.keySet()) if (k.equalsIgnoreCase(key)) return o.remove(k);
        return null;
    }

    private static long nextId(JsonArray rows, String key) {
        long max = 0;
        for (JsonElement r : rows) {
            try {
                max = Math.max(max, Long.parseLong(str(field(r.getAsJsonObject(), key))));
            } catch (RuntimeException notNumeric) { /* skip */ }
        }
        return max + 1;
    }

    // ---- selection ----

    private JsonArray rows(JsonObject spec) {
        if (spec.has("table")) return tables.computeIfAbsent(spec.get("table").getAsString(), t -> new JsonArray());
        if (!spec.has("rows")) spec.add("rows", new JsonArray());
        return spec.getAsJsonArray("rows");
    }

    /** With "within": the elements of that array field of each row, the same objects, so an update changes them in place. */
    private static JsonArray within(JsonObject spec, JsonArray rows) {
        String within = text(spec, "within");
        if (within == null) return rows;
        JsonArray inner = new JsonArray();
        for (JsonElement r : rows) {
            JsonElement a = r.isJsonObject() ? field(r.getAsJsonObject(), within) : null;
            if (a != null && a.isJsonArray()) inner.addAll(a.getAsJsonArray());
        }
        return inner;
    }

    private static List<JsonObject> select(JsonObject spec, JsonObject req, JsonArray rows) {
        JsonObject match = spec.has("match") ? spec.getAsJsonObject("match") : new JsonObject();
        JsonObject range = spec.has("dateRange") ? spec.getAsJsonObject("dateRange") : null;
        Long from = range == null ? null : parseDate(str(findAny(req, range.get("from"))), false);
        Long to = range == null ? null : parseDate(str(findAny(req, range.get("to"))), true);
        JsonObject required = spec.has("requiredFields") ? spec.getAsJsonObject("requiredFields") : new JsonObject();
        JsonObject atMost = spec.has("atMost") ? spec.getAsJsonObject("atMost") : new JsonObject();
        List<JsonObject> out = new ArrayList<>();
        rowLoop:
        for (JsonElement e : rows) {
            if (!e.isJsonObject()) continue;
            JsonObject row = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> m : match.entrySet()) {
                List<String> wanted = values(find(req, m.getKey()), required.has(m.getKey()));
                if (!wanted.isEmpty() && !wanted.contains(str(field(row, m.getValue().getAsString())))) continue rowLoop;
            }
            for (Map.Entry<String, JsonElement> m : atMost.entrySet()) {
                JsonElement limit = find(req, m.getKey());
                String value = str(field(row, m.getValue().getAsString()));
                if (!blank(limit) && (value == null || Double.parseDouble(value) > Double.parseDouble(str(limit)))) continue rowLoop;
            }
            if (from != null || to != null) {
                Long d = parseDate(str(field(row, range.get("field").getAsString())), false);
                if (d == null || (from != null && d < from) || (to != null && d > to)) continue;
            }
            out.add(row);
        }
        return out;
    }

    private static List<String> values(JsonElement v) {
        return values(v, false);
    }

    /** A request value as a list of wanted strings; empty means "all" (absent, empty, or "0"/"-1" unless strict). */
    private static List<String> values(JsonElement v, boolean strict) {
        List<String> out = new ArrayList<>();
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) if (!blank(x)) out.add(str(x).trim());
        } else {
            String s = str(v).trim();
            if (!strict && (s.equals("0") || s.equals("-1"))) return out;
            for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** Epoch millis of a date string (or epoch-millis digits); a date-only "to" means the end of that day. */
    static Long parseDate(String s, boolean endOfDay) {
        if (s == null || s.isBlank()) return null;
        s = s.trim().replace('T', ' ');
        if (s.matches("\\d{6,}")) return Long.parseLong(s);
        if (s.matches(".*\\d:\\d\\d:\\d\\d\\.\\d+")) s = s.substring(0, s.lastIndexOf('.'));
        ZoneId zone = ZoneId.systemDefault();
        for (String p : DATE_TIME) {
            try {
                return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(p)).atZone(zone).toInstant().toEpochMilli();
            } catch (RuntimeException notThisFormat) { /* next */ }
        }
        for (String p : DATE_ONLY) {
            try {
                LocalDate d = LocalDate.parse(s, DateTimeFormatter.ofPattern(p));
                return endOfDay ? d.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1
                        : d.atStartOfDay(zone).toInstant().toEpochMilli();
            } catch (RuntimeException notThisFormat) { /* next */ }
        }
        return null;
    }

    /** First present value among one key name or a JSON array of alternative names. */
    private static JsonElement findAny(JsonObject req, JsonElement names) {
        if (names == null) return null;
        if (!names.isJsonArray()) return find(req, names.getAsString());
        for (JsonElement n : names.getAsJsonArray()) {
            JsonElement v = find(req, n.getAsString());
            if (!blank(v)) return v;
        }
        return null;
    }

    /** Case-insensitive lookup: top-level fields first, then nested objects (and objects in arrays). */
    static JsonElement find(JsonElement where, String key) {
        if (where == null) return null;
        if (where.isJsonArray()) {
            for (JsonElement x : where.getAsJsonArray()) {
                JsonElement v = find(x, key);
                if (v != null) return v;
            }
            return null;
        }
        if (!where.isJsonObject()) return null;
        JsonElement direct = field(where.getAsJsonObject(), key);
        if (direct != null) return direct;
        for (JsonElement child : where.getAsJsonObject().asMap().values()) {
            if (child.isJsonObject() || child.isJsonArray()) {
                JsonElement v = find(child, key);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A row's field: exact key, else the first case-insensitive match. */
    private static JsonElement field(JsonObject o, String key) {
        if (o.has(key)) return o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    /** String form for comparing: numbers without ".0", objects/arrays as JSON. */
    static String str(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isNumber()) {
                try {
                    return p.getAsBigDecimal().stripTrailingZeros().toPlainString();
                } catch (NumberFormatException e) {
                    return p.getAsString();
                }
            }
            return p.getAsString();
        }
        return v.toString();
    }

    private static boolean blank(JsonElement v) {
        String s = str(v);
        return s == null || s.isBlank();
    }

    // ---- replies ----

    /** Success with the given data, or with the file's fixed "data" when it has one. */
    private Reply ok(JsonObject spec, JsonElement data) {
        if (spec.has("data")) data = spec.get("data");
        String msg = text(spec, "message");
        return new Reply(true, msg == null ? "" : msg, withUrl(data));
    }

    private static Reply refuse(String message) {
        return new Reply(false, message, JsonNull.INSTANCE);
    }

    private static String refusal(JsonObject spec, String fallback) {
        String r = text(spec, "refusal");
        return r == null ? fallback : r;
    }

    /**
     * A deep copy with every ${SERVER_URL} in strings replaced by this server's base URL, and
     * ${MQTT_HOST}, ${MQTT_PORT} by the MQTT broker's: this server's host, and the system property
     * standin.mqtt.port (read at each answer; default 1883, mosquitto's own).
     */
    private JsonElement withUrl(JsonElement v) {
        if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            return p.isString() && p.getAsString().contains("${") ? new JsonPrimitive(p.getAsString().replace(URL_TOKEN, serverUrl)
                    .replace("${MQTT_HOST}", java.net.URI.create(serverUrl).getHost())
                    .replace("${MQTT_PORT}", System.getProperty("standin.mqtt.port", "1883"))) : p;
        }
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : v.getAsJsonArray()) a.add(withUrl(x));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) o.add(e.getKey(), withUrl(e.getValue()));
        return o;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static String text(JsonObject spec, String key) {
        JsonElement v = spec.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static boolean flag(JsonObject spec, String key) {
        return spec.has(key) && spec.get(key).getAsBoolean();
    }

    // ---- files ----

    private static List<Path> jsonFiles(Path dir) {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".json") && Files.isRegularFile(p)).sorted().toList();
        } catch (IOException e) {
            throw new IllegalStateException("cannot list " + dir, e);
        }
    }

    private static JsonElement read(Path f) {
        try {
            // ${TODAY}: the date the server started, for rows that stand for today
            return JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8).replace("${TODAY}", LocalDate.now().toString()));
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot read data file " + f + ": " + e.getMessage(), e);
        }
    }

    private static String baseName(Path f) {
        String n = f.getFileName().toString();
        return n.substring(0, n.length() - ".json".length());
    }
}
