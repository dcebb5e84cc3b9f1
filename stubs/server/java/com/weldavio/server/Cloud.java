// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.num;
import static com.weldavio.server.Store.o;
import static com.weldavio.server.Store.str;

/**
 * Part of issue 11: cloud trading. Goods of goods_type yun-trading (table "goods") take intention
 * orders ("yun_orders", keyed by id_no): the buyer pays the intention money (intention_money a ton
 * times buy_count), online or offline as the seller confirms; the seller then sets the real price
 * and count, which settles the order (settlement_state 10); the buyer confirms receipt and the
 * seller refunds the intention money (payment_status 2, settlement_state 1).
 */
final class Cloud {
    private static final String GOODS = "id:i id_no sale_goods_no name goods_type province city review_status:i ashes_ar volatile_ar "
            + "moisture_mt c_time caking_index coal_mine coal_norm coal_variety deadline energy_ar price:d sale_goods_type show_price:b "
            + "sulfur_ar thickness_colloidal_matter_layer";
    private static final String ORDER = "id:i buy_count:d buy_price:i price:d total_amount:d reality_buy_count:d reality_amount:d "
            + "intention_money:d payment_status:i settlement_state:i rec_state:i delete_status:i evaluate_state:i coupon_id:i "
            + "offline_pay:b refund_amount:i ashes_ar:d energy_ar:d sulfur_ar:d volatile_ar:d moisture_mt:d carbon_ar:d";

    private Cloud() {
    }

    static void register() {
        on("GET", "/v5/yun-trading", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : Kit.rows("goods", g -> "yun-trading".equals(str(g, "goods_type")) && num(g, "review_status") == 1
                    && String.valueOf(str(g, "deadline")).compareTo(Store.today()) >= 0 && left(g) > 0 && Kit.has(g, "name", q.str("keys")))) {
                JsonObject v = Store.typed(g, GOODS, true);
                v.addProperty("total_count", (long) left(g));
                v.addProperty("deadline_invalid", false);
                l.add(v);
            }
            return o("total", l.size(), "sale_total", Kit.rows("yun_orders", x -> num(x, "payment_status") >= 1).size(), "sale_goods", Store.page(l, q));
        });
        on("POST", "/v5/yun-trading-order/submit", Cloud::submit);
        on("GET", "/v5/yun-trading-order/list", q -> {
            int me = q.myId();
            String st = String.valueOf(q.str("state")), key = q.str("key");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : Kit.rows("yun_orders", x -> inList(x, me, st))) {
                if (Kit.has(x, "id_no", key) || Kit.has(x, "name", key) || Kit.has(x, "rec_city", key) || Kit.has(x, "rec_province", key))
                    l.add(view(x, me));
            }
            return o("total", l.size(), "order", Store.page(l, q));
        });
        Server.extend("user_info", q -> {
            int me = q.myId();
            return o("yun_order_pay", Kit.rows("yun_orders", x -> inList(x, me, "pay")).size(),
                    "yun_order_rec", Kit.rows("yun_orders", x -> inList(x, me, "rec")).size(),
                    "yun_order_settlement", Kit.rows("yun_orders", x -> inList(x, me, "settlement")).size());
        });
        on("GET", "/v5/yun-trading-order/info", q -> o("data", view(order(q, null), q.myId())));
        on("GET", "/v5/yun-trading-order/pay-info", q -> {
            JsonObject me = q.me(), x = order(q, "buyer_id"), bank = Home.seed("platform_bank").getAsJsonObject();
            JsonArray cards = Money.cards(me);
            int bal = (int) Store.dbl(me, "balance");
            return o("balance", o("id", me.get("id"), "user_id", me.get("id"), "mobile", str(me, "mobile"), "balance", bal,
                    "available_balance", bal, "state", cards.size() > 0 ? 1 : 0), "cards", cards, "chinapay_user", cards.size() > 0,
                    "order", o("id", x.get("id"), "order_no", str(x, "order_no"), "buy_count", (long) Store.dbl(x, "buy_count"),
                            "margin_amount", Store.dbl(x, "total_amount"), "coal_mine", str(x, "coal_mine"), "group_purchase_name", str(x, "name"),
                            "variety_name", str(x, "coal_variety"), "norm_name", str(x, "coal_norm"), "coupon_id", 0,
                            "company_name", Kit.company(Kit.user(num(x, "seller_id"))), "open_account_bank", str(bank, "open_account_bank"),
                            "open_account_number", str(bank, "open_account_number"), "open_account_company", str(bank, "open_account_company"),
                            "ucf_status", num(x, "delete_status") != 0 ? 50 : num(x, "payment_status") >= 1 ? 10 : 0));
        });
        // the seller confirms that the buyer's bank transfer of the intention money has arrived
        on("POST", "/v5/yun-trading-order/pay-offline", q -> {
            JsonObject x = open(q, "seller_id");
            if (num(x, "payment_status") != 0) throw new Fail(20020, "该订单不是待付款状态");
            x.addProperty("payment_status", 1);
            x.addProperty("offline_pay", true);
            x.addProperty("pays_time", Store.now());
            ledger(num(x, "seller_id"), Store.dbl(x, "total_amount"), "云交易意向金", x);
            tell(x, "意向金已付款");
            return null;
        });
        on("PUT", "/v5/yun-trading-order/price-count", q -> {
            JsonObject x = open(q, "seller_id");
            if (num(x, "payment_status") != 1 || num(x, "settlement_state") != 0) throw new Fail(20020, "该订单不能修改");
            double price = q.dbl("price", 0), count = q.dbl("buy_count", 0);
            if (price < 0 || count < 0 || price == 0 && count == 0) throw Fail.bad("请输入煤价或数量");
            if (price > 0) x.addProperty("price", Math.round(price * 100) / 100.0);
            if (count > 0) x.addProperty("reality_buy_count", Math.round(count * 1000) / 1000.0);
            // with both the price and the real count known the order is settled
            if (Store.dbl(x, "price") > 0 && Store.dbl(x, "reality_buy_count") > 0) {
                x.addProperty("reality_amount", Math.round(Store.dbl(x, "price") * Store.dbl(x, "reality_buy_count") * 100) / 100.0);
                x.addProperty("settlement_state", 10);
                x.addProperty("settlement_time", Store.now());
                tell(x, "订单已结算，待收货");
            }
            return null;
        });
        on("POST", "/v5/yun-trading-order/receive", q -> {
            JsonObject x = open(q, "buyer_id");
            if (num(x, "settlement_state") != 10 || num(x, "rec_state") != 0) throw new Fail(20020, "订单未结算或已收货");
            x.addProperty("rec_state", 1);
            x.addProperty("rec_time", Store.now());
            tell(x, "买家已确认收货，待退意向金");
            return null;
        });
        on("POST", "/v5/yun-trading-order/cancel", q -> {
            JsonObject x = open(q, null);
            if (num(x, "payment_status") != 0) throw new Fail(20020, "已付款的订单不能取消");
            x.addProperty("delete_status", 1);
            x.addProperty("cancel_reason", q.str("cancel_reason"));
            JsonObject g = Kit.db().find("goods", num(x, "goods_id"));
            if (g != null) g.addProperty("sold", Store.dbl(g, "sold") - Store.dbl(x, "buy_count"));
            tell(x, "订单已取消");
            return null;
        });
        on("DELETE", "/v5/yun-trading-order/delete", q -> {
            int me = q.myId();
            JsonObject x = order(q, null);
            if (num(x, "delete_status") == 0 && num(x, "settlement_state") != 1) throw new Fail(20020, "进行中的订单不能删除");
            JsonArray h = x.has("hidden_for") ? x.getAsJsonArray("hidden_for") : new JsonArray();
            h.add(me);
            x.add("hidden_for", h);
            return null;
        });
        on("POST", "/v5/yun-trading-order/refund-offline", q -> {
            JsonObject x = refundable(q);
            double amount = q.dbl("refund_amount", -1);
            if (amount < 0 || amount > Store.dbl(x, "total_amount") + 1e-9) throw Fail.bad("退款金额须在0到已付意向金之间");
            x.addProperty("refund_amount", Store.money(amount));
            x.addProperty("refund_account", q.need("refund_account"));
            x.addProperty("pays_type", "offline");
            x.addProperty("refunding_time", Store.now());
            x.addProperty("refund_time", Store.now());
            x.addProperty("payment_status", 2);
            x.addProperty("settlement_state", 1);
            ledger(num(x, "seller_id"), -amount, "云交易意向金退款", x);
            tell(x, "意向金已退款，订单完成");
            return null;
        });
        on("POST", "/v5/yun-trading-order/china-pay-refund", q -> {
            refundable(q);
            // the bank's refund is a payment service: its stand-in is out of reach
            throw new Fail(20030, "银联退款暂不可用，请线下退款");
        });
        on("GET", "/v5/yun-trading-order/refund-info", q -> {
            JsonObject x = order(q, null);
            if (!x.has("pays_type")) throw Fail.none("退款记录");
            return Store.typed(x, "pays_type refund_account refund_amount refund_time refunding_time payment_status:i", true);
        });
    }

    private static double left(JsonObject g) {
        return Store.dbl(g, "total_count") - Store.dbl(g, "sold");
    }

    private static Object submit(Req q) throws Fail {
        JsonObject me = q.me();
        JsonObject g = Kit.byNo("goods", q.need("id_no"));
        if (g == null || g.has("deleted") || !"yun-trading".equals(str(g, "goods_type")) || num(g, "review_status") != 1
                || String.valueOf(str(g, "deadline")).compareTo(Store.today()) < 0) throw Fail.none("云交易商品");
        if (num(g, "user_id") == num(me, "id")) throw new Fail(20023, "不能购买自己的商品");
        double count = q.dbl("buy_count", 0);
        if (count <= 0) throw Fail.bad("采购数量必须大于0");
        if (count > left(g)) throw new Fail(20024, "库存不足");
        JsonObject a = Kit.db().first("addresses", "id_no", q.need("address_id_no"));
        if (a == null || num(a, "user_id") != num(me, "id")) throw Fail.none("收货地址");
        double per = Store.dbl(g, "intention_money");
        JsonObject x = o("buyer_id", me.get("id"), "seller_id", g.get("user_id"), "goods_id", g.get("id"), "buy_count", count,
                "intention_money", per, "total_amount", Math.round(per * count * 100) / 100.0, "price", Store.dbl(g, "price"),
                "buy_price", Store.dbl(g, "price"), "reality_buy_count", 0, "reality_amount", 0, "payment_status", 0, "settlement_state", 0,
                "rec_state", 0, "delete_status", 0, "evaluate_state", 0, "offline_pay", false, "transport_type",
                Kit.blank(q.str("transport_type")) ? "self" : q.str("transport_type"), "coal_mine_name", str(g, "coal_mine"));
        for (String f : new String[]{"name", "coal_mine", "coal_variety", "coal_norm", "energy_ar", "sulfur_ar", "ashes_ar", "volatile_ar",
                "moisture_mt", "moisture_mad", "carbon_ar", "caking_index", "thickness_colloidal_matter_layer"})
            if (g.has(f)) x.add(f, g.get(f));
        for (String f : new String[]{"rec_name", "rec_mobile", "rec_province", "rec_city", "rec_area", "rec_address"}) x.addProperty(f, str(a, f));
        Kit.add("yun_orders", "YT", x);
        x.addProperty("order_no", str(x, "id_no"));
        g.addProperty("sold", Store.dbl(g, "sold") + count);
        tell(x, "新的云交易订单，待付意向金");
        return o("order_id_no", str(x, "id_no"), "order_no", str(x, "order_no"), "buy_count", (long) count, "total_amount",
                (long) Store.dbl(x, "total_amount"), "coal_mine", str(g, "coal_mine"), "coal_norm", str(g, "coal_norm"), "coal_variety", str(g, "coal_variety"));
    }

    /** "seller_order" or "buyer_order" for a party of the order, else null. */
    private static String side(JsonObject x, int me) {
        return num(x, "seller_id") == me ? "seller_order" : num(x, "buyer_id") == me ? "buyer_order" : null;
    }

    /** Whether the user's order list of a state (pay, settlement, rec; else all) holds the order. */
    private static boolean inList(JsonObject x, int me, String st) {
        if (side(x, me) == null || hidden(x, me)) return false;
        int pay = num(x, "payment_status"), set = num(x, "settlement_state");
        boolean live = num(x, "delete_status") == 0;
        return st.equals("pay") ? live && pay == 0 : st.equals("settlement") ? live && pay == 1 && set == 0
                : !st.equals("rec") || live && pay == 1 && set == 10 && num(x, "rec_state") == 0;
    }

    private static boolean hidden(JsonObject x, int me) {
        return x.has("hidden_for") && x.getAsJsonArray("hidden_for").contains(new JsonPrimitive(me));
    }

    /** The order of the request's id_no in which the signed-in user is a party (of the given side, when named). */
    private static JsonObject order(Req q, String as) throws Fail {
        int me = q.myId();
        JsonObject x = Kit.byNo("yun_orders", q.need("id_no"));
        if (x == null || side(x, me) == null || hidden(x, me) || as != null && num(x, as) != me) throw Fail.none("订单");
        return x;
    }

    private static JsonObject open(Req q, String as) throws Fail {
        JsonObject x = order(q, as);
        if (num(x, "delete_status") != 0) throw new Fail(20020, "订单已取消");
        return x;
    }

    private static JsonObject refundable(Req q) throws Fail {
        JsonObject x = open(q, "seller_id");
        if (num(x, "rec_state") != 1 || num(x, "settlement_state") != 10) throw new Fail(20020, "该订单不是待退款状态");
        return x;
    }

    private static JsonObject view(JsonObject x, int me) {
        JsonObject v = Store.typed(Store.without(x, "hidden_for"), ORDER, false);
        v.addProperty("order_type", side(x, me));
        // an indicator kept as text reads "-" when blank, as the screens expect
        for (String f : new String[]{"caking_index", "thickness_colloidal_matter_layer"}) if (Kit.blank(str(x, f))) v.addProperty(f, "-");
        JsonObject other = Kit.user(num(x, "seller_id") == me ? num(x, "buyer_id") : num(x, "seller_id"));
        JsonObject auth = other != null && other.has("company_auth") ? other.getAsJsonObject("company_auth") : new JsonObject();
        v.addProperty("mobile", str(other, "mobile"));
        v.addProperty("user_mobile", str(other, "mobile"));
        v.addProperty("user_company_name", Kit.company(other));
        v.addProperty("user_identity", other == null ? "normal" : str(other, "user_identity"));
        v.add("user_company", o("name", Kit.company(other), "province", str(auth, "province"), "city", str(auth, "city"), "area", str(auth, "area"),
                "address", str(auth, "address"), "business_license", str(auth, "file_name"), "company_role", str(other, "user_identity")));
        return v;
    }

    /**
     * Moves a wallet and marks the ledger line as cloud trading (the supply trans-log lists it), type 8 with the
     * history bill's action: 30001 the intention money received, 30006 its refund paid.
     */
    private static void ledger(int user, double amount, String what, JsonObject x) {
        Kit.credit(user, amount, amount >= 0 ? 30001 : 30006, what, str(x, "id_no"));
        List<JsonObject> l = Kit.db().table("ledger");
        if (l.isEmpty()) return;
        l.get(l.size() - 1).addProperty("kind", "yun_trading");
        l.get(l.size() - 1).addProperty("type", 8);
    }

    private static void tell(JsonObject x, String title) {
        for (String s : new String[]{"buyer_id", "seller_id"})
            Home.notify(num(x, s), "orders", title, "云交易订单" + str(x, "id_no") + title, "yun_order", String.valueOf(x.get("id")), str(x, "id_no"));
    }
}
