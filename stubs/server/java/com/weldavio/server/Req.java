// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: path, query, body fields (JSON, form or multipart), uploaded files and session. */
public final class Req {

    /** An uploaded file part. */
    public static final class Upload {
        public final String name, filename, type;
        public final byte[] bytes;

        Upload(String name, String filename, String type, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final String method, path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** The JSON body, when there is one (an object, or an array). */
    public JsonElement json;
    final HttpExchange x;

    Req(HttpExchange x) throws IOException {
        this.x = x;
        method = x.getRequestMethod();
        String p = x.getRequestURI().getPath().replaceAll("/+", "/");
        path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        parseForm(x.getRequestURI().getRawQuery(), query);
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (body.length > 0) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{") || s.startsWith("[")) json = JsonParser.parseString(s);
            else parseForm(s, form);
        }
    }

    public String header(String name) {
        return x.getRequestHeaders().getFirst(name);
    }

    public List<String> headers(String name) {
        List<String> l = x.getRequestHeaders().get(name);
        return l == null ? List.of() : l;
    }

    /** A field from the JSON body, the form, the query or the path; null when absent. */
    public String str(String k) {
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (form.containsKey(k)) return form.get(k);
        if (query.containsKey(k)) return query.get(k);
        return params.get(k);
    }

    public JsonElement el(String k) {
        return json != null && json.isJsonObject() ? json.getAsJsonObject().get(k) : null;
    }

    /** A field that must be present and non-empty. */
    public String need(String k) throws Fail {
        String v = str(k);
        if (v == null || v.trim().isEmpty()) throw Fail.bad("缺少参数: " + k);
        return v.trim();
    }

    public int num(String k, int def) throws Fail {
        return (int) dbl(k, def);
    }

    public int needNum(String k) throws Fail {
        need(k);
        return num(k, 0);
    }

    public double dbl(String k, double def) throws Fail {
        String v = str(k);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw Fail.bad("参数格式错误: " + k);
        }
    }

    /** Page number from pages or current_page, from 1. */
    public int page() throws Fail {
        return Math.max(1, num("pages", num("current_page", num("page", 1))));
    }

    /** Page size from limit or pageSize. */
    public int limit() throws Fail {
        int l = num("limit", num("pageSize", 10));
        return l <= 0 ? 10 : l;
    }

    /** The auth-token the app sent (the first that names a session), or null. */
    public String token() {
        return sent(Server.store.sessions);
    }

    /** The first auth-token the app sent that is a key of tokens, or null. */
    private String sent(Map<String, ?> tokens) {
        for (String t : headers("auth-token"))
            for (String one : t.split(","))
                if (tokens.containsKey(one.trim())) return one.trim();
        return null;
    }

    /** The signed-in user, or null. */
    public JsonObject user() {
        String t = token();
        return t == null ? null : Server.store.find("users", Server.store.sessions.get(t));
    }

    /** The signed-in user; a session a newer login ended gets 20009 with its time, no session 20004. */
    public JsonObject me() throws Fail {
        JsonObject u = user();
        if (u != null) return u;
        String ended = sent(Server.store.replaced);
        if (ended == null) throw new Fail(20004, "未登录，请重新登陆后操作");
        Fail f = new Fail(20009, "您的账号已在其他设备登录");
        f.time = Server.store.replaced.get(ended);
        throw f;
    }

    public int myId() throws Fail {
        return me().get("id").getAsInt();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart body; bytes map one to one onto ISO-8859-1 chars for the search. */
    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int at = s.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            if (s.startsWith("--", start)) break;
            int head = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + boundary, head < 0 ? start : head);
            if (head < 0 || next < 0) break;
            String headers = s.substring(start, head);
            byte[] content = Arrays.copyOfRange(body, head + 4, next);
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            String ctype = "application/octet-stream";
            for (String line : headers.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            if (name != null) {
                if (filename != null) {
                    filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    files.put(name, new Upload(name, filename, ctype, content));
                } else {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
