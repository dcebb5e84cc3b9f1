// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.weldavio.server.Store.o;

/** Helpers the issue-11 route classes share: owned rows, copying request fields, numbers, ledger entries. */
final class Kit {
    private Kit() {
    }

    static Store db() {
        return Server.store;
    }

    /** Copies the request's fields (a JSON body as sent, else form and query) onto row, but not the skipped ones. */
    static JsonObject fill(JsonObject row, Req q, String... skip) {
        List<String> no = new ArrayList<>(List.of(skip));
        no.add("user_id");
        if (q.json instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : q.json.getAsJsonObject().entrySet())
                if (!no.contains(e.getKey())) row.add(e.getKey(), e.getValue());
        } else {
            for (Map<String, String> m : List.of(q.query, q.form))
                m.forEach((k, v) -> {
                    if (!no.contains(k)) row.addProperty(k, v);
                });
        }
        return row;
    }

    /** A row of table by its id_no or, failing that, its id. */
    static JsonObject byNo(String table, String v) {
        JsonObject r = db().first(table, "id_no", v);
        return r != null ? r : db().find(table, v);
    }

    /** The row named by v (id_no or id) that the signed-in user owns (field owner). */
    static JsonObject mine(Req q, String table, String v, String owner, String what) throws Fail {
        JsonObject r = byNo(table, v);
        if (r == null || r.has("deleted") || Store.num(r, owner) != q.myId()) throw Fail.none(what);
        return r;
    }

    /** Inserts row and gives it an id_no made of prefix, today's date and its id. */
    static JsonObject add(String table, String prefix, JsonObject row) {
        db().insert(table, row);
        row.addProperty("id_no", prefix + Store.today().replace("-", "") + String.format("%05d", row.get("id").getAsInt()));
        if (!row.has("c_time")) row.addProperty("c_time", Store.now());
        return row;
    }

    static List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        return Store.newest(db().where(table, r -> !r.has("deleted") && p.test(r)));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean has(JsonObject r, String field, String key) {
        return blank(key) || String.valueOf(Store.str(r, field)).contains(key.trim());
    }

    static JsonObject user(int id) {
        return db().find("users", id);
    }

    /** The name a user shows as: his company's, else his nickname. */
    static String company(JsonObject u) {
        String c = Store.str(u, "company_name");
        return blank(c) ? Store.str(u, "nickname") : c;
    }

    static JsonArray seed(String key) {
        JsonElement e = db().seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A date n days before today. */
    static String daysAgo(int n) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - n * 86400000L));
    }

    /** Moves a user's balance (the wallet of getBalance) and writes the ledger line the money screens list; returns the line. */
    static JsonObject credit(int user, double amount, int action, String remark, String orderNo) {
        JsonObject u = user(user);
        if (u == null) return null;
        u.addProperty("balance", Store.dbl(u, "balance") + amount);
        return db().insert("ledger", o("user_id", user, "count", Math.abs(amount), "add", amount >= 0, "action", action,
                "remark", remark, "order_id_no", orderNo, "c_time", Store.now(), "state", 1,
                "trade_no", "T" + System.nanoTime(), "pay_method", "线下支付"));
    }

    /** Pays from the wallet: fails when the balance is short. */
    static void debit(int user, double amount, String remark, String orderNo) throws Fail {
        if (Store.dbl(user(user), "balance") < amount - 1e-9) throw new Fail(20031, "余额不足");
        credit(user, -amount, 2, remark, orderNo);
    }
}
