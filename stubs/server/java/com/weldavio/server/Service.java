// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.num;
import static com.weldavio.server.Store.o;
import static com.weldavio.server.Store.str;

/**
 * Issue 12: evaluations of finished orders ("evaluations": type goods_mall, group_p or
 * truck_carry, from the buyer to the seller) with the lists built from them, and the smart
 * customer service, which answers from the seed's cs_questions by the words of the question and
 * keeps each conversation in "cs_chats".
 */
final class Service {

    private Service() {
    }

    static void register() {
        on("POST", "/v5/mall-order/evaluation", q -> evaluate(q, "orders", "goods_mall", "sale_goods_id"));
        on("POST", "/v5/gp-order/evaluation", q -> evaluate(q, "gp_orders", "group_p", "gp_id"));
        on("POST", "/v3/truck-carry/evaluation", q -> evaluate(q, "truck_orders", "truck_carry", "demand_id"));
        on("GET", "/v5/goods-mall/evaluation", q -> o("data", Store.page(about("goods_mall", q.needNum("id")), q)));
        on("GET", "/v5/gp/evaluation", q -> o("data", Store.page(about("group_p", q.needNum("id")), q)));
        on("GET", "/v5/eval/manage", Service::manage);
        on("POST", "/v5/customer/baidu", Service::ask);
        on("GET", "/v5/customer/baidu-chat-record", Service::record);
    }

    // ---- evaluations ----

    private static int side(JsonObject ord, String... fields) {
        for (String f : fields) if (ord.has(f)) return num(ord, f);
        return 0;
    }

    /** The buyer (or shipper) evaluates an order once it is received; the order is marked evaluated. */
    private static Object evaluate(Req q, String table, String type, String sourceField) throws Fail {
        JsonObject me = q.me();
        JsonObject ord = Server.store.find(table, q.needNum("id"));
        if (ord == null || side(ord, "buyer_id", "shipper_id", "user_id") != num(me, "id")) throw Fail.none("订单");
        if (ord.has("rec_state") && num(ord, "rec_state") != 1) throw new Fail(20050, "确认收货后才能评价");
        if (num(ord, "evaluate_state") == 1) throw new Fail(20051, "该订单已评价");
        int score = q.needNum("score");
        if (score < 1 || score > 5) throw Fail.bad("评分须为1-5星");
        String content = q.str("content") == null ? "" : q.str("content").trim();
        JsonObject e = o("type", type, "order_id", ord.get("id"), "order_no", Social.text(ord, ord.has("order_no") ? "order_no" : "id_no"),
                "source_goods_id", num(ord, sourceField), "user_id", me.get("id"),
                "to_user_id", side(ord, "seller_id", "carrier_id", "driver_id"), "content", content, "score", score,
                "anonymous", q.num("anonymous", 0) == 1, "c_time", Store.now());
        for (String f : new String[]{"file_type", "file_name", "first_file_name"}) e.addProperty(f, Social.text(q.json instanceof JsonObject ? q.json.getAsJsonObject() : o(), f));
        for (String f : new String[]{"coal_variety", "coal_norm", "coal_mine", "name", "buy_count", "city", "rec_city",
                "energy_ar", "sulfur_ar", "ashes_ar", "moisture_mt", "volatile_ar", "carbon_ar"})
            if (ord.has(f)) e.add(f, ord.get(f));
        String[][] alias = {{"coal_variety", "variety_name"}, {"coal_norm", "norm_name"}, {"coal_mine", "coal_mine_name"}, {"coal_mine", "mine_name"}};
        for (String[] a : alias) if (!e.has(a[0]) && ord.has(a[1])) e.add(a[0], ord.get(a[1]));
        e.addProperty("price", Store.dbl(ord, ord.has("buy_price") ? "buy_price" : "price"));
        Server.store.insert("evaluations", e);
        ord.addProperty("evaluate_state", 1);
        return o("evaluation_id", e.get("id"));
    }

    /** An evaluation as the lists read it, signed with the evaluator unless anonymous. */
    private static JsonObject view(JsonObject e) {
        JsonObject v = Store.typed(e, "score:i price:i energy_ar:i sulfur_ar:i ashes_ar:i moisture_mt:i volatile_ar:i carbon_ar:i", false);
        boolean anon = e.get("anonymous").getAsBoolean();
        JsonObject u = Social.user(num(e, "user_id")), to = Social.user(num(e, "to_user_id"));
        v.addProperty("user_name", anon ? "匿名用户" : Social.name(u));
        v.addProperty("user_avatar", anon ? "" : Social.text(u, "avatar"));
        v.addProperty("to_user_name", Social.name(to));
        v.addProperty("buy_count", e.has("buy_count") ? Social.text(e, "buy_count") : "0");
        JsonObject ord = Server.store.find(table(str(e, "type")), num(e, "order_id"));
        v.addProperty("order_delete", ord == null || ord.has("deleted") || num(ord, "delete_status") != 0
                || ord.has("buyer_delete") && ord.get("buyer_delete").getAsBoolean() ? 1 : 0);
        return v;
    }

    private static String table(String type) {
        return "goods_mall".equals(type) ? "orders" : "group_p".equals(type) ? "gp_orders" : "truck_orders";
    }

    /** The evaluations of a listing (goods_mall: mall goods id, group_p: group purchase id), newest first; detail pages may show them. */
    static List<JsonObject> about(String type, int source) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : Store.newest(Server.store.where("evaluations", e -> type.equals(str(e, "type")) && num(e, "source_goods_id") == source)))
            l.add(view(e));
        return l;
    }

    /** The average stars of a listing's evaluations, 0 without any. */
    static double average(String type, int source) {
        return Server.store.where("evaluations", e -> type.equals(str(e, "type")) && num(e, "source_goods_id") == source)
                .stream().mapToInt(e -> num(e, "score")).average().orElse(0);
    }

    /** The evaluations a user gave (send_eval) or received (rec_eval), by order type and stars (0 all). */
    private static Object manage(Req q) throws Fail {
        int me = q.myId();
        String who = "rec_eval".equals(q.str("eval")) ? "to_user_id" : "user_id", type = q.str("type");
        int score = q.num("score", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : Store.newest(Server.store.where("evaluations", e -> num(e, who) == me
                && (Kit.blank(type) || type.equals(str(e, "type"))) && (score == 0 || num(e, "score") == score))))
            l.add(view(e));
        return o("total", l.size(), "data", Store.page(l, q));
    }

    // ---- smart customer service ----

    /** The conversation's owner: the signed-in user, else the session the app keeps. */
    private static String owner(Req q, String session) {
        JsonObject u = q.user();
        return u != null ? "u" + num(u, "id") : "s" + session;
    }

    private static JsonObject say(String owner, String session, String who, String text, String type) {
        List<JsonObject> mine = Server.store.where("cs_chats", c -> owner.equals(str(c, "owner")));
        String last = mine.isEmpty() ? null : str(mine.get(mine.size() - 1), "c_time");
        String now = Store.now();
        // the time shows when five minutes or more passed since the last line
        boolean show = last == null || minutes(now) - minutes(last) >= 5;
        return Server.store.insert("cs_chats", o("owner", owner, "session_id", session, "user_type", who, "say", text,
                "type", type, "c_time", now, "c_time_show", show));
    }

    private static long minutes(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 60000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static JsonObject line(JsonObject c) {
        return Store.without(c, "owner");
    }

    /** Answers a question with the seed entry that shares most of its words, or offers the questions. */
    private static Object ask(Req q) throws Fail {
        String query = q.need("query");
        String session = Kit.blank(q.str("session_id")) ? "cs" + System.nanoTime() : q.str("session_id");
        String owner = owner(q, session);
        say(owner, session, "user", query, "text");
        JsonObject best = null;
        int bestScore = 0;
        List<String> questions = new ArrayList<>();
        for (JsonElement el : Kit.seed("cs_questions")) {
            JsonObject e = el.getAsJsonObject();
            questions.add(str(e, "question"));
            int s = query.trim().equals(str(e, "question")) ? 100 : 0;
            for (JsonElement w : e.getAsJsonArray("keywords")) if (query.contains(w.getAsString())) s += w.getAsString().length();
            if (s > bestScore) {
                best = e;
                bestScore = s;
            }
        }
        if (best != null) return line(say(owner, session, "robot", str(best, "answer"), "answer"));
        JsonObject r = say(owner, session, "robot", Social.text(Server.store.seed.getAsJsonObject("cs"), "unknown"), "guide");
        List<JsonObject> options = new ArrayList<>();
        for (String s : questions) options.add(o("option", s));
        r.add("refine_detail", o("interact", "select", "option_list", options));
        return line(r);
    }

    /**
     * A page of the conversation, oldest first: the latest limit lines, or with id those before
     * line id. A first visit starts the conversation with the greeting.
     */
    private static Object record(Req q) throws Fail {
        String owner = owner(q, "");
        int before = q.num("id", 0);
        if (Server.store.where("cs_chats", c -> owner.equals(str(c, "owner"))).isEmpty())
            say(owner, "", "robot", Social.text(Server.store.seed.getAsJsonObject("cs"), "greeting"), "answer");
        List<JsonObject> l = Server.store.where("cs_chats", c -> owner.equals(str(c, "owner")) && (before <= 0 || num(c, "id") < before));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject c : l.subList(Math.max(0, l.size() - q.limit()), l.size())) page.add(line(c));
        return page;
    }
}
