// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * Part of issue 11: the wallet's cards and ledger ("ledger": what moved a balance), the coin
 * wallet (user field mei_coin, "coin_log"), payment orders ("payments": made here, answered
 * unpaid, since the payment services are stand-ins), coupons, points, invoices, the financing
 * request and the company and dealer verification.
 */
final class Money {
    private Money() {
    }

    static void register() {
        // ---- bank cards and real-name check ----
        on("POST", "/v1/accounts/bind/check", q -> {
            JsonObject u = q.me();
            String card = q.need("card_no"), idNo = q.need("id_no");
            if (!idNo.matches("\\d{17}[\\dXx]")) throw Fail.bad("身份证号格式有误");
            u.addProperty("real_name", q.need("name"));
            u.addProperty("id_card", idNo);
            u.addProperty("id_photo", q.str("id_photo"));
            addCard(u, card, q.need("mobile"));
            return null;
        });
        on("GET", "/v1/accounts/bind/card_name", q -> {
            JsonObject u = q.me();
            if (!u.has("real_name")) throw new Fail(20040, "请先完成实名认证");
            return o("name", Store.str(u, "real_name"));
        });
        on("POST", "/v1/accounts/bind/add/card", q -> {
            JsonObject u = q.me();
            if (!u.has("real_name")) throw new Fail(20040, "请先完成实名认证");
            addCard(u, q.need("card_no"), q.need("mobile"));
            return null;
        });
        on("GET", "/v1/accounts/cards", q -> cards(q.me()));
        on("DELETE", "/v1/accounts/cards", q -> {
            int id = q.needNum("card_id");
            JsonArray c = cards(q.me());
            for (int i = 0; i < c.size(); i++)
                if (Store.num(c.get(i).getAsJsonObject(), "id") == id) {
                    c.remove(i);
                    return Server.env(200, "解绑成功", null);
                }
            throw Fail.none("银行卡");
        });
        // the bank's quick payment is a payment service: its stand-in answers unpaid
        for (String p : new String[]{"/v1/trans/q/code", "/v1/trans/q/recode", "/v1/trans/q/confirm"})
            on("POST", p, q -> {
                payment(q, q.need("trans"), "bank");
                throw new Fail(20030, "银行快捷支付暂不可用，订单未支付，请使用线下转账");
            });
        // ---- ledger views ----
        on("GET", "/v1/accounts/payments", q -> o("pays_trans_log", Store.page(payments(q.myId()), q)));
        on("GET", "/v5/u/pays-account-log", q -> {
            String state = q.str("state");
            List<JsonObject> l = ledger(q, "all".equals(state) || Kit.blank(state) ? null : state);
            JsonObject r = sums(q, l);
            // the history bill shows a signed count, and a line of an order (a cloud line, type 8, its state) that the order exists
            for (com.google.gson.JsonElement e : r.getAsJsonArray("pays_trans_log")) {
                JsonObject x = e.getAsJsonObject(), ord = target(Store.str(x, "order_id_no"));
                if (!x.get("add").getAsBoolean()) x.addProperty("count", -Store.dbl(x, "count"));
                if (ord == null) continue;
                x.addProperty("order_exist", true);
                x.addProperty("settlement_state", Store.num(ord, "settlement_state"));
                x.addProperty("refund_amount", Store.dbl(ord, "refund_amount"));
            }
            return r;
        });
        on("GET", "/v5/u/supply-yun-trading/trans-log", q -> {
            List<JsonObject> l = ledger(q, "yun-trading".equals(q.str("trade_type")) ? "yun_trading" : "supply");
            JsonObject r = sums(q, l);
            // the trading data read the sums in and out as whole yuan, the profit as that of the orders, and each line's order
            for (String k : new String[]{"income", "expenditure"}) r.addProperty(k, (long) Store.dbl(r, k));
            double profit = 0;
            for (JsonObject x : l) {
                JsonObject ord = target(Store.str(x, "order_id_no"));
                if (ord != null) profit += Store.dbl(deal(ord), "profit");
            }
            r.addProperty("profit", profit);
            for (com.google.gson.JsonElement e : r.getAsJsonArray("pays_trans_log")) {
                JsonObject x = e.getAsJsonObject(), ord = target(Store.str(x, "order_id_no"));
                if (ord == null) continue;
                x.addProperty("order_exist", true);
                x.add("order", deal(ord));
            }
            return r;
        });
        // ---- payment orders: made here, never paid by the stand-in services ----
        for (String p : new String[]{"/v1/alipay/app/pay/str", "/v3/alipay/app-ym56/str"})
            on("POST", p, q -> "alipay_sdk=stand-in&out_trade_no=" + payment(q, q.need("trans"), "alipay").get("trans").getAsString()
                    + "&total_amount=" + Store.str(Kit.db().first("payments", "trans", q.need("trans")), "amount"));
        for (String p : new String[]{"/v1/wechatpay/app/pay/unified", "/v3/wechat/app-ym56"})
            on("POST", p, q -> wx(payment(q, q.need("trans"), "wechat")));
        on("POST", "/v5/goods-mall-order/chinapay-payapi", q -> chinaPay(payment(q, q.need("trans"), "chinapay")));
        on("POST", "/v5/yun-trading-order/china-pay", q -> chinaPay(payment(q, q.need("id_no"), "chinapay")));
        for (String p : new String[]{"/v1/alipay/pay/query", "/v1/wechatpay/pay/query", "/v3/alipay/ym56-query",
                "/v3/wechat/ym56-query", "/v5/goods-mall-order/chinapay-queryapi", "/v5/yun-trading-order/china-pay-query"})
            on("POST", p, q -> {
                q.me();
                String t = q.str("trans") != null ? q.str("trans") : q.need("id_no");
                if (!paid(t)) throw new Fail(20030, "订单未支付");
                return Server.env(200, "支付成功", null);
            });
        // ---- coin wallet ----
        on("GET", "/v5/my-wallet/mei-coin", q -> coins(q.me()));
        on("POST", "/v5/mei-coin/wechat-pay/user-info", q -> {
            q.me();
            // WeChat's code exchange is out of reach: the code stands for the WeChat account itself
            JsonObject a = account("wechat", q.need("code"));
            return o("id", a.get("id"), "nick_name", Store.str(a, "nick_name"));
        });
        on("POST", "/v5/mei-coin/wechat-pay/binding", q -> {
            JsonObject u = q.me();
            Accounts.checkCode(Store.str(u, "mobile"), "mei_bin_wechat_binding", q.str("v_code"));
            JsonObject a = Kit.db().need("pay_accounts", q.needNum("id"), "微信账号");
            u.addProperty("wechat_app_id", String.valueOf(a.get("id")));
            u.addProperty("wechat_app_nick_name", Store.str(a, "nick_name"));
            return coins(u);
        });
        on("POST", "/v5/mei-coin/alipay/binding", q -> {
            JsonObject u = q.me();
            Accounts.checkCode(Store.str(u, "mobile"), "mei_coin_alipay_binding", q.str("v_code"));
            JsonObject a = account("alipay", q.need("ali_id"));
            u.addProperty("alipay_id", String.valueOf(a.get("id")));
            u.addProperty("alipay_nick_name", q.need("name"));
            return coins(u);
        });
        on("DELETE", "/v5/mei-coin/cancel-binding", q -> {
            JsonObject u = q.me();
            String id = q.need("id");
            boolean any = false;
            for (String k : new String[]{"wechat_app", "alipay"})
                if (id.equals(Store.str(u, k + "_id"))) {
                    u.remove(k + "_id");
                    u.remove(k + "_nick_name");
                    any = true;
                }
            if (!any) throw Fail.none("绑定账号");
            return null;
        });
        on("POST", "/v5/mei-coin/wechat-pay/withdrawal", q -> withdraw(q, "wechat_app"));
        on("POST", "/v5/mei-coin/alipay/withdrawal", q -> withdraw(q, "alipay"));
        // The order string holds only the payment number and amount, with no app_id, biz_content
        // or sign, so it is not the signed order string that Alipay's app payment expects, and the
        // app cannot pay with it.
        on("POST", "/v5/mei-coin/alipay/recharge", q -> "alipay_sdk=stand-in&out_trade_no="
                + topUp(q).get("trans").getAsString() + "&total_amount=" + Store.money(q.dbl("amount", 0)));
        on("POST", "/v5/mei-coin/wechat-pay/recharge-app", q -> wx(topUp(q)));
        on("GET", "/v5/mei-coin/recharge-withdrawal", q -> {
            int me = q.myId();
            String type = q.str("type"), from = q.str("start_time"), to = q.str("end_time");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : Kit.rows("coin_log", c -> Store.num(c, "user_id") == me && Store.num(c, "action") >= 20000))
                if ((Kit.blank(type) || type.equals(Store.str(c, "type"))) && inRange(c, from, to))
                    l.add(Store.typed(c, "action:i amount:i c_time", true));
            return o("data", Store.page(l, q));
        });
        on("GET", "/v5/mei-coin/reward-profit", q -> {
            JsonObject u = q.me();
            int me = Store.num(u, "id");
            String type = String.valueOf(q.str("type"));
            // profit: rewards received (action 3); reward: rewards given; community_top: coins paid to pin posts (action 4)
            List<JsonObject> l = new ArrayList<>();
            double sum = 0;
            for (JsonObject c : Kit.rows("coin_log", c -> type.equals("reward") ? Store.num(c, "action") == 3 && Store.num(c, "from_id") == me
                    : Store.num(c, "user_id") == me && Store.num(c, "action") == (type.equals("community_top") ? 4 : 3))) {
                sum += Store.dbl(c, "mei_coin");
                // the income list reads its coins in yuan (a hundred coins each) and shows them times 100
                JsonObject v = c.deepCopy();
                if (type.equals("profit")) v.addProperty("mei_coin", Store.dbl(c, "mei_coin") / 100);
                l.add(v);
            }
            // the header: the sum of the listed rows, in their unit
            return o("mei_coin", type.equals("profit") ? sum / 100 : sum, "data", Store.page(l, q));
        });
        // ---- coupons ----
        on("POST", "/v5/user-coupon/receive", q -> {
            int me = q.myId();
            JsonObject c = Kit.db().need("coupons", q.needNum("id"), "优惠券");
            if (taken(me, c) != null) throw new Fail(20050, "已领取过该优惠券");
            if (expired(c)) throw new Fail(20051, "优惠券已过期");
            Kit.db().insert("user_coupons", o("user_id", me, "coupon_id", c.get("id"), "is_use", false, "c_time", Store.now()));
            return Server.env(200, "领取成功", null);
        });
        on("GET", "/v5/user-coupon/list", q -> {
            int me = q.myId(), seller = q.num("seller_id", 0);
            String type = String.valueOf(q.str("type"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject uc : Kit.rows("user_coupons", x -> Store.num(x, "user_id") == me)) {
                JsonObject c = Kit.db().find("coupons", Store.num(uc, "coupon_id"));
                boolean used = uc.get("is_use").getAsBoolean(), old = expired(c), all = "all".equals(Store.str(c, "coupon_type"));
                boolean keep = type.equals("used") ? used : type.equals("expired") ? !used && old : !used && !old;
                // a site-wide coupon ("all") goes with a seller's coupons of any kind
                if (keep && (seller == 0 || all || Store.num(c, "seller_id") == seller)
                        && (Kit.blank(q.str("coupon_type")) || all || q.str("coupon_type").equals(Store.str(c, "coupon_type")))) {
                    JsonObject v = coupon(c);
                    // asked for a seller's order, it is offered as that seller's (the order screen keeps the coupons of the seller's name)
                    if (all && seller != 0) v.addProperty("company_name", Kit.company(Kit.user(seller)));
                    v.addProperty("is_use", used);
                    l.add(v);
                }
            }
            return o("total", l.size(), "data", Store.page(l, q));
        });
        on("GET", "/v5/user-coupon/un-received", q -> {
            int me = q.myId(), seller = q.num("seller_id", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : Kit.db().table("coupons"))
                if (!expired(c) && (seller == 0 || Store.num(c, "seller_id") == seller)) {
                    JsonObject v = coupon(c);
                    v.addProperty("received", taken(me, c) != null);
                    l.add(v);
                }
            return o("total", l.size(), "data", Store.page(l, q));
        });
        Server.extend("user_info", q -> {
            int me = q.myId();
            return o("coupon_count", Kit.db().where("user_coupons", x -> Store.num(x, "user_id") == me && !x.get("is_use").getAsBoolean()
                    && !expired(Kit.db().find("coupons", Store.num(x, "coupon_id")))).size());
        });
        // coupons the user (or a guest) can still receive
        Server.extend("home", q -> {
            JsonObject u = q.user();
            return o("new_user_coupon", Kit.db().where("coupons", c -> !expired(c) && (u == null || taken(Store.num(u, "id"), c) == null)).size());
        });
        // ---- points ----
        on("GET", "/v5/bonus-points/user-bonus-points", q -> {
            JsonObject u = q.me();
            JsonObject r = o("user_bonus_points", Store.num(u, "bonus_points"), "sign_in", Store.today().equals(Store.str(u, "sign_in_day")),
                    "sign_in_days", Store.num(u, "sign_in_days"), "bonus_points_mall", Store.page(pointGoods(), 1, 4));
            for (String t : new String[]{"browse", "comment", "point", "release", "share"}) r.addProperty(t, claimed(u, t));
            return r;
        });
        on("POST", "/v5/bonus_points/user-sign-in", q -> {
            JsonObject u = q.me();
            if (Store.today().equals(Store.str(u, "sign_in_day"))) throw new Fail(20060, "今天已签到");
            u.addProperty("sign_in_days", Kit.daysAgo(1).equals(Store.str(u, "sign_in_day")) ? Store.num(u, "sign_in_days") + 1 : 1);
            u.addProperty("sign_in_day", Store.today());
            // as the screen's five cells show: +1 a day, +5 on every fifth day in a row
            points(u, Store.num(u, "sign_in_days") % 5 == 0 ? 5 : 1, "每日签到");
            return Server.env(200, "签到成功", null);
        });
        on("POST", "/v5/bonus-points/get-bonus-points", q -> {
            JsonObject u = q.me();
            String task = q.need("task");
            if (claimed(u, task)) throw new Fail(20061, "今日已领取");
            u.addProperty("task_" + task, Store.today());
            points(u, 1, "完成任务");
            return null;
        });
        on("GET", "/v5/bonus-points/mall-goods-app", q -> Store.page(pointGoods(), q));
        on("GET", "/v5/bonus-points/mall-goods-info", q -> {
            JsonObject g = Kit.db().need("points_goods", q.needNum("id"), "商品").deepCopy();
            g.addProperty("exchange_number", String.valueOf(Kit.db().where("points_orders", x -> Store.num(x, "goods_id") == Store.num(g, "id")).size()));
            return g;
        });
        on("POST", "/v5/bonus-points/mall-exchange", q -> {
            JsonObject u = q.me();
            JsonObject g = Kit.db().need("points_goods", q.needNum("id"), "商品");
            int cost = Store.num(g, "bonus_points");
            if (Store.num(g, "count") <= 0) throw new Fail(20062, "商品已兑完");
            if (Store.num(u, "bonus_points") < cost) throw new Fail(20063, "积分不足");
            g.addProperty("count", Store.num(g, "count") - 1);
            points(u, -cost, "兑换" + Store.str(g, "goods_name"));
            Kit.db().insert("points_orders", o("user_id", u.get("id"), "goods_id", g.get("id"), "goods_name", Store.str(g, "goods_name"),
                    "goods_img", Store.str(g, "goods_img"), "bonus_points", cost, "mobile", q.str("mobile"), "c_time", Store.now()));
            return Server.env(200, "兑换成功", null);
        });
        on("GET", "/v5/bonus-points/mall-order", q -> {
            int me = q.myId();
            return o("data", Store.page(Kit.rows("points_orders", x -> Store.num(x, "user_id") == me), q));
        });
        on("GET", "/v5/bonus-points/bonus-points-log", q -> {
            int me = q.myId();
            return o("data", Store.page(Kit.rows("points_log", x -> Store.num(x, "user_id") == me), q));
        });
        // ---- invoices, financing, verification ----
        on("GET", "/v1/pay/invoice-info", q -> {
            int me = q.myId();
            JsonObject i = Kit.db().first("invoices", "order_no", q.need("order_no"));
            if (i == null) {
                List<JsonObject> last = Kit.rows("invoices", x -> Store.num(x, "user_id") == me);
                i = last.isEmpty() ? new JsonObject() : last.get(0);
            }
            return o("invoice", i);
        });
        on("POST", "/v1/pay/apply-invoice", q -> {
            int me = q.myId();
            String no = q.need("order_no");
            JsonObject ord = Kit.db().first("gp_orders", "order_no", no);
            if (ord == null) ord = Kit.db().first("orders", "order_no", no);
            if (ord == null || Store.num(ord, "buyer_id") != me) throw Fail.none("订单");
            if (Store.num(ord, "payment_status") != 1) throw new Fail(20070, "订单付款后才能开票");
            q.need("invoice_header");
            JsonObject i = Kit.db().first("invoices", "order_no", no);
            if (i == null) i = Kit.db().insert("invoices", o("user_id", me, "gp_order_id", ord.get("id")));
            Kit.fill(i, q, "id");
            ord.addProperty("invoice_status", true);
            return Store.str(i, "id");
        });
        on("POST", "/v1/quick-financial/submit", q -> {
            for (String f : new String[]{"company_name", "amount", "name", "mobile"}) q.need(f);
            Kit.db().insert("financing", Kit.fill(o("user_id", q.myId(), "c_time", Store.now()), q, "id"));
            return null;
        });
        on("GET", "/v1/company/auth", q -> {
            JsonObject u = q.me();
            JsonObject a = u.has("company_auth") ? u.getAsJsonObject("company_auth").deepCopy() : new JsonObject();
            // before the first application: no licence file yet, the role is the user's identity
            if (!a.has("file_name")) a.addProperty("file_name", "");
            if (!a.has("company_role")) a.addProperty("company_role", Store.str(u, "user_identity"));
            a.addProperty("review_status", Store.num(u, "review_status"));
            // -100: no dealer application yet
            a.addProperty("supply_state", u.has("supply_state") ? Store.num(u, "supply_state") : -100);
            for (String k : new String[]{"open_account_bank", "open_account_number"}) if (u.has(k)) a.add(k, u.get(k));
            return a;
        });
        on("POST", "/v1/company/auth", q -> {
            JsonObject u = q.me();
            q.need("name");
            q.need("file_name");
            if (Store.num(u, "review_status") == 1) throw new Fail(20071, "企业已认证");
            u.add("company_auth", Kit.fill(new JsonObject(), q, "id"));
            u.addProperty("company_name", q.need("name"));
            // the operators review it: 0 is under review
            u.addProperty("review_status", 0);
            return null;
        });
        for (String m : new String[]{"POST", "PUT"})
            on(m, "/v4/company-supply/auth", q -> {
                JsonObject u = q.me();
                if (Store.num(u, "review_status") != 1) throw new Fail(20072, "请先完成企业认证");
                u.addProperty("open_account_bank", q.need("open_account_bank"));
                u.addProperty("open_account_number", q.need("open_account_number"));
                u.addProperty("supply_state", 1);
                return null;
            });
    }

    // ---- helpers ----

    static JsonArray cards(JsonObject u) {
        if (!u.has("cards")) u.add("cards", new JsonArray());
        return u.getAsJsonArray("cards");
    }

    private static void addCard(JsonObject u, String card, String mobile) throws Fail {
        if (!card.matches("\\d{12,19}")) throw Fail.bad("银行卡号格式有误");
        for (com.google.gson.JsonElement c : cards(u))
            if (card.equals(Store.str(c.getAsJsonObject(), "card_no"))) throw new Fail(20041, "该银行卡已绑定");
        String[][] banks = {{"6222", "中国工商银行", "ICBC"}, {"6217", "中国建设银行", "CCB"}, {"6228", "中国农业银行", "ABC"},
                {"6216", "中国银行", "BOC"}, {"6225", "招商银行", "CMB"}};
        String[] b = {"", "银行卡", "BANK"};
        for (String[] x : banks) if (card.startsWith(x[0])) b = x;
        int id = Kit.db().insert("card_ids", o("user_id", u.get("id"))).get("id").getAsInt();
        // bank_no is the bank's code, as the app's card list and BankUtil read it
        cards(u).add(o("id", id, "card_no", card, "bank_no", b[2], "bank_name", b[1], "shortName", b[2], "mobile", mobile,
                "card_number", "**** **** **** " + card.substring(card.length() - 4)));
    }

    /**
     * The signed-in user's ledger lines, newest first: all (kind null), the settled (state 1) or in process (state 0),
     * the refunds (actions 30005, 30006), or those of one kind. A line of an order that is settled (settlement_state)
     * takes its state from the order: settled at 1, in process at 0 or 10.
     */
    private static List<JsonObject> ledger(Req q, String kind) throws Fail {
        int me = q.myId();
        String from = q.str("start_time"), to = q.str("end_time");
        return Kit.rows("ledger", x -> Store.num(x, "user_id") == me && (kind == null
                || (kind.equals("settlement") ? state(x) == 1 : kind.equals("process") ? state(x) == 0
                : kind.equals("refund") ? Store.num(x, "action") == 30005 || Store.num(x, "action") == 30006 : kind.equals(Store.str(x, "kind"))))
                && inRange(x, from, to));
    }

    private static int state(JsonObject x) {
        JsonObject ord = target(Store.str(x, "order_id_no"));
        return ord == null || !ord.has("settlement_state") ? Store.num(x, "state") : Store.num(ord, "settlement_state") == 1 ? 1 : 0;
    }

    private static JsonObject sums(Req q, List<JsonObject> l) throws Fail {
        double in = 0, out = 0;
        for (JsonObject x : l) {
            if (x.get("add").getAsBoolean()) in += Store.dbl(x, "count");
            else out += Store.dbl(x, "count");
        }
        double bal = Store.dbl(q.me(), "balance");
        return o("balance", (int) bal, "income", Store.money(in), "expenditure", Store.money(out), "total", l.size(),
                "profit", in - out, "all_money_amount", in, "offline_money_amount", in, "online_money_amount", 0,
                "pays_trans_log", Store.page(l, q));
    }

    /** Whether the line's time lies from `from` up to `to`, each a date or a month (yyyy-MM); a month alone is that month. */
    private static boolean inRange(JsonObject x, String from, String to) {
        String t = String.valueOf(Store.str(x, "c_time"));
        if (Kit.blank(from) && to != null && to.length() == 7) from = to;
        return (Kit.blank(from) || t.compareTo(from) >= 0) && (Kit.blank(to) || t.substring(0, Math.min(to.length(), t.length())).compareTo(to) <= 0);
    }

    /** The order tables with the field of their numbers. */
    private static final String[][] ORDERS = {{"orders", "order_no"}, {"gp_orders", "order_no"}, {"yun_orders", "id_no"}, {"truck_orders", "id_no"}};

    /** The order a payment is for, by its number, in any of the order tables; null when none. */
    static JsonObject target(String trans) {
        for (String[] t : ORDERS) {
            JsonObject r = Kit.db().first(t[0], t[1], trans);
            if (r != null) return r;
        }
        return null;
    }

    /**
     * An order (mall or cloud) as the trading data read it: its buyer, goods, prices and profit, what the goods sold
     * for (a cloud order's once settled) less their purchase price.
     */
    private static JsonObject deal(JsonObject ord) {
        JsonObject b = Kit.user(Store.num(ord, "buyer_id")), v = Store.typed(ord, "order_no c_time buy_count:d buy_price coal_mine_name coal_variety coal_norm", true);
        boolean cloud = ord.has("intention_money");
        double cost = Store.dbl(Kit.db().find("goods", Store.num(ord, cloud ? "goods_id" : "sale_goods_id")), "purchase_price");
        String name = Kit.company(b);
        v.addProperty("buyer_name", name == null ? "" : name);
        v.addProperty("buyer_mobile", Store.str(b, "mobile"));
        v.addProperty("purchase_price", Store.money(cost));
        v.addProperty("profit", Store.money(Store.dbl(ord, cloud ? "reality_amount" : "total_amount") - cost * Store.dbl(ord, cloud ? "reality_buy_count" : "buy_count")));
        return v;
    }

    /** What the user paid for orders (any table), newest first. */
    private static List<JsonObject> payments(int me) {
        List<JsonObject> l = new ArrayList<>();
        for (String[] t : ORDERS)
            for (JsonObject x : Kit.db().where(t[0], x -> Store.num(x, "buyer_id") == me && x.has("pays_time")))
                l.add(o("c_time", Store.str(x, "pays_time"), "remark", "订单" + Store.str(x, t[1]) + "付款", "count", Store.dbl(x, "total_amount")));
        l.sort((a, b) -> Store.str(b, "c_time").compareTo(Store.str(a, "c_time")));
        return l;
    }

    static boolean paid(String trans) {
        JsonObject t = target(trans);
        return t != null && Store.num(t, "payment_status") == 1;
    }

    /** Makes (or reuses) the unpaid payment order for an order of the signed-in user. */
    private static JsonObject payment(Req q, String trans, String channel) throws Fail {
        int me = q.myId();
        JsonObject t = target(trans);
        if (t == null || Store.num(t, "buyer_id") != me) throw Fail.none("订单");
        if (Store.num(t, "payment_status") == 1) throw new Fail(20033, "订单已支付");
        JsonObject p = Kit.db().first("payments", "trans", trans);
        if (p == null) p = Kit.db().insert("payments", o("trans", trans, "user_id", me, "state", 0, "c_time", Store.now()));
        p.addProperty("channel", channel);
        p.addProperty("amount", Store.money(Store.dbl(t, "total_amount")));
        return p;
    }

    private static JsonObject topUp(Req q) throws Fail {
        double amount = q.dbl("amount", 0);
        if (amount <= 0) throw Fail.bad("请输入充值金额");
        JsonObject p = Kit.db().insert("payments", o("user_id", q.myId(), "state", 0, "kind", "mei_coin", "amount", Store.money(amount), "c_time", Store.now()));
        p.addProperty("trans", "MC" + Store.today().replace("-", "") + String.format("%05d", p.get("id").getAsInt()));
        return p;
    }

    private static JsonObject wx(JsonObject p) {
        // The app ids and sign are fixed text and the prepay id is only the payment number with a
        // prefix, whereas WeChat Pay's app parameters carry a prepay id issued by WeChat and a
        // sign computed over the other fields.
        return o("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + Store.str(p, "trans"), "noncestr", Long.toHexString(System.nanoTime()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "stand-in");
    }

    private static JsonObject chinaPay(JsonObject p) {
        return o("version", "20150922", "busiType", "0001", "merId", "stand-in", "merOrderNo", Store.str(p, "trans"),
                "orderAmt", String.valueOf(Math.round(Store.dbl(p, "amount") * 100)), "tranDate", Store.today().replace("-", ""),
                "tranTime", Store.now().substring(11).replace(":", ""), "merBgUrl", "", "merPageUrl", "", "remoteAddr", "", "signature", "stand-in");
    }

    private static JsonObject coins(JsonObject u) {
        JsonObject w = Store.typed(u, "mei_coin:i", true);
        // an unbound account has empty text
        for (String k : new String[]{"alipay_id", "alipay_nick_name", "wechat_app_id", "wechat_app_nick_name"})
            w.addProperty(k, u.has(k) ? Store.str(u, k) : "");
        w.addProperty("user_avatar", Store.str(u, "avatar"));
        // withdrawable: the rewards received less what was withdrawn
        int plus = 0;
        for (JsonObject c : Kit.db().where("coin_log", c -> Store.num(c, "user_id") == Store.num(u, "id")))
            plus += Store.num(c, "action") == 3 ? Store.num(c, "amount") : Store.num(c, "action") == 20001 ? -Store.num(c, "amount") : 0;
        w.addProperty("plus_mei_coin", plus);
        return w;
    }

    private static JsonObject account(String kind, String key) {
        JsonObject a = null;
        for (JsonObject x : Kit.db().table("pay_accounts"))
            if (kind.equals(Store.str(x, "kind")) && key.equals(Store.str(x, "key"))) a = x;
        if (a == null) a = Kit.db().insert("pay_accounts", o("kind", kind, "key", key));
        a.addProperty("nick_name", (kind.equals("wechat") ? "微信用户" : "支付宝用户") + a.get("id"));
        return a;
    }

    private static Object withdraw(Req q, String via) throws Fail {
        JsonObject u = q.me();
        if (!u.has(via + "_id")) throw new Fail(20042, "请先绑定提现账号");
        int amount = q.num("amount", 0);
        if (amount <= 0) throw Fail.bad("请输入提现数量");
        if (amount > Store.num(u, "mei_coin")) throw new Fail(20031, "美币余额不足");
        u.addProperty("mei_coin", Store.num(u, "mei_coin") - amount);
        // the payout itself goes through the payment service: it stays pending here
        // 20001 is a withdrawal in the wallet bill (20000 a recharge)
        Kit.db().insert("coin_log", o("user_id", u.get("id"), "action", 20001, "type", "withdrawal", "amount", amount,
                "state", 0, "to", via, "c_time", Store.now()));
        return Server.env(200, "提现申请已提交", null);
    }

    private static JsonObject taken(int me, JsonObject c) {
        for (JsonObject x : Kit.db().table("user_coupons"))
            if (Store.num(x, "user_id") == me && Store.num(x, "coupon_id") == Store.num(c, "id")) return x;
        return null;
    }

    private static boolean expired(JsonObject c) {
        return c == null || !(c.has("everlasting") && c.get("everlasting").getAsBoolean())
                && String.valueOf(Store.str(c, "end_time")).compareTo(Store.today()) < 0;
    }

    /** A seller's unexpired coupons of a kind as a detail page offers them: amounts ("coupon") and rows ("coupon_data"). */
    static JsonObject offered(JsonObject viewer, int seller, String type) {
        JsonArray amounts = new JsonArray(), rows = new JsonArray();
        for (JsonObject c : Kit.db().table("coupons"))
            if (!expired(c) && Store.num(c, "seller_id") == seller && type.equals(Store.str(c, "coupon_type"))) {
                JsonObject v = coupon(c);
                v.addProperty("received", viewer != null && taken(Store.num(viewer, "id"), c) != null);
                amounts.add(String.valueOf(Store.num(c, "minus_number")));
                rows.add(v);
            }
        return o("coupon", amounts, "coupon_data", rows);
    }

    /**
     * Applies coupon id (0: none) to a new order of a kind (sale, group): the user's received, unused and unexpired
     * coupon of the order's seller and kind, or a site-wide one ("all"), for at least its tons. It is marked used and
     * its amount taken off the total.
     */
    static void useCoupon(int me, int id, JsonObject ord, String type) throws Fail {
        if (id == 0) return;
        JsonObject c = Kit.db().find("coupons", id), mine = c == null ? null : taken(me, c);
        if (mine == null || mine.get("is_use").getAsBoolean() || expired(c) || !"all".equals(Store.str(c, "coupon_type"))
                && (!type.equals(Store.str(c, "coupon_type")) || Store.num(c, "seller_id") != Store.num(ord, "seller_id"))
                || Store.dbl(ord, "buy_count") < Store.num(c, "over_number"))
            throw new Fail(20025, "优惠券不可用");
        mine.addProperty("is_use", true);
        ord.addProperty("coupon_id", id);
        ord.addProperty("coupon_price", Store.num(c, "minus_number"));
        ord.addProperty("total_amount", Store.money(Math.max(0, Store.dbl(ord, "total_amount") - Store.num(c, "minus_number"))));
    }

    private static JsonObject coupon(JsonObject c) {
        JsonObject v = Store.typed(c, "id:i name company_name coupon_type start_time end_time everlasting:b minus_number:i over_number:i seller_id:i", true);
        JsonObject s = Kit.user(Store.num(c, "seller_id"));
        if (s != null) v.addProperty("company_name", Store.str(s, "company_name"));
        return v;
    }

    private static List<JsonObject> pointGoods() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : Kit.db().table("points_goods")) l.add(Store.typed(g, "id:i goods_name goods_img bonus_points:i delete:i", true));
        return l;
    }

    private static boolean claimed(JsonObject u, String task) {
        return Store.today().equals(Store.str(u, "task_" + task));
    }

    static void points(JsonObject u, int amount, String what) {
        u.addProperty("bonus_points", Store.num(u, "bonus_points") + amount);
        Kit.db().insert("points_log", o("user_id", u.get("id"), "amount", amount, "detailed", what, "c_time", Store.now()));
    }
}
