// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * Part of issue 11: prices and market data the operators publish (seed: coal_prices, port_prices,
 * market, cci, train_price, and part 1's trucks_price). A seeded "history" lists the daily prices
 * up to today, newest last; the dates are counted back from today.
 */
final class Market {
    private Market() {
    }

    static void register() {
        on("GET", "/v5/coal-price/today", q -> {
            Map<String, Integer> mines = new LinkedHashMap<>();
            for (JsonObject p : Kit.db().table("coal_prices"))
                if (Kit.has(p, "mine_name", q.str("keys")) || Kit.has(p, "area_name", q.str("keys")))
                    mines.merge(Store.str(p, "mine_name"), 1, Integer::sum);
            List<JsonObject> l = new ArrayList<>();
            mines.forEach((k, v) -> l.add(o("mine_name", k, "count", v)));
            return Store.page(l, q);
        });
        on("GET", "/v5/coal-price/today-info", q -> {
            String mine = q.need("mine_name");
            List<JsonObject> norms = new ArrayList<>();
            for (JsonObject p : Kit.db().where("coal_prices", p -> mine.equals(Store.str(p, "mine_name")))) {
                JsonArray h = curve(p, 2, "price");
                double now = Store.dbl(p, "price"), before = h.size() > 1 ? h.get(0).getAsJsonObject().get("price").getAsDouble() : now;
                JsonObject n = Store.without(p, "history");
                n.addProperty("price_id", Store.num(p, "id"));
                n.addProperty("increase", (int) Math.round(now - before));
                norms.add(n);
            }
            if (norms.isEmpty()) throw Fail.none("煤矿价格");
            return o("norm_data", norms, "days_price_info_data", curve(Kit.db().find("coal_prices", norms.get(0).get("id")), 7, "price"),
                    "price_date_data", List.of(o("id", 1, "name", "近7天", "days", 7), o("id", 2, "name", "近30天", "days", 30)));
        });
        on("GET", "/v5/coal-price/change", q -> {
            for (JsonObject p : Kit.db().table("coal_prices"))
                if (same(p, "mine_name", q.str("mine_name")) && same(p, "norm_name", q.str("norm_name")) && same(p, "area_name", q.str("area_name")))
                    return curve(p, q.num("days", 7), "price");
            throw Fail.none("煤价");
        });
        on("GET", "/v5/port-stock/port", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : Kit.db().table("port_prices"))
                if (Kit.has(p, "port_name", q.str("port_name"))) {
                    JsonObject v = Store.typed(Store.without(p, "history"), "buy_count:d price:d wave:d", false);
                    v.add("price_curve", curve(p, 7, "price"));
                    l.add(v);
                }
            return o("data", Store.page(l, q));
        });
        on("GET", "/v1/app/hang-qing", q -> Home.seed("market"));
        on("GET", "/v1/apps/cci", q -> {
            JsonObject c = Home.seed("cci").getAsJsonObject().deepCopy();
            for (String k : new String[]{"ri_zhi_shu", "zhou_zhi_shu"})
                for (JsonElement e : c.getAsJsonArray(k)) {
                    JsonObject r = e.getAsJsonObject();
                    JsonArray h = curve(r, 7, "price");
                    r.add("chart_data", h);
                    r.remove("history");
                    double last = h.get(h.size() - 1).getAsJsonObject().get("price").getAsDouble();
                    r.addProperty("price", last);
                    r.addProperty("difference_price", h.size() > 1 ? last - h.get(h.size() - 2).getAsJsonObject().get("price").getAsDouble() : 0);
                }
            return c;
        });
        on("GET", "/v5/trucks-train/trucks-price", q -> {
            List<JsonObject> l = new ArrayList<>();
            List<String> from = new ArrayList<>(), to = new ArrayList<>();
            for (JsonObject t : Kit.db().table("trucks_price")) {
                addNew(from, Store.str(t, "start_place"));
                addNew(to, Store.str(t, "end_place"));
                if (!Kit.has(t, "start_place", q.str("start_place")) || !Kit.has(t, "end_place", q.str("end_place"))) continue;
                JsonObject v = Store.typed(t, "id:i start_place end_place mileage:i other_price:i", true);
                v.addProperty("reference_price", (int) Store.dbl(t, "price"));
                v.addProperty("e_time", Store.str(t, "ctime"));
                v.addProperty("feedback", feedback(t));
                v.add("price_change", curve(t, 7, "price"));
                l.add(v);
            }
            return o("total", l.size(), "start_place", from, "end_place", to, "trucks_data", Store.page(l, q));
        });
        on("GET", "/v5/trucks-train/train-price", q -> {
            List<JsonObject> l = new ArrayList<>();
            List<String> from = new ArrayList<>(), to = new ArrayList<>(), types = new ArrayList<>();
            for (JsonObject t : Kit.db().table("train_price")) {
                addNew(from, Store.str(t, "start_place"));
                addNew(to, Store.str(t, "end_place"));
                addNew(types, Store.str(t, "train_type"));
                if (Kit.has(t, "start_place", q.str("start_place")) && Kit.has(t, "end_place", q.str("end_place"))
                        && Kit.has(t, "train_type", q.str("train_type"))) l.add(train(t));
            }
            return o("total", l.size(), "start_place", from, "end_place", to, "train_type", types, "train_data", Store.page(l, q));
        });
        on("GET", "/v5/train-train/train-price-info", q -> train(Kit.db().need("train_price", q.needNum("id"), "铁路运价")));
    }

    private static boolean same(JsonObject p, String f, String v) {
        return Kit.blank(v) || v.equals(Store.str(p, f));
    }

    private static void addNew(List<String> l, String s) {
        if (s != null && !l.contains(s)) l.add(s);
    }

    private static int feedback(JsonObject t) {
        return Kit.db().where("price_feedback", f -> Store.num(f, "price_id") == Store.num(t, "id")).size();
    }

    private static JsonObject train(JsonObject t) {
        JsonObject v = Store.without(t, "history");
        v.addProperty("feedback", feedback(t));
        v.add("price_change", curve(t, 7, "country_train_charge"));
        return v;
    }

    /**
     * The last days of a row's price: the seeded history (oldest first, the last entry today),
     * or the current value alone; each point {c_time, price}.
     */
    static JsonArray curve(JsonObject row, int days, String field) {
        JsonArray h = row != null && row.has("history") ? row.getAsJsonArray("history") : new JsonArray();
        if (h.size() == 0 && row != null) h.add(Store.dbl(row, field));
        JsonArray out = new JsonArray();
        int n = h.size();
        for (int i = Math.max(0, n - Math.max(days, 1)); i < n; i++)
            out.add(o("c_time", Kit.daysAgo(n - 1 - i), "price", h.get(i).getAsDouble()));
        return out;
    }
}
