// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.num;
import static com.weldavio.server.Store.o;
import static com.weldavio.server.Store.str;

/**
 * Part of issue 11: logistics and the motorcade. A shipper publishes truck demands
 * ("truck_demands"); drivers (users of identity driver, from their own app) take them as waybills
 * ("truck_orders", keyed by id_no: state 0 taken, 1 confirmed by the shipper, who then sets the
 * freight price and weight and pays; payment_status 1 shows as state 2). The motorcade keeps a
 * user's drivers in groups ("car_groups", "car_drivers") and texts them.
 */
final class Truck {
    private static final String DEMAND = "id:i id_no truck_demand_no c_time goods_name vehicle_demand remarks price:d province city area "
            + "address rec_province rec_city rec_area rec_address";

    private Truck() {
    }

    static void register() {
        on("GET", "/v3/base/vehicles", q -> Kit.seed("vehicles"));
        on("POST", "/v3/ym56/truck-demand/submit", q -> {
            int me = q.myId();
            for (String f : new String[]{"goods_name", "vehicle_demand", "mobile", "province", "city", "rec_province", "rec_city"}) q.need(f);
            if (q.dbl("price", 0) < 0) throw Fail.bad("运费有误");
            JsonObject d = Kit.fill(o(), q, "id", "id_no");
            d.addProperty("user_id", me);
            d.addProperty("price", q.dbl("price", 0));
            d.addProperty("start_city", str(d, "city"));
            d.addProperty("end_city", str(d, "rec_city"));
            d.addProperty("start_place", str(d, "province") + str(d, "city"));
            d.addProperty("end_place", str(d, "rec_province") + str(d, "rec_city"));
            Kit.add("truck_demands", "TD", d);
            d.addProperty("truck_demand_no", str(d, "id_no"));
            return o("id", d.get("id"));
        });
        on("GET", "/v3/ym56/truck-demand-list", q -> demands(q, Kit.rows("truck_demands", d -> true)));
        on("GET", "/v3/truck-demand/my-list", q -> {
            int me = q.myId();
            return demands(q, Kit.rows("truck_demands", d -> num(d, "user_id") == me));
        });
        on("GET", "/v3/ym56/truck-demand-info", q -> {
            JsonObject d = Kit.db().find("truck_demands", q.needNum("id"));
            if (d == null || d.has("deleted")) throw Fail.none("物流信息");
            JsonObject u = Kit.user(num(d, "user_id")), v = Store.typed(d, DEMAND + " user_id:i", true);
            v.addProperty("user_name", Kit.company(u));
            v.addProperty("user_avatar", str(u, "avatar"));
            v.addProperty("mobile", Kit.blank(str(d, "mobile")) ? str(u, "mobile") : str(d, "mobile"));
            v.addProperty("driver_state", num(u, "review_status") == 1 ? 1 : 0);
            return v;
        });
        on("GET", "/v3/truck-demand/my-info", q -> {
            JsonObject d = Kit.mine(q, "truck_demands", q.need("id"), "user_id", "物流信息");
            String st = String.valueOf(q.str("status"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : carries(d)) {
                JsonObject v = carry(c);
                int s = num(v, "state");
                if (st.equals("confirm") && s != 0 || st.equals("pay") && s != 1 || st.equals("evaluation") && (s != 2 || num(v, "evaluate_state") != 0)) continue;
                l.add(v);
            }
            return o("total", l.size(), "truck_demand", demand(d), "truck_carry", Store.page(l, q));
        });
        on("POST", "/v3/truck-carry/confirm", q -> {
            JsonObject c = waybill(q, 0);
            c.addProperty("state", 1);
            c.addProperty("confirm_time", Store.now());
            tell(c, "货主已确认运单");
            return null;
        });
        on("POST", "/v3/truck-carry/pay-offline", q -> {
            // the shipper says the freight was paid to the driver outside the app
            JsonObject c = waybill(q, 1);
            if (Store.dbl(c, "total_amount") <= 0) throw new Fail(20020, "请先确认运费和重量");
            c.addProperty("payment_status", 1);
            c.addProperty("pays_time", Store.now());
            tell(c, "货主已线下支付运费");
            return null;
        });
        on("PUT", "/v3/truck-carry/price", q -> freight(q, "price"));
        on("POST", "/v3/truck-carry/weight", q -> freight(q, "weight"));
        on("GET", "/v3/trans/56-info", q -> {
            JsonObject me = q.me(), c = Kit.db().first("truck_orders", "id_no", q.need("trans"));
            if (c == null || num(c, "buyer_id") != num(me, "id")) throw Fail.none("运单");
            if (num(c, "state") != 1 || Store.dbl(c, "total_amount") <= 0) throw new Fail(20020, "请先确认运费和重量");
            JsonObject d = Kit.db().find("truck_demands", num(c, "demand_id"));
            return o("balance", Trade.balance(me), "cards", Money.cards(me), "order", o("amount", Store.money(Store.dbl(c, "total_amount")),
                    "goods_name", str(d, "goods_name"), "carry_number", str(c, "id_no"), "driver_name", str(Kit.user(num(c, "driver_id")), "nickname"),
                    "weight", Store.dbl(c, "weight")));
        });
        on("GET", "/v3/truck-carry/driver", q -> {
            JsonObject u = Kit.user(q.needNum("id"));
            if (u == null || !"driver".equals(str(u, "user_identity"))) throw Fail.none("车主");
            List<JsonObject> ev = new ArrayList<>();
            double sum = 0;
            for (JsonObject e : Kit.rows("evaluations", e -> "truck_carry".equals(str(e, "type")) && num(e, "to_user_id") == num(u, "id"))) {
                boolean anon = e.has("anonymous") && e.get("anonymous").getAsBoolean();
                JsonObject by = Kit.user(num(e, "user_id"));
                sum += num(e, "score");
                ev.add(o("user_name", anon || by == null ? "匿名用户" : str(by, "nickname"), "user_avatar", anon || by == null ? "" : str(by, "avatar"),
                        "content", str(e, "content"), "score", num(e, "score")));
            }
            return o("name", str(u, "nickname"), "avatar", str(u, "avatar"), "logon_time", str(u, "ctime"),
                    "truck_carry_count", Kit.rows("truck_orders", c -> num(c, "driver_id") == num(u, "id") && num(c, "payment_status") == 1).size(),
                    "score_avg", ev.isEmpty() ? 0 : (int) Math.round(sum / ev.size()), "evaluation", Store.page(ev, q));
        });
        // ---- motorcade ----
        on("GET", "/v5/car-group/app", q -> {
            int me = q.myId();
            String key = q.str("keys");
            List<JsonObject> l = new ArrayList<>();
            int total = 0;
            for (JsonObject g : groups(me)) {
                List<JsonObject> ds = new ArrayList<>();
                for (JsonObject d : Kit.db().where("car_drivers", d -> num(d, "group_id") == num(g, "id")))
                    if (Kit.has(d, "driver_name", key) || Kit.has(d, "mobile", key) || Kit.has(d, "car_number", key))
                        ds.add(Store.typed(d, "id:i driver_name mobile car_number", true));
                total += ds.size();
                l.add(o("id", g.get("id"), "group_name", str(g, "group_name"), "is_default", g.get("is_default").getAsBoolean(), "num", ds.size(), "car_group_info", ds));
            }
            return o("total", total, "car_group_info", o(), "car_group", l);
        });
        on("POST", "/v5/car-group", q -> {
            int me = q.myId();
            String name = q.need("group_name");
            for (JsonObject g : groups(me)) if (name.equals(str(g, "group_name"))) throw new Fail(20100, "分组已存在");
            Kit.db().insert("car_groups", o("user_id", me, "group_name", name, "is_default", false, "sort", groups(me).size()));
            return null;
        });
        on("POST", "/v5/car-group/info-{id}", q -> {
            int me = q.myId(), gid = q.num("id", 0);
            JsonObject g = gid == 0 ? groups(me).get(0) : group(q, gid);
            String mobile = q.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw Fail.bad("手机号格式有误");
            q.need("driver_name");
            if (!Kit.db().where("car_drivers", d -> num(d, "user_id") == me && mobile.equals(str(d, "mobile"))).isEmpty())
                throw new Fail(20101, "该司机已在车队中");
            Kit.db().insert("car_drivers", o("user_id", me, "group_id", g.get("id"), "driver_name", q.need("driver_name"),
                    "mobile", mobile, "car_number", q.str("car_number"), "c_time", Store.now()));
            return null;
        });
        on("DELETE", "/v5/car-group/info-{id}", q -> {
            JsonObject d = Kit.db().find("car_drivers", q.need("id"));
            if (d == null || num(d, "user_id") != q.myId()) throw Fail.none("司机");
            Kit.db().remove("car_drivers", num(d, "id"));
            return null;
        });
        on("DELETE", "/v5/car-group/{id}", q -> {
            JsonObject g = group(q, q.needNum("id"));
            if (g.get("is_default").getAsBoolean()) throw new Fail(20102, "默认分组不能删除");
            int def = num(groups(q.myId()).get(0), "id");
            for (JsonObject d : Kit.db().where("car_drivers", d -> num(d, "group_id") == num(g, "id"))) d.addProperty("group_id", def);
            Kit.db().remove("car_groups", num(g, "id"));
            return null;
        });
        // puts the group between up_id and down_id (-1 at either end)
        on("PUT", "/v5/car-group/move-app", q -> {
            JsonObject g = group(q, q.needNum("id"));
            List<JsonObject> l = groups(q.myId());
            l.remove(g);
            int up = q.num("up_id", -1), at = 0;
            for (int i = 0; i < l.size(); i++) if (num(l.get(i), "id") == up) at = i + 1;
            l.add(Math.max(at, 1), g);
            for (int i = 0; i < l.size(); i++) l.get(i).addProperty("sort", i);
            return null;
        });
        on("POST", "/v5/car-group/send-msg", q -> {
            int me = q.myId();
            String begin = q.need("begin"), end = q.need("end"), mobile = q.need("mobile"), ids = String.valueOf(q.str("ids"));
            List<JsonObject> to = new ArrayList<>();
            if (q.num("group_id", 0) > 0) {
                JsonObject g = group(q, q.num("group_id", 0));
                to.addAll(Kit.db().where("car_drivers", d -> num(d, "group_id") == num(g, "id")));
            }
            for (String id : ids.split("-"))
                if (id.matches("\\d+")) {
                    JsonObject d = Kit.db().find("car_drivers", id);
                    if (d != null && num(d, "user_id") == me && !to.contains(d)) to.add(d);
                }
            if (to.isEmpty()) throw Fail.bad("请选择司机");
            String text = begin + "—" + end + "有货待运，联系电话" + mobile + (Kit.blank(q.str("remark")) ? "" : "，" + q.str("remark"));
            for (JsonObject d : to) {
                Server.log("SMS to " + str(d, "mobile") + " (motorcade): " + text);
                JsonObject u = Accounts.userByMobile(str(d, "mobile"));
                if (u != null) Home.notify(num(u, "id"), "systems", "车队消息", text, "", "", "");
            }
            Kit.db().insert("car_msgs", o("user_id", me, "content", text, "count", to.size(), "c_time", Store.now()));
            return Server.env(200, "已发送给" + to.size() + "位司机", null);
        });
    }

    private static Object demands(Req q, List<JsonObject> l) throws Fail {
        List<JsonObject> v = new ArrayList<>();
        for (JsonObject d : l) v.add(demand(d));
        return o("total", v.size(), "truck_demand", Store.page(v, q));
    }

    private static JsonObject demand(JsonObject d) {
        JsonObject v = Store.typed(d, DEMAND, true);
        v.addProperty("receipt_count", carries(d).size());
        return v;
    }

    private static List<JsonObject> carries(JsonObject d) {
        return Kit.rows("truck_orders", c -> num(c, "demand_id") == num(d, "id"));
    }

    private static JsonObject carry(JsonObject c) {
        JsonObject u = Kit.user(num(c, "driver_id"));
        JsonObject v = Store.typed(c, "id:i driver_id:i c_time car_number vehicle_type price:d weight:d evaluate_state:i", true);
        v.addProperty("carry_number", str(c, "id_no"));
        v.addProperty("amount", Store.dbl(c, "total_amount"));
        v.addProperty("state", num(c, "payment_status") == 1 ? 2 : num(c, "state"));
        v.addProperty("name", str(u, "nickname"));
        v.addProperty("avatar", str(u, "avatar"));
        v.addProperty("mobile", str(u, "mobile"));
        return v;
    }

    /** A waybill on one of the signed-in shipper's demands, in the given state and unpaid. */
    private static JsonObject waybill(Req q, int state) throws Fail {
        JsonObject c = Kit.db().find("truck_orders", q.needNum("id"));
        if (c == null || c.has("deleted") || num(c, "buyer_id") != q.myId()) throw Fail.none("运单");
        if (num(c, "state") != state || num(c, "payment_status") != 0) throw new Fail(20020, state == 0 ? "该运单已确认" : "该运单不能修改");
        return c;
    }

    /** Sets the freight price (a ton) or the weight; the amount follows. */
    private static Object freight(Req q, String field) throws Fail {
        JsonObject c = waybill(q, 1);
        double v = q.dbl(field, 0);
        if (v <= 0) throw Fail.bad(field.equals("price") ? "请输入运费" : "请输入重量");
        c.addProperty(field, Math.round(v * 1000) / 1000.0);
        c.addProperty("total_amount", Store.money(Store.dbl(c, "price") * Store.dbl(c, "weight")));
        return null;
    }

    private static void tell(JsonObject c, String title) {
        for (String s : new String[]{"buyer_id", "driver_id"})
            Home.notify(num(c, s), "orders", title, "运单" + str(c, "id_no") + title, "yd_order", String.valueOf(num(c, "demand_id")), str(c, "id_no"));
    }

    /** The user's groups, the default one (made on first use) first, then in the user's order. */
    private static List<JsonObject> groups(int me) {
        List<JsonObject> l = Kit.db().where("car_groups", g -> num(g, "user_id") == me);
        if (l.isEmpty()) l.add(Kit.db().insert("car_groups", o("user_id", me, "group_name", "默认分组", "is_default", true, "sort", 0)));
        l.sort(Comparator.comparing((JsonObject g) -> !g.get("is_default").getAsBoolean()).thenComparingInt(g -> num(g, "sort")));
        return l;
    }

    private static JsonObject group(Req q, int id) throws Fail {
        JsonObject g = Kit.db().find("car_groups", id);
        if (g == null || num(g, "user_id") != q.myId()) throw Fail.none("分组");
        return g;
    }
}
