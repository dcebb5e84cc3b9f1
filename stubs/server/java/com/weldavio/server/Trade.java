// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * Part of issue 11: supplies a user publishes (table "goods": goods_type spot-goods, sale-goods or
 * yun-trading), the spot and mall lists and details built from them, coal norms, delivery
 * addresses ("addresses"), mall orders ("orders") with their status, the seller's confirmation of
 * an offline payment, and the wallet balance.
 */
public final class Trade {
    private static final String SALE_LIST = "id:i volatile_ar moisture_mt name goods_type province city review_status:i "
            + "ashes_ar sale_goods_no c_time caking_index coal_mine coal_norm coal_variety deadline deadline_invalid:b "
            + "energy_ar id_no price:d sale_goods_type show_price:b sulfur_ar thickness_colloidal_matter_layer total_count:i";
    private static final String SPOT_LIST = "c_time caking_index:d coal_mine coal_norm coal_variety deadline energy_ar:i id:i "
            + "is_heated:b name price:d sale_goods_type show_price:b sulfur_ar:d thickness_colloidal_matter_layer:d total_count:i";
    private static final String DETAIL = "price:d review_status:i total_count:i user_id:i deadline_invalid:b show_price:b is_heated:b";
    private static final String[] INDICATORS = {"energy_ar", "sulfur_ar", "ashes_ar", "moisture_mt", "volatile_ar",
            "caking_index", "thickness_colloidal_matter_layer", "moisture_mad"};
    private static final String ORDER = "buy_count buy_price:d coupon_id:i delete_status:i evaluate_state:i id:i "
            + "payment_status:i rec_state:i";

    private Trade() {
    }

    static void register() {
        on("GET", "/v1/sale-goods/norm", q -> norms(Store.str(seedRow("coal_variety_alone", q.num("variety_id", 0)), "name")));
        on("GET", "/v3/base/coal-norm", q -> norms(null));
        on("POST", "/v1/u/sale-goods/submit", q -> save(q, null));
        on("PUT", "/v1/u/sale-goods/edit", q -> save(q, mine(q, q.need("id_no"))));
        on("DELETE", "/v1/u/sale-goods/del", q -> {
            mine(q, q.need("id_no")).addProperty("deleted", true);
            return null;
        });
        on("GET", "/v1/u/sale-goods", Trade::myGoods);
        on("GET", "/v1/u/sale-goods/info", q -> Store.typed(view(shown(q, q.need("id_no"))), DETAIL
                + " intention_money:d", false));
        on("GET", "/v1/spot-goods/resource-list", Trade::spotList);
        on("GET", "/v1/spot-goods/mine-list", Trade::mineList);
        on("GET", "/v1/spot-goods/info", q -> details(listed(q.need("id"), "spot-goods"), q.user()));
        on("GET", "/v1/goods-mall", Trade::mallList);
        on("GET", "/v1/goods-mall/info-id", q -> details(listed(q.need("id"), "sale-goods"), q.user()));
        on("GET", "/v5/goods-mall/seller", Trade::sellerGoods);
        on("GET", "/v1/u/address-message", q -> o("address_message", places(q.myId())));
        on("POST", "/v1/u/address-message", q -> savePlace(q, null));
        on("PUT", "/v1/u/address-message", q -> savePlace(q, place(q)));
        on("PUT", "/v1/u/address-default", q -> {
            JsonObject p = place(q);
            for (JsonObject other : Server.store.where("addresses", a -> Store.num(a, "user_id") == Store.num(p, "user_id")))
                other.addProperty("is_default", other == p);
            return placeView(p);
        });
        on("DELETE", "/v1/u/address-message", q -> {
            Server.store.remove("addresses", place(q).get("id").getAsInt());
            return null;
        });
        on("POST", "/v5/goods-mall/order/submit", Trade::order);
        on("GET", "/v1/u/order", Trade::orders);
        on("GET", "/v1/u/order/info", q -> orderView(myOrder(q, q.need("order_no")), q.myId(), true));
        on("DELETE", "/v1/mall-order/cancel", q -> {
            JsonObject ord = myOrder(q, q.need("order_no"));
            if (Store.num(ord, "payment_status") != 0 || Store.num(ord, "delete_status") != 0)
                throw new Fail(20020, "该订单不能取消");
            ord.addProperty("delete_status", 1);
            ord.addProperty("cancel_reason", q.str("cancel_reason"));
            JsonObject g = Server.store.find("goods", Store.num(ord, "sale_goods_id"));
            if (g != null) g.addProperty("sold", Store.dbl(g, "sold") - Store.dbl(ord, "buy_count"));
            tell(ord, "订单已取消", "订单" + Store.str(ord, "order_no") + "已取消");
            return null;
        });
        on("DELETE", "/v1/mall-order/delete", q -> {
            JsonObject ord = myOrder(q, q.need("order_no"));
            boolean open = Store.num(ord, "delete_status") == 0 && Store.num(ord, "rec_state") == 0;
            if (open) throw new Fail(20020, "进行中的订单不能删除");
            ord.add("hidden_for", arr(ord, "hidden_for", q.myId()));
            return null;
        });
        on("POST", "/v5/mall-order/rec", q -> {
            JsonObject ord = orderById(q, "buyer_id");
            if (Store.num(ord, "payment_status") != 1 || Store.num(ord, "rec_state") != 0)
                throw new Fail(20020, "订单未付款或已完成");
            ord.addProperty("rec_state", 1);
            ord.addProperty("rec_time", Store.now());
            tell(ord, "买家已确认收货", "订单" + Store.str(ord, "order_no") + "已完成");
            return null;
        });
        on("POST", "/v1/trans/mall-offline-pay", q -> {
            // the seller confirms that the buyer's offline (bank transfer) payment has arrived
            JsonObject ord = orderById(q, "seller_id");
            if (Store.num(ord, "payment_status") != 0 || Store.num(ord, "delete_status") != 0)
                throw new Fail(20020, "该订单不是待付款状态");
            ord.addProperty("payment_status", 1);
            ord.addProperty("pays_time", Store.now());
            // the seller's income from the sale: a supply line of the ledger (交易数据, the history bill's 自营收入)
            JsonObject line = Kit.credit(Store.num(ord, "seller_id"), Store.dbl(ord, "total_amount"), 10005, "商城订单收入", Store.str(ord, "order_no"));
            line.addProperty("kind", "supply");
            line.addProperty("form_number", Store.str(ord, "order_no"));
            tell(ord, "订单已付款", "订单" + Store.str(ord, "order_no") + "已确认收款，等待收货");
            return null;
        });
        on("GET", "/v1/trans/mall-info", Trade::payInfo);
        on("GET", "/v1/good_mall/user-company-bank-info", q -> {
            JsonObject ord = myOrder(q, q.need("order_no"));
            JsonObject bank = Home.seed("platform_bank").getAsJsonObject().deepCopy();
            bank.addProperty("order_no", Store.str(ord, "order_no"));
            bank.addProperty("total_amount", Store.dbl(ord, "total_amount"));
            return bank;
        });
        on("GET", "/v1/my-wallet/state", q -> balance(q.me()));
        Server.extend("user_info", q -> o("mall_order_pay", count(q, "pay"), "mall_order_rec", count(q, "rec"),
                "mall_order_evaluate", count(q, "evaluation")));
    }

    // ---- coal norms ----

    /** The norms of a variety (by name), or of all varieties. */
    private static List<String> norms(String variety) throws Fail {
        List<String> l = new ArrayList<>();
        for (JsonElement v : Home.seed("base_data").getAsJsonObject().getAsJsonArray("coal_variety")) {
            JsonObject o = v.getAsJsonObject();
            if (variety == null || variety.equals(Store.str(o, "name")))
                for (JsonElement n : o.getAsJsonArray("norms")) if (!l.contains(n.getAsString())) l.add(n.getAsString());
        }
        return l;
    }

    // ---- supplies ----

    private static JsonObject mine(Req q, String idNo) throws Fail {
        JsonObject g = Server.store.first("goods", "id_no", idNo);
        if (g == null || g.has("deleted") || Store.num(g, "user_id") != q.myId()) throw Fail.none("货源");
        return g;
    }

    /** The owner sees a supply in any state; others (a cloud item's buyers) once it is listed. */
    private static JsonObject shown(Req q, String idNo) throws Fail {
        JsonObject g = Server.store.first("goods", "id_no", idNo);
        if (g != null && !g.has("deleted") && Store.num(g, "review_status") == 1) return g;
        return mine(q, idNo);
    }

    private static JsonObject listed(String id, String type) throws Fail {
        JsonObject g = Server.store.find("goods", id);
        if (g == null || g.has("deleted") || !type.equals(Store.str(g, "goods_type"))) throw Fail.none("商品");
        return g;
    }

    /** Stores a new supply, or the changes to one; the fields are kept as the app sends them. */
    private static Object save(Req q, JsonObject g) throws Fail {
        JsonObject me = q.me();
        if (!(q.json instanceof JsonObject)) throw Fail.bad("缺少参数");
        String type = q.need("goods_type");
        if (!type.equals("spot-goods") && Store.num(me, "company_type") != 10)
            throw new Fail(20021, "仅自营企业可发布商城或云交易商品");
        for (String f : new String[]{"coal_variety", "coal_norm", "coal_mine", "price", "total_count", "deadline"}) q.need(f);
        if (q.dbl("price", 0) < 0 || q.dbl("total_count", 0) <= 0) throw Fail.bad("价格或库存有误");
        boolean fresh = g == null;
        if (fresh) g = new JsonObject();
        for (Map.Entry<String, JsonElement> e : q.json.getAsJsonObject().entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("user_id")) g.add(e.getKey(), e.getValue());
        if (g.has("cover_charge_evidence")) {
            String[] p = Store.str(g, "cover_charge_evidence").split("/");
            g.addProperty("cover_charge_evidence", p[p.length - 1]);
        }
        JsonObject mineRow = coalMine(q.num("coal_mine_id", 0));
        if (mineRow != null) {
            g.addProperty("province", Store.str(mineRow, "province"));
            g.addProperty("city", Store.str(mineRow, "city"));
        }
        g.addProperty("name", Store.str(g, "coal_mine") + " " + Store.str(g, "coal_variety") + " " + Store.str(g, "coal_norm"));
        g.addProperty("sale_goods_type", type.equals("spot-goods") ? "现货" : type.equals("sale-goods") ? "商城" : "云交易");
        g.addProperty("is_heated", q.str("heat") != null && Boolean.parseBoolean(q.str("heat")));
        // spot and mall goods are listed at once; cloud-trading goods wait for the operators' review
        g.addProperty("review_status", type.equals("yun-trading") ? 0 : 1);
        g.addProperty("e_time", Store.now());
        if (fresh) {
            g.addProperty("user_id", me.get("id").getAsInt());
            g.addProperty("c_time", Store.now());
            g.addProperty("sold", 0);
            Server.store.insert("goods", g);
            String no = "SG" + Store.today().replace("-", "") + String.format("%05d", g.get("id").getAsInt());
            g.addProperty("id_no", no);
            g.addProperty("sale_goods_no", no);
        }
        return null;
    }

    private static JsonObject coalMine(int id) throws Fail {
        return seedRow("coal_mine", id);
    }

    /** A row of a base_data list by id, or null. */
    private static JsonObject seedRow(String list, int id) throws Fail {
        for (JsonElement m : Home.seed("base_data").getAsJsonObject().getAsJsonArray(list))
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        return null;
    }

    /** The stored row with what is computed: stock left, deadline passed, evidence link. */
    private static JsonObject view(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.addProperty("total_count", Store.dbl(g, "total_count") - Store.dbl(g, "sold"));
        String deadline = Store.str(g, "deadline");
        v.addProperty("deadline_invalid", deadline != null && deadline.compareTo(Store.today()) < 0);
        // an indicator left blank reads "-", as the screens expect
        for (String f : INDICATORS) if (Kit.blank(Store.str(g, f))) v.addProperty(f, "-");
        if (!g.has("purchase_price")) v.addProperty("purchase_price", "0.0");
        if (g.has("cover_charge_evidence"))
            v.addProperty("cover_charge_evidence", "/static/uploads/cover_charge_evidence/" + Store.str(g, "cover_charge_evidence"));
        v.add("activitys", g.has("activity") && g.get("activity").isJsonArray() ? g.get("activity") : new JsonArray());
        return v;
    }

    private static List<JsonObject> goods(String type, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : Store.newest(Server.store.table("goods")))
            if (!g.has("deleted") && (type == null || type.equals(Store.str(g, "goods_type"))) && matches(g, key)) l.add(view(g));
        return l;
    }

    private static boolean matches(JsonObject g, String key) {
        return key == null || key.trim().isEmpty() || Store.str(g, "name").contains(key.trim());
    }

    private static boolean open(JsonObject v) {
        return Store.num(v, "review_status") == 1 && !v.get("deadline_invalid").getAsBoolean() && Store.dbl(v, "total_count") > 0;
    }

    private static Object myGoods(Req q) throws Fail {
        int me = q.myId();
        String type = q.str("goods_type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : goods(type == null || type.isEmpty() ? null : type, q.str("key")))
            if (Store.num(v, "user_id") == me) all.add(Store.typed(v, SALE_LIST, true));
        return o("total", all.size(), "sale_goods", Store.page(all, q));
    }

    private static Object spotList(Req q) throws Fail {
        int mineId = q.num("id", -1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : goods("spot-goods", q.str("key")))
            if (open(v) && (mineId <= 0 || Store.num(v, "coal_mine_id") == mineId)) l.add(Store.typed(v, SPOT_LIST, true));
        String order = String.valueOf(q.str("order_type"));
        Comparator<JsonObject> c = order.startsWith("price") ? Comparator.comparingDouble(v -> Store.dbl(v, "price"))
                : order.startsWith("time") ? Comparator.comparing(v -> Store.str(v, "c_time")) : null;
        if (c != null) l.sort(order.endsWith("desc") ? c.reversed() : c);
        return o("spot_good_list", Store.page(l, q));
    }

    /** Coal mines with how many spot goods each has on offer. */
    private static Object mineList(Req q) throws Fail {
        String province = q.str("province"), key = q.str("key");
        List<JsonObject> all = new ArrayList<>();
        List<String> provinces = new ArrayList<>();
        for (JsonElement e : Home.seed("base_data").getAsJsonObject().getAsJsonArray("coal_mine")) {
            JsonObject m = e.getAsJsonObject();
            if (!provinces.contains(Store.str(m, "province"))) provinces.add(Store.str(m, "province"));
            if (province != null && !province.isEmpty() && !province.equals(Store.str(m, "province"))) continue;
            if (key != null && !key.isEmpty() && !Store.str(m, "name").contains(key)) continue;
            long n = goods("spot-goods", null).stream().filter(v -> open(v) && Store.num(v, "coal_mine_id") == m.get("id").getAsInt()).count();
            all.add(o("id", m.get("id"), "name", Store.str(m, "name"), "image", Store.str(m, "image"),
                    "place", Store.str(m, "province") + Store.str(m, "city"), "goods_num", n));
        }
        return o("total", all.size(), "coal_mines", Store.page(all, q), "coal_mines_province", provinces);
    }

    private static Object mallList(Req q) throws Fail {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : goods("sale-goods", q.str("keys"))) if (open(v)) l.add(Store.typed(v, SALE_LIST, true));
        int sold = Server.store.where("orders", r -> Store.num(r, "delete_status") == 0).size();
        return o("sale_total", sold, "total", l.size(), "sale_goods", Store.page(l, q));
    }

    /** A listing's detail page: the goods, its seller and the seller's other goods on offer. */
    private static JsonObject details(JsonObject g, JsonObject viewer) throws Fail {
        JsonObject v = Store.typed(view(g), DETAIL, false);
        JsonObject seller = Server.store.find("users", Store.num(g, "user_id"));
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject x : goods(Store.str(g, "goods_type"), null))
            if (Store.num(x, "user_id") == Store.num(g, "user_id") && open(x))
                others.add(Store.typed(x, "coal_mine coal_norm coal_variety energy_ar id:i price:d", true));
        v.addProperty("name", Kit.company(seller));
        v.addProperty("mobile", Store.str(seller, "mobile"));
        v.addProperty("seller_avatar", Store.str(seller, "avatar"));
        v.addProperty("logon_time", Store.str(seller, "ctime"));
        v.addProperty("sale_goods_count", others.size());
        v.add("sale_goods", Store.arr(others));
        v.addProperty("score_avg", Service.average("goods_mall", Store.num(g, "id")));
        v.add("evaluations", Store.arr(Service.about("goods_mall", Store.num(g, "id"))));
        Money.offered(viewer, Store.num(g, "user_id"), "sale").entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        JsonObject m = coalMine(Store.num(g, "coal_mine_id"));
        if (m != null) v.addProperty("coal_mine_image", Store.str(m, "image"));
        return v;
    }

    private static Object sellerGoods(Req q) throws Fail {
        JsonObject seller = Server.store.need("users", q.needNum("id"), "商家");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : goods("sale-goods", q.str("keys")))
            if (Store.num(v, "user_id") == seller.get("id").getAsInt() && open(v))
                l.add(Store.typed(v, "coal_mine coal_norm coal_variety energy_ar id:i price:d", true));
        String name = Store.str(seller, "company_name");
        return o("name", name == null || name.isEmpty() ? Store.str(seller, "nickname") : name,
                "mobile", Store.str(seller, "mobile"), "score_avg", 0, "sale_goods", Store.page(l, q));
    }

    // ---- addresses ----

    private static List<JsonObject> places(int user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : Store.newest(Server.store.where("addresses", a -> Store.num(a, "user_id") == user))) l.add(placeView(a));
        l.sort(Comparator.comparing(a -> !a.get("is_default").getAsBoolean()));
        return l;
    }

    private static JsonObject placeView(JsonObject a) {
        return Store.typed(a, "id_no is_default:b rec_address rec_area rec_city rec_mobile rec_name rec_province", true);
    }

    private static JsonObject place(Req q) throws Fail {
        JsonObject a = Server.store.first("addresses", "id_no", q.need("id_no"));
        if (a == null || Store.num(a, "user_id") != q.myId()) throw Fail.none("地址");
        return a;
    }

    private static Object savePlace(Req q, JsonObject a) throws Fail {
        int me = q.myId();
        for (String f : new String[]{"rec_province", "rec_city", "rec_address", "rec_name", "rec_mobile"}) q.need(f);
        if (a == null) {
            a = Server.store.insert("addresses", o("user_id", me));
            a.addProperty("id_no", "AD" + String.format("%06d", a.get("id").getAsInt()));
        }
        for (String f : new String[]{"rec_province", "rec_city", "rec_area", "rec_address", "rec_name", "rec_mobile", "lat", "lng"})
            if (q.str(f) != null) a.addProperty(f, q.str(f));
        boolean first = Server.store.where("addresses", x -> Store.num(x, "user_id") == me).size() == 1;
        boolean def = first || "true".equals(q.str("is_default")) || "1".equals(q.str("is_default"));
        if (def) for (JsonObject x : Server.store.where("addresses", x -> Store.num(x, "user_id") == me)) x.addProperty("is_default", false);
        a.addProperty("is_default", def || a.has("is_default") && a.get("is_default").getAsBoolean());
        return null;
    }

    // ---- mall orders ----

    private static Object order(Req q) throws Fail {
        JsonObject me = q.me();
        JsonObject g = listed(q.need("id"), "sale-goods");
        JsonObject v = view(g);
        if (!open(v)) throw new Fail(20022, "该商品已下架");
        if (Store.num(g, "user_id") == me.get("id").getAsInt()) throw new Fail(20023, "不能购买自己的商品");
        double count = q.dbl("buy_count", 0);
        if (count <= 0) throw Fail.bad("采购数量必须大于0");
        if (count > Store.dbl(v, "total_count")) throw new Fail(20024, "库存不足");
        JsonObject addr = Server.store.first("addresses", "id_no", q.need("address_id_no"));
        if (addr == null || Store.num(addr, "user_id") != me.get("id").getAsInt()) throw Fail.none("收货地址");
        double price = Store.dbl(g, "price");
        JsonObject ord = o("buyer_id", me.get("id"), "seller_id", g.get("user_id"), "sale_goods_id", g.get("id"),
                "buy_count", count, "buy_price", price, "total_amount", Store.money(price * count),
                "transport_type", q.str("transport_type"), "coupon_id", 0, "coupon_price", 0,
                "payment_status", 0, "rec_state", 0, "delete_status", 0, "evaluate_state", 0, "c_time", Store.now(),
                "buyer_mobile", Store.str(me, "mobile"));
        for (String f : new String[]{"coal_norm", "coal_variety", "energy_ar", "sulfur_ar", "volatile_ar", "moisture_mt",
                "moisture_mad", "ashes_ar", "caking_index", "thickness_colloidal_matter_layer", "carbon_ar", "density",
                "ash_fusion_point", "characteristic_of_char_residue", "free_swelling_index", "granularity_max",
                "granularity_min", "granularity_ratio", "hardgrove_grindability_index", "industrial_attribute_more", "name"})
            if (g.has(f)) ord.add(f, g.get(f));
        ord.addProperty("coal_mine_name", Store.str(g, "coal_mine"));
        for (String f : new String[]{"rec_name", "rec_mobile", "rec_province", "rec_city", "rec_area", "rec_address"})
            ord.addProperty(f, Store.str(addr, f));
        Money.useCoupon(me.get("id").getAsInt(), q.num("coupon_id", 0), ord, "sale");
        Server.store.insert("orders", ord);
        String no = "MO" + Store.today().replace("-", "") + String.format("%05d", ord.get("id").getAsInt());
        ord.addProperty("order_no", no);
        ord.addProperty("id_no", no);
        g.addProperty("sold", Store.dbl(g, "sold") + count);
        tell(ord, "新订单", "订单" + no + "已下单，待付款");
        return o("order_no", no);
    }

    private static JsonObject myOrder(Req q, String orderNo) throws Fail {
        int me = q.myId();
        JsonObject ord = Server.store.first("orders", "order_no", orderNo);
        if (ord == null || (Store.num(ord, "buyer_id") != me && Store.num(ord, "seller_id") != me)) throw Fail.none("订单");
        return ord;
    }

    /** The order named by "id" in which the signed-in user has the given side. */
    private static JsonObject orderById(Req q, String side) throws Fail {
        JsonObject ord = Server.store.find("orders", q.needNum("id"));
        if (ord == null || Store.num(ord, side) != q.myId()) throw Fail.none("订单");
        return ord;
    }

    private static JsonObject orderView(JsonObject ord, int viewer, boolean full) {
        JsonObject v = Store.typed(ord, ORDER + (full ? " buy_count:d coupon_price:d" : ""), false);
        boolean seller = Store.num(ord, "seller_id") == viewer;
        v.addProperty("order_type", seller ? "sale_order" : "buy_order");
        JsonObject other = Server.store.find("users", Store.num(ord, seller ? "buyer_id" : "seller_id"));
        v.addProperty("mobile", Store.str(other, "mobile"));
        v.addProperty("buyer_id", String.valueOf(Store.num(ord, "buyer_id")));
        v.addProperty("seller_id", String.valueOf(Store.num(ord, "seller_id")));
        v.addProperty("sale_goods_id", String.valueOf(Store.num(ord, "sale_goods_id")));
        v.addProperty("user_identity", Store.str(other, "user_identity"));
        for (String f : INDICATORS) if (Kit.blank(Store.str(ord, f))) v.addProperty(f, "-");
        return v;
    }

    private static Object orders(Req q) throws Fail {
        int me = q.myId();
        String type = String.valueOf(q.str("type")), key = q.str("key");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ord : Store.newest(Server.store.table("orders"))) {
            if (inList(ord, me, type) && (key == null || key.isEmpty() || Store.str(ord, "order_no").contains(key)
                    || String.valueOf(Store.str(ord, "name")).contains(key) || (Store.str(ord, "rec_province") + Store.str(ord, "rec_city")
                    + Store.str(ord, "rec_area") + Store.str(ord, "rec_address")).contains(key))) l.add(orderView(ord, me, false));
        }
        return o("order", Store.page(l, q));
    }

    /** Whether the user's order list of a type (pay, rec, evaluation; else all) holds the order. */
    private static boolean inList(JsonObject ord, int me, String type) {
        if (Store.num(ord, "buyer_id") != me && Store.num(ord, "seller_id") != me) return false;
        if (ord.has("hidden_for") && ord.getAsJsonArray("hidden_for").contains(new com.google.gson.JsonPrimitive(me))) return false;
        boolean live = Store.num(ord, "delete_status") == 0;
        int pay = Store.num(ord, "payment_status"), rec = Store.num(ord, "rec_state");
        return type.equals("pay") ? live && pay == 0 && rec == 0
                : type.equals("rec") ? live && pay == 1 && rec == 0
                : type.equals("evaluation") ? live && rec == 1 && Store.num(ord, "evaluate_state") == 0 : true;
    }

    private static int count(Req q, String type) throws Fail {
        int me = q.myId();
        return (int) Server.store.table("orders").stream().filter(ord -> inList(ord, me, type)).count();
    }

    private static Object payInfo(Req q) throws Fail {
        JsonObject me = q.me();
        JsonObject ord = myOrder(q, q.need("trans"));
        JsonObject seller = Server.store.find("users", Store.num(ord, "seller_id"));
        int pay = Store.num(ord, "payment_status");
        JsonObject order = o("id", ord.get("id"), "order_no", Store.str(ord, "order_no"), "buy_count", Store.dbl(ord, "buy_count"),
                "margin_amount", Store.str(ord, "total_amount"), "group_purchase_name", Store.str(ord, "name"),
                "variety_name", Store.str(ord, "coal_variety"), "norm_name", Store.str(ord, "coal_norm"),
                "company_name", Store.str(seller, "company_name"),
                "open_account_company", Store.str(Home.seed("platform_bank").getAsJsonObject(), "open_account_company"),
                "ucf_status", Store.num(ord, "delete_status") != 0 ? 50 : pay == 1 ? 10 : 0);
        return o("balance", balance(me), "order", order, "cards", me.has("cards") ? me.get("cards") : new JsonArray());
    }

    /** The wallet: balance kept on the user (moved by confirmed payments); state 1 once a card is bound. */
    static JsonObject balance(JsonObject u) {
        return o("balance", Store.money(Store.dbl(u, "balance")), "state", u.has("cards") && u.getAsJsonArray("cards").size() > 0 ? 1 : 0);
    }

    /** An order message to both sides. */
    private static void tell(JsonObject ord, String title, String text) {
        for (String side : new String[]{"buyer_id", "seller_id"})
            Home.notify(Store.num(ord, side), "orders", title, text, "gm_order", String.valueOf(ord.get("id")), Store.str(ord, "order_no"));
    }

    private static JsonArray arr(JsonObject o, String k, int add) {
        JsonArray a = o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
        a.add(add);
        return a;
    }
}
