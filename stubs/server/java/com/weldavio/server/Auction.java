// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.num;
import static com.weldavio.server.Store.o;
import static com.weldavio.server.Store.str;

/**
 * Part of issue 11: coal auctions the operators publish (seed "auctions", their times given in
 * hours from the server's start). A bidder files the company's information ("auction_filings",
 * which also gets the bidder's 6-digit trade code) and a margin voucher per auction
 * ("auction_ensures"); both wait for the operators' review (state 0; 1 passed, -1 rejected).
 * A bid ("auction_bids") needs both passed, the trade code checked just before, and at least the
 * current price plus the step.
 */
final class Auction {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ITEM = "id:i auction_number coal_mine coal_variety coal_norm company mobile place total_count:i "
            + "beginning_price:d add_price:d ensure_price:i energy:i sulfur:d ashes:d volatile:d moisture:d start_time end_time "
            + "receive_start_time receive_end_time c_time";

    private Auction() {
    }

    static void register() {
        for (JsonObject a : Kit.db().table("auctions"))
            for (String f : new String[]{"start", "end", "receive_start", "receive_end"})
                if (a.has(f + "_in_hours")) a.addProperty(f + "_time", time(a.get(f + "_in_hours").getAsDouble()));
        on("GET", "/v4/auction/auction-activity", q -> {
            String st = String.valueOf(q.str("status"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : Kit.rows("auctions", a -> Kit.has(a, "auction_number", q.str("keys")) || Kit.has(a, "coal_mine", q.str("keys")))) {
                int s = state(a);
                if (st.equals("wait") && s != 0 || st.equals("ing") && s != 1 || st.equals("end") && s < 2) continue;
                JsonObject v = Store.typed(a, "id:i auction_number coal_mine coal_variety coal_norm company total_count:i beginning_price:d start_time end_time", true);
                v.addProperty("state", s);
                v.addProperty("now_price", price(a));
                v.addProperty("auction_record_count", bids(a).size());
                l.add(v);
            }
            return o("auction", Store.page(l, q));
        });
        on("GET", "/v4/auction/auction-activity-info", q -> {
            JsonObject a = Kit.db().need("auctions", q.needNum("id"), "竞拍"), u = q.user();
            JsonObject v = Store.typed(a, ITEM, true);
            v.addProperty("state", state(a));
            v.addProperty("now_price", price(a));
            v.addProperty("now_time", Store.now());
            JsonObject f = u == null ? null : filing(num(u, "id")), e = u == null ? null : ensure(num(u, "id"), str(a, "auction_number"));
            v.addProperty("auction_examine_state", f == null ? -2 : num(f, "state"));
            v.addProperty("auction_ensure_examine_state", e == null ? -2 : num(e, "state"));
            return v;
        });
        on("GET", "/v4/auction/auction-record-list", q -> {
            JsonObject a = Kit.db().need("auctions", q.needNum("id"), "竞拍");
            JsonObject u = q.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : bids(a))
                l.add(o("price", Store.dbl(b, "price"), "add_price", Store.dbl(b, "add_price"), "id_no", str(b, "id_no"),
                        "time", str(b, "c_time"), "is_you", u != null && num(b, "user_id") == num(u, "id")));
            return o("auction_record", Store.page(l, q));
        });
        on("GET", "/v4/auction/notice-info-number", q -> o("content", str(auction(q.need("auction_number")), "notice")));
        on("POST", "/v4/auction/v-code", q -> {
            JsonObject f = passed(q), a = auction(q.need("auction_number"));
            if (!q.need("v_code").equals(str(f, "trade_code"))) throw new Fail(20011, "交易码错误");
            f.addProperty("code_auction", num(a, "id"));
            f.addProperty("code_until", System.currentTimeMillis() + 10 * 60 * 1000);
            return null;
        });
        on("POST", "/v4/auction/offer", q -> {
            JsonObject f = passed(q), a = Kit.db().need("auctions", q.needNum("id"), "竞拍");
            if (state(a) != 1) throw new Fail(20090, "该竞拍不在竞价中");
            JsonObject e = ensure(q.myId(), str(a, "auction_number"));
            if (e == null || num(e, "state") != 1) throw new Fail(20091, "保证金凭证未审核通过");
            if (num(f, "code_auction") != num(a, "id") || f.get("code_until").getAsLong() < System.currentTimeMillis())
                throw new Fail(20092, "请先输入交易码");
            double now = price(a), min = now > 0 ? now + Store.dbl(a, "add_price") : Store.dbl(a, "beginning_price"), bid = q.dbl("price", 0);
            if (bid < min - 1e-9) throw new Fail(20093, "出价不能低于" + Store.money(min) + "元/吨");
            f.remove("code_auction");
            JsonObject b = Kit.add("auction_bids", "AB", o("auction_id", a.get("id"), "user_id", q.myId(), "price", bid,
                    "add_price", Math.round((bid - (now > 0 ? now : Store.dbl(a, "beginning_price"))) * 100) / 100.0));
            Home.notify(q.myId(), "systems", "出价成功", "您在竞拍" + str(a, "auction_number") + "出价" + Store.money(bid) + "元/吨", "", "", str(b, "id_no"));
            return null;
        });
        on("GET", "/v4/auction-examine/company-info", q -> {
            JsonObject f = filing(q.myId());
            if (f == null) throw Fail.none("企业备案信息");
            return Store.typed(Store.without(f, "trade_code", "code_auction", "code_until", "user_id"), "id:i state:i", false);
        });
        on("POST", "/v4/auction-examine/company-data", q -> {
            if (filing(q.myId()) != null) throw new Fail(20094, "企业信息已备案");
            // the required fields are checked before the filing is stored
            JsonObject f = o("user_id", q.myId(), "c_time", Store.now());
            file(q, f);
            Kit.db().insert("auction_filings", f);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            f.addProperty("trade_code", code);
            Server.log("SMS to " + str(q.me(), "mobile") + " (auction): trade code " + code);
            Home.notify(q.myId(), "systems", "竞拍交易码", "您的6位专属交易码为" + code + "，请妥善保管", "", "", "");
            return null;
        });
        on("POST", "/v4/auction-examine/company-edit", q -> {
            JsonObject f = filing(q.myId());
            if (f == null) throw Fail.none("企业备案信息");
            if (num(f, "state") == 1) throw new Fail(20094, "备案已审核通过");
            return file(q, f);
        });
        on("GET", "/v4/auction-examine/ensure-info", q -> {
            JsonObject e = ensure(q.myId(), q.need("auction_number"));
            if (e == null) throw Fail.none("保证金凭证");
            return Store.typed(e, "examine_img state:i", true);
        });
        on("POST", "/v4/auction-examine/ensure-data", q -> {
            JsonObject a = auction(q.need("auction_number"));
            passed(q);
            if (ensure(q.myId(), str(a, "auction_number")) != null) throw new Fail(20095, "保证金凭证已提交");
            q.need("examine_img");
            return voucher(q, Kit.db().insert("auction_ensures", o("user_id", q.myId(), "auction_number", str(a, "auction_number"))));
        });
        on("POST", "/v4/auction-examine/ensure-edit", q -> {
            JsonObject e = ensure(q.myId(), q.need("auction_number"));
            if (e == null) throw Fail.none("保证金凭证");
            if (num(e, "state") == 1) throw new Fail(20095, "保证金凭证已审核通过");
            return voucher(q, e);
        });
    }

    private static String time(double hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + (long) (hours * 3600000)));
    }

    /** 0 not started, 1 bidding, 2 stopped by the operators, 3 ended. */
    private static int state(JsonObject a) {
        String now = Store.now();
        return a.has("stopped") ? 2 : now.compareTo(str(a, "start_time")) < 0 ? 0 : now.compareTo(str(a, "end_time")) < 0 ? 1 : 3;
    }

    private static List<JsonObject> bids(JsonObject a) {
        return Kit.rows("auction_bids", b -> num(b, "auction_id") == num(a, "id"));
    }

    /** The highest bid so far, 0 without bids. */
    private static double price(JsonObject a) {
        return bids(a).stream().mapToDouble(b -> Store.dbl(b, "price")).max().orElse(0);
    }

    /** An auction by its number, or by its id (the trade-code check sends the id). */
    private static JsonObject auction(String v) throws Fail {
        JsonObject a = Kit.db().first("auctions", "auction_number", v);
        if (a == null) a = Kit.db().find("auctions", v);
        if (a == null) throw Fail.none("竞拍");
        return a;
    }

    private static JsonObject filing(int user) {
        return Kit.db().first("auction_filings", "user_id", user);
    }

    private static JsonObject ensure(int user, String number) {
        for (JsonObject e : Kit.db().where("auction_ensures", e -> num(e, "user_id") == user && number.equals(str(e, "auction_number")))) return e;
        return null;
    }

    /** The signed-in user's filing, which must have passed review. */
    private static JsonObject passed(Req q) throws Fail {
        JsonObject f = filing(q.myId());
        if (f == null || num(f, "state") != 1) throw new Fail(20096, "企业信息备案未审核通过");
        return f;
    }

    private static Object file(Req q, JsonObject f) throws Fail {
        for (String k : new String[]{"company_name", "legal_person", "contacts_name", "contacts_mobile", "business_license_img"}) q.need(k);
        Kit.fill(f, q, "id", "state", "trade_code", "code_auction", "code_until");
        f.addProperty("state", 0);
        return null;
    }

    private static Object voucher(Req q, JsonObject e) throws Fail {
        String img = q.need("examine_img");
        e.addProperty("examine_img", img.substring(img.lastIndexOf('/') + 1));
        e.addProperty("state", 0);
        e.addProperty("c_time", Store.now());
        return null;
    }
}
