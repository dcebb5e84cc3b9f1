// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * Part of issue 11: group purchases a manager publishes (table "gp": status 0 running, 1 stopped,
 * 2 formed, 3 ended) and the orders placed on them ("gp_orders"): the buyer's deposit is paid from
 * the wallet (company-pay) or offline; the manager ships, the buyer confirms receipt.
 */
final class Group {
    private static final String GP = "id:i name mobile help_purchase ashes energy sulfur volatile moisture moisture_mad place "
            + "group_purchase_price:d market_price:d margin_amount:d total_count:i sold_count:i start_number:d one_car_number:i "
            + "start_car_number:i coal_norm_id:i status:i review_status:i user_id:i";
    /** An order's quality figures, copied from its group's energy, sulfur, ashes, volatile, moisture and moisture_mad. */
    private static final String FIGURES = "energy_ar:d sulfur_ar:d ashes_ar:d volatile_ar:d moisture_mt:d moisture_mad:d";

    private Group() {
    }

    static void register() {
        on("POST", "/v1/gp_prefecture/add", q -> save(q, q.num("id", 0) > 0 ? own(q, q.num("id", 0)) : null));
        on("PUT", "/v1/gp_prefecture/edit", q -> save(q, own(q, q.needNum("id"))));
        on("GET", "/v1/gp_prefecture/list", q -> {
            int me = q.myId();
            String st = String.valueOf(q.str("status"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : Kit.rows("gp", g -> Store.num(g, "user_id") == me && Kit.has(g, "name", q.str("keys")))) {
                int s = Store.num(g, "status");
                if (st.equals("ing") && s != 0 || st.equals("stop") && s != 1 || st.equals("success") && s != 2 || st.equals("end") && s != 3) continue;
                JsonObject v = view(g);
                v.addProperty("order_count", orders(g).size());
                l.add(v);
            }
            return o("group_purchase", Store.page(l, q));
        });
        on("GET", "/v1/gp_prefecture/info", q -> {
            JsonObject g = own(q, q.needNum("id"));
            return o("group_purchase", view(g), "buy_count", orders(g).stream().mapToDouble(x -> Store.dbl(x, "buy_count")).sum(), "address", null);
        });
        on("DELETE", "/v1/gp_prefecture/deletes", q -> each(q, g -> {
            if (Store.num(g, "status") == 0 && !orders(g).isEmpty()) throw new Fail(20080, "进行中且有订单的公煤不能删除");
            g.addProperty("deleted", true);
        }));
        on("PUT", "/v1/gp_prefecture/stops", q -> each(q, g -> setStatus(g, 1)));
        on("PUT", "/v1/gp_prefecture/regiments", q -> each(q, g -> setStatus(g, 2)));
        on("PUT", "/v1/gp_prefecture/adjust_total_count", q -> {
            JsonObject g = own(q, q.needNum("id"));
            if (q.dbl("total_count", 0) < Store.dbl(g, "sold_count")) throw Fail.bad("总量不能少于已售数量");
            g.addProperty("total_count", q.dbl("total_count", 0));
            return null;
        });
        on("POST", "/v1/gp_prefecture/adjust_price", q -> {
            JsonObject g = own(q, q.needNum("id"));
            g.addProperty("market_price", q.dbl("market_price", Store.dbl(g, "market_price")));
            g.addProperty("group_purchase_price", q.dbl("group_purchase_price", Store.dbl(g, "group_purchase_price")));
            g.addProperty("is_adjust_price", true);
            if (q.str("e_time") != null) g.addProperty("e_time", q.str("e_time"));
            return null;
        });
        on("GET", "/v1/gp_prefecture/order_list", q -> {
            JsonObject g = own(q, q.needNum("id"));
            String st = String.valueOf(q.str("status"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : orders(g))
                if ((st.equals("payment_not") ? Store.num(x, "payment_status") == 0 : !st.equals("logistics_not")
                        || Store.num(x, "payment_status") == 1 && Store.num(x, "logistics_status") == 0)
                        && (Kit.has(x, "order_no", q.str("key")) || Kit.has(x, "rec_name", q.str("key")))) l.add(orderView(x));
            return o("gp_order_list", Store.page(l, q));
        });
        on("PUT", "/v1/gp_prefecture/deliver", q -> {
            JsonObject x = Kit.db().need("gp_orders", q.needNum("id"), "订单");
            if (Store.num(x, "seller_id") != q.myId()) throw Fail.none("订单");
            if (Store.num(x, "payment_status") != 1) throw new Fail(20020, "订单未付款");
            x.addProperty("logistics_status", 1);
            tell(x, "公煤订单已发货");
            return null;
        });
        on("GET", "/v1/gp-prefecture/order-buyer_info", q -> {
            JsonObject x = Kit.db().need("gp_orders", q.needNum("id"), "订单");
            JsonObject b = Kit.user(Store.num(x, "buyer_id"));
            JsonObject a = b != null && b.has("company_auth") ? b.getAsJsonObject("company_auth") : new JsonObject();
            return o("user_identity", Store.str(b, "user_identity"), "business_license", Store.str(a, "file_name"),
                    "company_place", o("province", Store.str(a, "province"), "city", Store.str(a, "city"), "area", Store.str(a, "area"), "address", Store.str(a, "address")));
        });
        // the contact a new group offer starts with: the signed-in user's mobile and name
        on("GET", "/v1/variety_norm", q -> {
            JsonObject u = q.me();
            return o("mobile", Store.str(u, "mobile"), "name", Store.str(u, "nickname"));
        });
        on("GET", "/v1/gp-list", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : Kit.rows("gp", g -> Store.num(g, "status") == 0 && Store.num(g, "review_status") == 1)) l.add(view(g));
            return o("group_purchase", Store.page(l, q));
        });
        on("GET", "/v1/u/gp-info", q -> {
            JsonObject g = Kit.db().need("gp", q.needNum("id"), "公煤");
            JsonObject r = Money.offered(q.user(), Store.num(g, "user_id"), "group");
            r.add("group_purchase", view(g));
            r.add("evaluations", Store.arr(Service.about("group_p", Store.num(g, "id"))));
            r.addProperty("score_avg", Service.average("group_p", Store.num(g, "id")));
            return r;
        });
        on("POST", "/v1/u/gp-order/submit", Group::order);
        on("GET", "/v1/u/gp-order/list", q -> {
            int me = q.myId();
            String t = String.valueOf(q.str("type"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : Kit.rows("gp_orders", x -> inList(x, me, t))) {
                if (Kit.has(x, "order_no", q.str("key")) || Kit.has(x, "name", q.str("key")) || Kit.has(x, "detailed_rec_place", q.str("key")))
                    l.add(orderView(x));
            }
            return o("gp_order_list", Store.page(l, q));
        });
        // the details read the quality figures as whole numbers
        on("GET", "/v1/u/gp-order/info", q -> Store.typed(orderView(mineOrder(q, q.needNum("id"))), FIGURES.replace(":d", ":i"), false));
        Server.extend("user_info", q -> {
            int me = q.myId();
            JsonObject r = new JsonObject();
            for (String t : new String[]{"pay", "delivery", "rec", "evaluation", "refund"})
                r.addProperty("gp_order_" + (t.equals("evaluation") ? "evaluate" : t), Kit.rows("gp_orders", x -> inList(x, me, t)).size());
            return r;
        });
        on("POST", "/v5/gp-order/rec", q -> {
            JsonObject x = mineOrder(q, q.needNum("id"));
            if (Store.num(x, "logistics_status") != 1 || Store.num(x, "rec_state") != 0) throw new Fail(20020, "订单未发货或已收货");
            x.addProperty("rec_state", 1);
            x.addProperty("rec_time", Store.now());
            tell(x, "买家已确认收货");
            return null;
        });
        on("DELETE", "/v1/u/gp-order/delete", q -> {
            JsonObject x = mineOrder(q, q.needNum("id"));
            if (Store.num(x, "rec_state") != 1) throw new Fail(20020, "进行中的订单不能删除");
            x.addProperty("buyer_delete", true);
            return null;
        });
        on("DELETE", "/v1/u/gp-order/delete-state-1", q -> {
            JsonObject x = mineOrder(q, q.needNum("id"));
            if (Store.num(x, "payment_status") != 0) throw new Fail(20020, "已付款的订单不能删除");
            JsonObject g = Kit.db().find("gp", Store.num(x, "gp_id"));
            if (g != null) g.addProperty("sold_count", Store.dbl(g, "sold_count") - Store.dbl(x, "buy_count"));
            x.addProperty("buyer_delete", true);
            x.addProperty("deleted", true);
            return null;
        });
        // the deposit paid from the buyer's wallet balance to the manager's
        on("POST", "/v1/pay/company-pay", q -> {
            JsonObject x = Kit.db().first("gp_orders", "order_no", q.need("order_no"));
            if (x == null || Store.num(x, "buyer_id") != q.myId()) throw Fail.none("订单");
            if (Store.num(x, "payment_status") == 1) throw new Fail(20033, "订单已支付");
            Kit.debit(q.myId(), Store.dbl(x, "total_amount"), "公煤保证金", Store.str(x, "order_no"));
            Kit.credit(Store.num(x, "seller_id"), Store.dbl(x, "total_amount"), 1, "公煤保证金", Store.str(x, "order_no"));
            x.addProperty("payment_status", 1);
            x.addProperty("pays_time", Store.now());
            tell(x, "公煤订单已付款");
            return Server.env(200, "支付成功", null);
        });
        on("GET", "/v1/trans/info", q -> {
            JsonObject me = q.me();
            JsonObject x = Kit.db().first("gp_orders", "order_no", q.need("trans"));
            if (x == null || Store.num(x, "buyer_id") != Store.num(me, "id")) throw Fail.none("订单");
            JsonObject seller = Kit.user(Store.num(x, "seller_id"));
            return o("balance", Trade.balance(me), "cards", Money.cards(me), "order", o("id", x.get("id"), "order_no", Store.str(x, "order_no"),
                    "buy_count", Store.dbl(x, "buy_count"), "margin_amount", Store.str(x, "total_amount"), "group_purchase_name", Store.str(x, "name"),
                    "variety_name", Store.str(x, "variety_name"), "norm_name", Store.str(x, "norm_name"), "company_name", Store.str(seller, "company_name"),
                    "open_account_company", Store.str(Home.seed("platform_bank").getAsJsonObject(), "open_account_company"),
                    "ucf_status", Store.num(x, "payment_status") == 1 ? 10 : 0));
        });
        on("POST", "/v1/pay/refund", q -> {
            JsonObject x = Kit.db().first("gp_orders", "order_no", q.need("trans"));
            if (x == null || Store.num(x, "buyer_id") != q.myId()) throw Fail.none("订单");
            if (Store.num(x, "payment_status") != 1 || Store.num(x, "logistics_status") != 0) throw new Fail(20020, "该订单不能退款");
            JsonObject g = Kit.db().find("gp", Store.num(x, "gp_id"));
            if (g != null && Store.num(g, "status") == 2) throw new Fail(20020, "已成团的订单不能退款");
            Kit.debit(Store.num(x, "seller_id"), Store.dbl(x, "total_amount"), "公煤保证金退款", Store.str(x, "order_no"));
            Kit.credit(q.myId(), Store.dbl(x, "total_amount"), 1, "公煤保证金退款", Store.str(x, "order_no"));
            x.addProperty("refund_amount", Store.dbl(x, "total_amount"));
            x.addProperty("payment_status", 2);
            return null;
        });
    }

    private interface Act {
        void on(JsonObject g) throws Fail;
    }

    /** Whether the buyer's group order list of a type (pay, delivery, rec, evaluation, refund; else all) holds the order. */
    private static boolean inList(JsonObject x, int me, String t) {
        if (Store.num(x, "buyer_id") != me || x.get("buyer_delete").getAsBoolean()) return false;
        int pay = Store.num(x, "payment_status"), ship = Store.num(x, "logistics_status"), rec = Store.num(x, "rec_state");
        return t.equals("pay") ? pay == 0 : t.equals("delivery") ? pay == 1 && ship == 0
                : t.equals("rec") ? ship == 1 && rec == 0 : t.equals("evaluation") ? rec == 1 && Store.num(x, "evaluate_state") == 0
                : !t.equals("refund") || Store.dbl(x, "refund_amount") > 0;
    }

    private static Object each(Req q, Act a) throws Fail {
        for (String id : q.need("ids_str").replaceAll("[\\[\\]\"\\s]", "").split(",")) a.on(own(q, Integer.parseInt(id)));
        return null;
    }

    private static void setStatus(JsonObject g, int s) throws Fail {
        if (Store.num(g, "status") != 0) throw new Fail(20081, "该公煤已结束");
        g.addProperty("status", s);
        for (JsonObject x : orders(g)) tell(x, s == 2 ? "公煤已成团" : "公煤已停止");
    }

    private static JsonObject own(Req q, int id) throws Fail {
        JsonObject g = Kit.db().find("gp", id);
        if (g == null || g.has("deleted") || Store.num(g, "user_id") != q.myId()) throw Fail.none("公煤");
        return g;
    }

    private static List<JsonObject> orders(JsonObject g) {
        return Kit.rows("gp_orders", x -> Store.num(x, "gp_id") == Store.num(g, "id"));
    }

    private static JsonObject view(JsonObject g) {
        JsonObject v = Store.typed(g, GP, true);
        v.addProperty("mine_name", Store.str(g, "coal_mine_name"));
        v.addProperty("basic_mine_name", Store.str(g, "basic_mine_name"));
        v.addProperty("variety_name", Store.str(g, "coal_variety_name"));
        v.addProperty("norm_name", Store.str(g, "coal_norm_name"));
        v.addProperty("volatile_ar", Store.str(g, "volatile"));
        v.addProperty("start_car_number", Store.num(g, "start_number_car"));
        v.addProperty("surplus_number", Store.dbl(g, "total_count") - Store.dbl(g, "sold_count"));
        v.addProperty("is_adjust_price", g.has("is_adjust_price"));
        return v;
    }

    private static Object save(Req q, JsonObject g) throws Fail {
        int me = q.myId();
        for (String f : new String[]{"name", "coal_mine_name", "coal_variety_name", "coal_norm_name", "group_purchase_price", "total_count", "margin_amount"}) q.need(f);
        boolean fresh = g == null;
        if (fresh) g = o("user_id", me, "status", 0, "sold_count", 0, "c_time", Store.now());
        Kit.fill(g, q, "id");
        g.addProperty("review_status", 1);
        if (fresh) Kit.db().insert("gp", g);
        return null;
    }

    private static Object order(Req q) throws Fail {
        JsonObject me = q.me();
        JsonObject g = Kit.db().need("gp", q.needNum("id"), "公煤");
        if (g.has("deleted") || Store.num(g, "status") != 0) throw new Fail(20022, "该公煤已结束");
        double count = q.dbl("buy_count", 0), left = Store.dbl(g, "total_count") - Store.dbl(g, "sold_count");
        if (count <= 0) throw Fail.bad("采购数量必须大于0");
        if (count > left) throw new Fail(20024, "剩余数量不足");
        // the start number is in tons, or in cars of one_car_number tons for piece coal; the last tons of a group may be less
        double min = g.has("start_number_car") ? Store.dbl(g, "start_number_car") * Store.dbl(g, "one_car_number") : Store.dbl(g, "start_number");
        if (count < Math.min(min, left)) throw Fail.bad("采购数量不能少于起购数量");
        JsonObject a = Kit.db().first("addresses", "id_no", q.need("address_id_no"));
        if (a == null || Store.num(a, "user_id") != Store.num(me, "id")) throw Fail.none("收货地址");
        JsonObject x = o("buyer_id", me.get("id"), "seller_id", g.get("user_id"), "gp_id", g.get("id"), "buy_count", count,
                "price", Store.dbl(g, "group_purchase_price"), "margin_amount", Store.dbl(g, "margin_amount") * count,
                "total_amount", Store.money(Store.dbl(g, "margin_amount") * count), "transport_type", q.str("transport_type"),
                "name", Store.str(g, "name"), "mine_name", Store.str(g, "coal_mine_name"), "variety_name", Store.str(g, "coal_variety_name"),
                "norm_name", Store.str(g, "coal_norm_name"), "help_purchase", Store.str(g, "help_purchase"), "help_mobile", Store.str(g, "mobile"),
                "rec_name", Store.str(a, "rec_name"), "rec_mobile", Store.str(a, "rec_mobile"), "place", Store.str(g, "place"),
                "detailed_rec_place", Store.str(a, "rec_province") + Store.str(a, "rec_city") + Store.str(a, "rec_area") + Store.str(a, "rec_address"),
                "payment_status", 0, "logistics_status", 0, "rec_state", 0, "evaluate_state", 0, "buyer_delete", false,
                "invoice_status", false, "c_time", Store.now(), "user_mobile", Store.str(me, "mobile"), "user_name", Store.str(me, "nickname"));
        String[] from = {"energy", "sulfur", "ashes", "volatile", "moisture", "moisture_mad"}, to = FIGURES.replace(":d", "").split(" ");
        for (int i = 0; i < from.length; i++) x.addProperty(to[i], Store.dbl(g, from[i]));
        Money.useCoupon(Store.num(me, "id"), q.num("coupon_id", 0), x, "group");
        Kit.db().insert("gp_orders", x);
        x.addProperty("order_no", "GP" + Store.today().replace("-", "") + String.format("%05d", x.get("id").getAsInt()));
        g.addProperty("sold_count", Store.dbl(g, "sold_count") + count);
        tell(x, "公煤订单已提交，待付款");
        return Store.str(x, "order_no");
    }

    private static JsonObject mineOrder(Req q, int id) throws Fail {
        JsonObject x = Kit.db().find("gp_orders", id);
        int me = q.myId();
        if (x == null || x.has("deleted") || Store.num(x, "buyer_id") != me && Store.num(x, "seller_id") != me) throw Fail.none("订单");
        return x;
    }

    private static JsonObject orderView(JsonObject x) {
        JsonObject v = Store.typed(x, "buy_count:i price:d margin_amount:d total_count:d refund_amount:d payment_status:i logistics_status:i "
                + "rec_state:i evaluate_state:i buyer_delete:b invoice_status:b " + FIGURES, false);
        v.addProperty("total_count", Store.dbl(x, "price") * Store.dbl(x, "buy_count"));
        v.addProperty("group_purchase_price", (int) Store.dbl(x, "price"));
        JsonObject b = Kit.user(Store.num(x, "buyer_id"));
        v.addProperty("company_name", Store.str(b, "company_name"));
        v.addProperty("user_identity", Store.str(b, "user_identity"));
        // 0 pay, 1 wait for shipping, 2 confirm receipt, 3 evaluate, 4 done
        int pay = Store.num(x, "payment_status"), ship = Store.num(x, "logistics_status"), rec = Store.num(x, "rec_state");
        v.addProperty("button_status", pay == 0 ? 0 : ship == 0 ? 1 : rec == 0 ? 2 : Store.num(x, "evaluate_state") == 0 ? 3 : 4);
        return v;
    }

    /** An order message: the buyer's opens the order, the manager's the group's orders. */
    private static void tell(JsonObject x, String title) {
        Home.notify(Store.num(x, "buyer_id"), "orders", title, "订单" + Store.str(x, "order_no") + title, "gp_order",
                String.valueOf(x.get("id")), Store.str(x, "order_no"));
        Home.notify(Store.num(x, "seller_id"), "orders", title, "订单" + Store.str(x, "order_no") + title, "gp_order_owner",
                String.valueOf(Store.num(x, "gp_id")), Store.str(x, "order_no"));
    }
}
