// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The in-memory state: named tables of JSON rows, each row with an int "id" from its table's
 * counter, the seed's other values, and the sessions (auth-token to user id).
 */
public final class Store {
    static final Gson GSON = new Gson();

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastId = new HashMap<>();
    /** The seed file as loaded; its arrays of objects also fill the tables of the same name. */
    public final JsonObject seed;
    /** auth-token to user id. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** auth-token of a session that a newer login of its account ended, to the time of that login. */
    public final Map<String, String> replaced = new HashMap<>();
    /** Uploaded and served files: path to content. */
    public final Map<String, Req.Upload> files = new HashMap<>();

    Store(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonArray() || v.getAsJsonArray().size() == 0 || !v.getAsJsonArray().get(0).isJsonObject()) continue;
            for (JsonElement row : v.getAsJsonArray()) insert(e.getKey(), row.getAsJsonObject().deepCopy());
        }
    }

    /**
     * Reads the seed: the file named by system property weldavio.seed, else stubs/server/seed.json
     * under the working directory, else the class-path resource /seed.json.
     */
    static JsonObject loadSeed() throws IOException {
        Path p = Paths.get(System.getProperty("weldavio.seed", "stubs/server/seed.json"));
        if (Files.exists(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                Server.log("no seed.json found; starting empty");
                return new JsonObject();
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The live rows of a table (created empty on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row, giving it the next id unless it has one; returns the row. */
    public JsonObject insert(String table, JsonObject row) {
        int id;
        if (row.has("id") && row.get("id").isJsonPrimitive() && row.get("id").getAsJsonPrimitive().isNumber()) {
            id = row.get("id").getAsInt();
        } else {
            id = lastId.getOrDefault(table, 0) + 1;
            row.addProperty("id", id);
        }
        lastId.merge(table, id, Math::max);
        table(table).add(row);
        return row;
    }

    public JsonObject find(String table, Object id) {
        if (id == null) return null;
        String s = String.valueOf(id);
        for (JsonObject r : table(table))
            if (r.has("id") && r.get("id").getAsString().equals(s)) return r;
        return null;
    }

    /** The row with this id, or a 404 reply naming what is missing. */
    public JsonObject need(String table, Object id, String what) throws Fail {
        JsonObject r = find(table, id);
        if (r == null) throw Fail.none(what);
        return r;
    }

    /** The first row whose field equals value (as text), or null. */
    public JsonObject first(String table, String field, Object value) {
        for (JsonObject r : table(table))
            if (r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().equals(String.valueOf(value))) return r;
        return null;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    public boolean remove(String table, Object id) {
        return table(table).removeIf(r -> r.get("id").getAsString().equals(String.valueOf(id)));
    }

    /** The rows of one page, page from 1. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    public static <T> List<T> page(List<T> all, Req q) throws Fail {
        return page(all, q.page(), q.limit());
    }

    /** Newest first (highest id first). */
    public static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> l = new ArrayList<>(rows);
        l.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return l;
    }

    /** Builds an object from key, value pairs. */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    public static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(tree(i));
        return a;
    }

    /** A copy of the row without the given fields. */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject c = row.deepCopy();
        for (String f : fields) c.remove(f);
        return c;
    }

    /**
     * A copy of row with the fields of spec typed as a bean reads them: "f:i" int, "f:d" double,
     * "f:b" boolean (missing or blank gives 0 / false), a bare "f" stays as stored. With only set,
     * the copy holds just the fields of spec.
     */
    public static JsonObject typed(JsonObject row, String spec, boolean only) {
        JsonObject c = only ? new JsonObject() : row.deepCopy();
        for (String f : spec.trim().split("\\s+")) {
            String[] nt = f.split(":");
            JsonElement v = row.get(nt[0]);
            if (nt.length == 1) {
                if (v != null) c.add(nt[0], v);
                continue;
            }
            String t = v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString().trim() : "";
            if (nt[1].equals("b")) {
                c.addProperty(nt[0], t.equals("true") || t.equals("1"));
            } else {
                double d;
                try {
                    d = t.isEmpty() ? 0 : Double.parseDouble(t);
                } catch (NumberFormatException e) {
                    d = 0;
                }
                if (nt[1].equals("i")) c.addProperty(nt[0], (long) d);
                else c.addProperty(nt[0], d);
            }
        }
        return c;
    }

    public static double dbl(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Money as the app shows it, two decimals. */
    public static String money(double v) {
        return String.format("%.2f", v);
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
