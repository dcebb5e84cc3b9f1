// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the platform's server, written from the app's calls: routes by method and path,
 * keeps all state in memory (a fresh Store from seed.json on every start) and answers in the
 * BaseResponse envelope {resid, msg, data}. Requests run one at a time under LOCK.
 */
public final class Server {

    /** One endpoint. It returns the reply's data (wrapped as resid 200), an Out, or throws Fail. */
    public interface Route {
        Object handle(Req q) throws Exception;
    }

    /** A reply written as is: an envelope with its own msg, or raw bytes (files). */
    public static final class Out {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Out(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        public Out header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /** Held while a request is handled; code outside the server thread (tests) reads the store under it. */
    public static final Object LOCK = new Object();
    static Store store;
    private static HttpServer http;
    private static ExecutorService pool;
    private static final Map<String, Route> exact = new LinkedHashMap<>();
    private static final List<Object[]> patterns = new ArrayList<>();
    private static final Map<String, List<Route>> extensions = new LinkedHashMap<>();

    private Server() {
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with fresh state; returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (http != null) return port();
        store = new Store(Store.loadSeed());
        exact.clear();
        patterns.clear();
        extensions.clear();
        // each area registers its routes; later parts add their class here
        Accounts.register();
        Home.register();
        Files.register();
        Trade.register();
        Demand.register();
        Market.register();
        Money.register();
        Group.register();
        Social.register();
        Service.register();
        Cloud.register();
        Auction.register();
        CoalBook.register();
        Truck.register();
        Address.register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", Server::serve);
        pool = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        log("listening on http://127.0.0.1:" + port());
        return port();
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        log("stopped");
    }

    public static synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    /**
     * Registers a route. A path segment written {name}, or prefix{name}, matches any segment (with
     * that prefix); the handler reads the rest as q.str(name).
     */
    public static void on(String method, String path, Route r) {
        if (path.contains("{")) patterns.add(new Object[]{method, path.split("/"), r});
        else exact.put(method + " " + path, r);
    }

    /**
     * Lets an area add what it keeps to another area's reply: the object a route returns for the
     * point is merged into that reply. Points: "user_info" (getUserInfo's counts), "home"
     * (v5/app/home: community_sort, new_user_coupon), "post_msg" (v1/c-message's counts).
     */
    public static void extend(String point, Route r) {
        extensions.computeIfAbsent(point, k -> new ArrayList<>()).add(r);
    }

    /** Merges the extensions of a point into reply. */
    static JsonObject extended(String point, Req q, JsonObject reply) throws Exception {
        for (Route r : extensions.getOrDefault(point, List.of())) {
            Object o = r.handle(q);
            if (o instanceof JsonObject) ((JsonObject) o).entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        }
        return reply;
    }

    public static Store store() {
        return store;
    }

    static void log(String s) {
        System.out.println("[server] " + s);
    }

    /** Envelope with a message of its own; null data leaves "data" out. */
    public static Out env(int resid, String msg, Object data) {
        return env(resid, msg, data, null);
    }

    /** Envelope with a time beside msg when time is set. */
    static Out env(int resid, String msg, Object data, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("resid", resid);
        o.addProperty("msg", msg);
        if (time != null) o.addProperty("time", time);
        if (data != null) o.add("data", Store.tree(data));
        return new Out(200, "application/json;charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Route find(Req q) {
        Route r = exact.get(q.method + " " + q.path);
        if (r != null) return r;
        String[] segs = q.path.split("/");
        for (Object[] p : patterns) {
            String[] ps = (String[]) p[1];
            if (!p[0].equals(q.method) || ps.length != segs.length) continue;
            Map<String, String> vals = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < ps.length && ok; i++) {
                int b = ps[i].indexOf('{');
                if (b < 0) ok = ps[i].equals(segs[i]);
                else if (ok = segs[i].startsWith(ps[i].substring(0, b)))
                    vals.put(ps[i].substring(b + 1, ps[i].length() - 1), segs[i].substring(b));
            }
            if (ok) {
                q.params.putAll(vals);
                return (Route) p[2];
            }
        }
        return null;
    }

    private static Out reply(Req q) throws Exception {
        Route r = find(q);
        if (r == null) {
            Out o = env(404, "接口不存在: " + q.method + " " + q.path, null);
            return new Out(404, o.type, o.bytes);
        }
        Object res = r.handle(q);
        return res instanceof Out ? (Out) res : env(200, "成功", res == null ? new JsonObject() : res);
    }

    private static void serve(HttpExchange x) {
        Out out;
        String what = x.getRequestMethod() + " " + x.getRequestURI();
        try {
            Req q = new Req(x);
            synchronized (LOCK) {
                out = reply(q);
            }
        } catch (Fail f) {
            out = env(f.resid, f.getMessage(), f.data, f.time);
        } catch (Exception e) {
            e.printStackTrace();
            out = env(500, "服务器错误: " + e, null);
        }
        log(what + " -> " + out.status + (out.type.startsWith("application/json") && out.bytes.length < 300
                ? " " + new String(out.bytes, StandardCharsets.UTF_8) : " (" + out.bytes.length + " bytes)"));
        try (OutputStream os = x.getResponseBody()) {
            x.getResponseHeaders().set("Content-Type", out.type);
            out.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
            boolean head = "HEAD".equals(x.getRequestMethod());
            x.sendResponseHeaders(out.status, head || out.bytes.length == 0 ? -1 : out.bytes.length);
            if (!head) os.write(out.bytes);
        } catch (IOException e) {
            log("write failed: " + e);
        } finally {
            x.close();
        }
    }
}
