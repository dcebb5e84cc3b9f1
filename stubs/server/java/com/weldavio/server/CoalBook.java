// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.num;
import static com.weldavio.server.Store.o;
import static com.weldavio.server.Store.str;

/**
 * Part of issue 11: extract-coal vouchers. A coal mine (user_identity mk_user) issues numbered
 * voucher books ("coal_books") to an information department (xxb_user); each voucher
 * ("coal_book_infos", state 0 unused, 1 used, -1 void, -2 deleted) is used by the department with
 * the load's price and weight, which the settlement centre sums up. A book is 1 once none of its
 * vouchers is left unused.
 */
final class CoalBook {
    private static final String INFO = "id:i state:i coal_book_no car_time car_number customer_name customer_mobile driver_name "
            + "driver_mobile norm price:d weight:d amount:d";

    private CoalBook() {
    }

    static void register() {
        on("GET", "/v5/mk/coal-book/xxb-user", q -> {
            q.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : Kit.db().where("users", u -> "xxb_user".equals(str(u, "user_identity"))))
                l.add(o("id", u.get("id"), "name", Kit.company(u), "mobile", str(u, "mobile")));
            return l;
        });
        on("GET", "/v5/mk/coal-book", q -> {
            List<JsonObject> l = books(q, "mk_id", "xxb_id");
            return o("total", l.size(), "mk_data", o(), "coal_books", Store.page(l, q));
        });
        on("GET", "/v5/xxb/coal-book", q -> o("coal_books", Store.page(books(q, "xxb_id", "mk_id"), q)));
        on("GET", "/v5/mk/coal-book/{id}", q -> items(q, "mk_id", "xxb_id"));
        on("GET", "/v5/xxb/coal-book/{id}", q -> items(q, "xxb_id", "mk_id"));
        on("POST", "/v5/mk/coal-book", CoalBook::issue);
        on("PUT", "/v5/mk/coal-book/void-{id}", q -> end(q, -1));
        on("DELETE", "/v5/mk/coal-book/delete-{id}", q -> end(q, -2));
        on("PUT", "/v5/mk/coal-book-info/void-{id}", q -> mark(voucher(q, "mk_id"), -1));
        on("POST", "/v5/mk/coal-book-info/use-{id}", q -> mark(voucher(q, "mk_id"), 1));
        on("PUT", "/v5/xxb/coal-book-info/void-{id}", q -> mark(voucher(q, "xxb_id"), -1));
        on("POST", "/v5/xxb/coal-book-info/use-{id}", q -> {
            JsonObject v = voucher(q, "xxb_id");
            double price = q.dbl("price", 0), weight = q.dbl("weight", 0);
            if (price <= 0 || weight <= 0) throw Fail.bad("请输入单价和重量");
            for (String f : new String[]{"car_time", "car_number", "customer_name", "customer_mobile"}) q.need(f);
            Kit.fill(v, q, "id", "state", "book_id", "coal_book_no");
            v.addProperty("price", price);
            v.addProperty("weight", weight);
            v.addProperty("amount", Math.round(price * weight * 100) / 100.0);
            return mark(v, 1);
        });
        on("GET", "/v5/settle/xxb", q -> {
            int me = q.myId();
            double all = 0, day = 0, month = 0;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : Kit.rows("coal_book_infos", v -> num(v, "state") == 1 && num(book(v), "xxb_id") == me)) {
                double a = Store.dbl(v, "amount");
                String t = String.valueOf(str(v, "use_time"));
                all += a;
                if (t.startsWith(Store.today())) day += a;
                if (t.startsWith(Store.today().substring(0, 7))) month += a;
                if (Kit.has(v, "coal_book_no", q.str("keys")) || Kit.has(v, "customer_name", q.str("keys")) || Kit.has(v, "car_number", q.str("keys")))
                    l.add(Store.typed(v, "car_time coal_book_no customer_name customer_mobile car_number norm weight:d price:d amount:d", true));
            }
            JsonObject sums = o("amount", all, "amount_day", day, "amount_month", month, "total", l.size());
            JsonObject r = sums.deepCopy();
            r.add("coal_book", sums);
            r.add("coal_book_info", Store.arr(Store.page(l, q)));
            return r;
        });
    }

    private static JsonObject book(JsonObject v) {
        return Kit.db().find("coal_books", num(v, "book_id"));
    }

    /** The signed-in user's books on one side (mk_id or xxb_id), matched by the other side's name or mobile. */
    private static List<JsonObject> books(Req q, String mine, String other) throws Fail {
        int me = q.myId();
        String key = q.str("keys");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : Kit.rows("coal_books", b -> num(b, mine) == me)) {
            JsonObject mk = Kit.user(num(b, "mk_id")), xxb = Kit.user(num(b, "xxb_id")), them = Kit.user(num(b, other));
            if (!Kit.blank(key) && !String.valueOf(Kit.company(them)).contains(key.trim()) && !String.valueOf(str(them, "mobile")).contains(key.trim())) continue;
            l.add(o("id", b.get("id"), "begin_no", str(b, "begin_no"), "end_no", str(b, "end_no"), "c_time", str(b, "c_time"),
                    "state", num(b, "state"), "mk_company_name", Kit.company(mk), "mk_mobile", str(mk, "mobile"),
                    "xxb_company_name", Kit.company(xxb), "xxb_moile", str(xxb, "mobile")));
        }
        return l;
    }

    private static JsonObject ownBook(Req q, String side) throws Fail {
        JsonObject b = Kit.db().find("coal_books", q.need("id"));
        if (b == null || num(b, side) != q.myId()) throw Fail.none("提煤单");
        return b;
    }

    private static Object items(Req q, String mine, String other) throws Fail {
        JsonObject b = ownBook(q, mine), them = Kit.user(num(b, other));
        int state = q.num("state", 100);
        String key = q.str("keys");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : Kit.db().where("coal_book_infos", v -> num(v, "book_id") == num(b, "id")))
            if ((state == 100 || num(v, "state") == state) && (Kit.has(v, "coal_book_no", key) || Kit.has(v, "car_number", key) || Kit.has(v, "customer_name", key)))
                l.add(Store.typed(v, INFO, true));
        return o("coal_book", o("company_name", Kit.company(them), "mobile", str(them, "mobile"), "c_time", str(b, "c_time")),
                "total", l.size(), "coal_book_info", Store.page(l, q));
    }

    private static Object issue(Req q) throws Fail {
        JsonObject me = q.me();
        if (!"mk_user".equals(str(me, "user_identity"))) throw new Fail(20097, "仅煤矿用户可发放提煤单");
        JsonObject xxb = Kit.user(q.needNum("xxb_id"));
        if (xxb == null || !"xxb_user".equals(str(xxb, "user_identity"))) throw Fail.none("信息部");
        int books = q.needNum("book"), per = q.needNum("number");
        String begin = q.need("begin_no");
        if (books < 1 || per < 1 || books * per > 10000) throw Fail.bad("本数或每本张数有误");
        if (!begin.matches("\\d{5,18}")) throw Fail.bad("开始单号须为不少于5位的数字");
        long first = Long.parseLong(begin), last = first + (long) books * per - 1;
        String fmt = "%0" + begin.length() + "d";
        for (JsonObject v : Kit.db().table("coal_book_infos")) {
            JsonObject b = book(v);
            long n = Long.parseLong(str(v, "coal_book_no"));
            if (num(b, "mk_id") == num(me, "id") && n >= first && n <= last) throw new Fail(20098, "单号" + str(v, "coal_book_no") + "已发放");
        }
        for (int i = 0; i < books; i++) {
            long from = first + (long) i * per;
            JsonObject b = Kit.db().insert("coal_books", o("mk_id", me.get("id"), "xxb_id", xxb.get("id"), "begin_no", String.format(fmt, from),
                    "end_no", String.format(fmt, from + per - 1), "state", 0, "c_time", Store.now()));
            for (long n = from; n < from + per; n++)
                Kit.db().insert("coal_book_infos", o("book_id", b.get("id"), "coal_book_no", String.format(fmt, n), "state", 0));
        }
        Home.notify(num(xxb, "id"), "systems", "收到提煤单", Kit.company(me) + "向您发放了提煤单" + String.format(fmt, first) + "-" + String.format(fmt, last), "", "", "");
        return null;
    }

    /** Voids (-1) or deletes (-2) a whole book with its unused vouchers. */
    private static Object end(Req q, int state) throws Fail {
        JsonObject b = ownBook(q, "mk_id");
        if (num(b, "state") == 1 || num(b, "state") == -2 || state == -1 && num(b, "state") == -1) throw new Fail(20099, "该提煤单不能操作");
        b.addProperty("state", state);
        for (JsonObject v : Kit.db().where("coal_book_infos", v -> num(v, "book_id") == num(b, "id") && num(v, "state") <= 0 && num(v, "state") > state))
            v.addProperty("state", state);
        return null;
    }

    /** An unused voucher of a book in which the signed-in user has the given side. */
    private static JsonObject voucher(Req q, String side) throws Fail {
        JsonObject v = Kit.db().find("coal_book_infos", q.need("id")), b = v == null ? null : book(v);
        if (b == null || num(b, side) != q.myId()) throw Fail.none("提煤单");
        if (num(v, "state") != 0 || num(b, "state") != 0) throw new Fail(20099, "该提煤单不是未使用状态");
        return v;
    }

    private static Object mark(JsonObject v, int state) {
        v.addProperty("state", state);
        if (state == 1) v.addProperty("use_time", Store.now());
        JsonObject b = book(v);
        if (Kit.db().where("coal_book_infos", x -> num(x, "book_id") == num(b, "id") && num(x, "state") == 0).isEmpty()) b.addProperty("state", 1);
        return null;
    }
}
