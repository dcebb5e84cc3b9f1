// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * Base and home data published by the operators (seed tables base_data, versions, banners,
 * notices, news, roads, system_messages) and each user's notifications (table "notifications":
 * system messages, delivered from the seed on first look, and order messages other areas add
 * through notify).
 */
public final class Home {

    private Home() {
    }

    static void register() {
        on("GET", "/v1/ymw/base-data", q -> seed("base_data"));
        on("GET", "/v1/app/check-version", Home::version);
        on("GET", "/v5/banner", q -> banners(q.str("types")));
        on("GET", "/v1/app/home", q -> o("notice", notices(true)));
        on("GET", "/v5/app/home", Home::home);
        on("GET", "/v1/notice-wapp", q -> Store.page(notices(false), q));
        on("GET", "/v4/auction/notice-info", q ->
                o("content", Store.str(Server.store.need("notices", q.needNum("id"), "公告"), "content")));
        on("GET", "/v1/news", Home::news);
        on("GET", "/v1/news-info", q -> o("data", Server.store.need("news", q.needNum("id"), "资讯")));
        on("GET", "/v4/high-way", q -> {
            List<JsonObject> l = new ArrayList<>(Server.store.table("roads"));
            l.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "c_time")).reversed());
            return l;
        });
        on("GET", "/v1/notis/unread/total", q -> o("order_total", unread(q, "orders"), "sys_total", unread(q, "systems")));
        on("GET", "/v1/notifications/systems", q -> messages(q, "systems"));
        on("GET", "/v1/notifications/orders", q -> messages(q, "orders"));
        on("PUT", "/v1/notifications/read", q -> mark(q, "is_read", true));
        on("PUT", "/v1/notifications/top", q -> mark(q, "is_top", "1".equals(q.need("is_top")) || "true".equals(q.str("is_top"))));
        on("DELETE", "/v1/notifications/delete", q -> {
            // kept with a flag, so a deleted system message is not delivered again
            for (JsonObject n : chosen(q)) n.addProperty("deleted", true);
            return null;
        });
        on("GET", "/v1/c-message", Home::postMsg);
        on("POST", "/v5/trucks-train/price-feedback", Home::feedback);
        // the web pages the app opens (privacy policy, user agreement), from the seed's pages
        JsonElement pages = Server.store.seed.get("pages");
        if (pages != null)
            for (java.util.Map.Entry<String, JsonElement> e : pages.getAsJsonObject().entrySet()) {
                byte[] html = e.getValue().getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
                on("GET", e.getKey(), q -> new Server.Out(200, "text/html;charset=utf-8", html));
            }
    }

    /** Adds a message to a user's list: kind "orders" (with the order it is about) or "systems". */
    public static JsonObject notify(int userId, String kind, String title, String content,
                                    String orderType, String orderId, String orderNumber) {
        return Server.store.insert("notifications", o("user_id", userId, "kind", kind, "title", title,
                "content", content, "ctime", Store.now(), "order_type", orderType, "order_id", orderId,
                "order_number", orderNumber, "is_read", false, "is_top", false));
    }

    static JsonElement seed(String key) throws Fail {
        JsonElement e = Server.store.seed.get(key);
        if (e == null) throw Fail.none(key);
        return e;
    }

    private static Object version(Req q) throws Fail {
        String type = q.need("version_type"), have = q.need("version_number");
        JsonObject latest = null;
        for (JsonObject v : Server.store.table("versions"))
            if (type.equals(Store.str(v, "version_type")) && (latest == null
                    || compare(Store.str(v, "version_number"), Store.str(latest, "version_number")) > 0)) latest = v;
        if (latest == null || compare(Store.str(latest, "version_number"), have) <= 0)
            return Server.env(200, "已是最新版本", null);
        return latest;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> banners(String types) {
        List<String> l = new ArrayList<>();
        for (JsonObject b : Server.store.table("banners"))
            if (types == null || types.equals(Store.str(b, "types"))) l.add(Store.str(b, "image"));
        return l;
    }

    /** Notices for lists: pinned first, then newest; is_content tells whether a detail exists. */
    private static List<JsonObject> notices(boolean pinnedOnly) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : Store.newest(Server.store.table("notices"))) {
            boolean top = n.has("top") && n.get("top").getAsBoolean();
            if (pinnedOnly && !top) continue;
            String content = Store.str(n, "content");
            l.add(o("id", n.get("id"), "title", Store.str(n, "title"), "c_time", Store.str(n, "c_time"),
                    "top", top, "is_content", content != null && !content.isEmpty()));
        }
        l.sort(Comparator.comparing(n -> !n.get("top").getAsBoolean()));
        return l;
    }

    private static Object home(Req q) throws Exception {
        JsonObject u = q.user();
        JsonObject reply = o("banner_home", banners("home"), "community_sort", new JsonArray(),
                "new_user_coupon", 0, "sign_in", u != null && Store.today().equals(Store.str(u, "sign_in_day")),
                "notice", notices(false));
        return Server.extended("home", q, reply);
    }

    private static Object news(Req q) throws Fail {
        String type = q.str("news_type");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : Store.newest(Server.store.table("news")))
            if (type == null || type.isEmpty() || "all".equals(type) || type.equals(Store.str(n, "news_type")))
                l.add(Store.without(n, "content"));
        return o("news", Store.page(l, q));
    }

    /** The user's messages of a kind, with the system messages not yet delivered to them. */
    private static List<JsonObject> mine(Req q, String kind) throws Fail {
        int me = q.myId();
        if ("systems".equals(kind))
            for (JsonObject s : Server.store.table("system_messages")) {
                int sid = s.get("id").getAsInt();
                if (Server.store.where("notifications", n -> Store.num(n, "user_id") == me && Store.num(n, "seed_id") == sid).isEmpty())
                    notify(me, "systems", Store.str(s, "title"), Store.str(s, "content"), null, null, null)
                            .addProperty("seed_id", sid);
            }
        List<JsonObject> l = Store.newest(Server.store.where("notifications",
                n -> Store.num(n, "user_id") == me && kind.equals(Store.str(n, "kind")) && !n.has("deleted")));
        l.sort(Comparator.comparing(n -> !n.get("is_top").getAsBoolean()));
        return l;
    }

    private static int unread(Req q, String kind) throws Fail {
        return (int) mine(q, kind).stream().filter(n -> !n.get("is_read").getAsBoolean()).count();
    }

    private static Object messages(Req q, String kind) throws Fail {
        List<JsonObject> all = mine(q, kind);
        return o("total", all.size(), "unreadsystems", unread(q, kind) > 0, "notifications", Store.page(all, q));
    }

    /** noti_ids names a kind ("systems", "orders") or ids joined by commas. */
    private static List<JsonObject> chosen(Req q) throws Fail {
        String ids = q.need("noti_ids");
        if (ids.equals("systems") || ids.equals("orders")) return mine(q, ids);
        int me = q.myId();
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            JsonObject n = Server.store.find("notifications", id);
            if (n == null || Store.num(n, "user_id") != me || n.has("deleted")) throw Fail.none("消息");
            l.add(n);
        }
        return l;
    }

    private static Object mark(Req q, String field, boolean value) throws Fail {
        for (JsonObject n : chosen(q)) n.addProperty(field, value);
        return null;
    }

    /** Unread community messages by kind (rows of "c_messages": user_id, kind, read). */
    private static Object postMsg(Req q) throws Exception {
        int me = q.myId();
        JsonObject counts = o("comment", 0, "points", 0, "sign_me", 0);
        for (JsonObject m : Server.store.table("c_messages")) {
            String k = Store.str(m, "kind");
            if (Store.num(m, "user_id") == me && counts.has(k) && !(m.has("read") && m.get("read").getAsBoolean()))
                counts.addProperty(k, counts.get(k).getAsInt() + 1);
        }
        return Server.extended("post_msg", q, counts);
    }

    private static Object feedback(Req q) throws Fail {
        int me = q.myId();
        int id = q.needNum("id");
        Server.store.need("trucks_price", id, "运费");
        Server.store.insert("price_feedback", o("user_id", me, "price_id", id, "price", q.dbl("price", 0),
                "type", q.str("type"), "ctime", Store.now()));
        return null;
    }
}
