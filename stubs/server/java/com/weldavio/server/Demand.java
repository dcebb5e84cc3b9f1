// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * Part of issue 11: demands a user publishes (table "demands"), the public demand list, quick
 * offers sellers send on a demand ("quick_offers", shown to its owner), quick free-text demands
 * ("quick_demands") and the varieties' norms of a mine.
 */
final class Demand {
    private static final String LIST = "id:i id_no goods_demand_no coal_variety coal_norm price:d buy_count:d province city "
            + "rec_province rec_city rec_address deadline deadline_invalid:b c_time name review_status:i";
    private static final String INFO = "buy_count:i price:d";
    /** The text fields the demand screens read; absent ones answer as empty text. */
    private static final String[] TEXT = {"province", "city", "rec_province", "rec_city", "rec_address", "price_type", "energy_ar",
            "moisture_mt", "ashes_ar", "sulfur_ar", "volatile_ar", "caking_index", "thickness_colloidal_matter_layer"};

    private Demand() {
    }

    static void register() {
        on("POST", "/v1/u/goods-demand/submit", q -> save(q, null));
        on("PUT", "/v1/u/goods-demand/edit", q -> save(q, Kit.mine(q, "demands", q.need("id_no"), "user_id", "求购")));
        on("DELETE", "/v1/u/goods-demand/del", q -> {
            Kit.mine(q, "demands", q.need("id_no"), "user_id", "求购").addProperty("deleted", true);
            return null;
        });
        on("GET", "/v1/u/goods-demand", q -> {
            int me = q.myId();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : Kit.rows("demands", d -> Store.num(d, "user_id") == me)) {
                JsonObject v = view(d);
                v.addProperty("quick_sale_goods_read", !Kit.rows("quick_offers",
                        x -> Store.num(x, "demand_id") == Store.num(d, "id") && !x.has("read")).isEmpty());
                l.add(v);
            }
            return o("sale_goods", Store.page(l, q));
        });
        on("GET", "/v1/goods-demand", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : Kit.rows("demands", d -> true)) {
                JsonObject v = view(d);
                if (!v.get("deadline_invalid").getAsBoolean()) l.add(v);
            }
            return o("sale_goods", Store.page(l, q));
        });
        on("GET", "/v5/u/goods-demand/info", q -> {
            q.me();
            JsonObject d = Kit.byNo("demands", q.need("id"));
            if (d == null || d.has("deleted")) throw Fail.none("求购");
            return texts(Store.typed(d, INFO, false));
        });
        on("GET", "/v5/goods-demand-{id}/quick-sale-goods", q -> {
            JsonObject d = Kit.mine(q, "demands", q.need("id"), "user_id", "求购");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : Kit.rows("quick_offers", x -> Store.num(x, "demand_id") == Store.num(d, "id"))) {
                x.addProperty("read", true);
                JsonObject u = Kit.user(Store.num(x, "user_id"));
                l.add(o("user_name", Store.str(u, "nickname"), "user_avatar", Store.str(u, "avatar"),
                        "c_time", Store.str(x, "c_time"), "content", Store.str(x, "content")));
            }
            return o("total", l.size(), "quick", Store.page(l, q));
        });
        // quick demand: the content comes in the body (purchaseGoods) or the query (purchaseIssue)
        on("POST", "/v1/u/goods-demand/submit/quick", q -> {
            Kit.db().insert("quick_demands", o("user_id", q.myId(), "content", q.need("content"), "c_time", Store.now()));
            return null;
        });
        on("POST", "/v1/u/sale-goods/submit/quick", q -> {
            int me = q.myId();
            String content = q.need("content");
            JsonObject d = Kit.blank(q.str("id_no")) ? null : Kit.byNo("demands", q.str("id_no"));
            if (!Kit.blank(q.str("id_no")) && (d == null || d.has("deleted"))) throw Fail.none("求购");
            if (d != null && Store.num(d, "user_id") == me) throw new Fail(20023, "不能向自己的求购供货");
            Kit.db().insert("quick_offers", o("user_id", me, "demand_id", d == null ? 0 : Store.num(d, "id"),
                    "content", content, "c_time", Store.now()));
            if (d != null) Home.notify(Store.num(d, "user_id"), "orders", "收到供货信息", content, "quick_sale_goods",
                    String.valueOf(d.get("id")), Store.str(d, "id_no"));
            return null;
        });
        on("GET", "/v1/base/mine-variety-norm", q -> {
            JsonObject v = null;
            for (com.google.gson.JsonElement e : Kit.db().seed.getAsJsonObject("base_data").getAsJsonArray("coal_variety_alone"))
                if (Store.num(e.getAsJsonObject(), "id") == q.num("variety_id", 0)) v = e.getAsJsonObject();
            List<JsonObject> l = new ArrayList<>();
            for (com.google.gson.JsonElement e : Kit.db().seed.getAsJsonObject("base_data").getAsJsonArray("coal_variety"))
                if (v == null || Store.str(v, "name").equals(Store.str(e.getAsJsonObject(), "name")))
                    for (com.google.gson.JsonElement n : e.getAsJsonObject().getAsJsonArray("norms"))
                        l.add(o("id", l.size() + 1, "name", n.getAsString()));
            return o("coal_norms", l);
        });
    }

    private static JsonObject view(JsonObject d) {
        JsonObject v = Store.typed(d, LIST, true);
        String deadline = Store.str(d, "deadline");
        v.addProperty("deadline_invalid", deadline != null && deadline.compareTo(Store.today()) < 0);
        JsonObject u = Kit.user(Store.num(d, "user_id"));
        v.addProperty("name", Store.str(u, "mobile"));
        return texts(v);
    }

    private static JsonObject texts(JsonObject v) {
        for (String f : TEXT) if (Store.str(v, f) == null) v.addProperty(f, "");
        return v;
    }

    private static Object save(Req q, JsonObject d) throws Fail {
        int me = q.myId();
        for (String f : new String[]{"coal_variety", "coal_norm", "buy_count", "deadline"}) q.need(f);
        if (q.dbl("buy_count", 0) <= 0 || q.dbl("price", 0) < 0) throw Fail.bad("数量或价格有误");
        boolean fresh = d == null;
        if (fresh) d = new JsonObject();
        Kit.fill(d, q, "id", "id_no");
        d.addProperty("e_time", Store.now());
        d.addProperty("review_status", 1);
        if (fresh) {
            d.addProperty("user_id", me);
            Kit.add("demands", "GD", d);
            d.addProperty("goods_demand_no", Store.str(d, "id_no"));
        }
        return null;
    }
}
