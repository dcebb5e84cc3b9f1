// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;
import static com.weldavio.server.Store.num;
import static com.weldavio.server.Store.str;

/**
 * Issue 12, the community: posts ("posts": plain, repost with base_id, or a shared listing),
 * comments and replies ("comments", parent_id 0 for a comment), likes (post and comment
 * "likers"), follows, collections, blacklist and chosen categories (user arrays "following",
 * "collected", "blacks", "sorts"), paid pinning in mei coins, and the messages that tell a post's
 * author of likes, comments, mentions and reposts ("c_messages", which v1/c-message counts).
 */
final class Social {
    private static final String[] TEXT = {"main_body", "file_type", "file_name", "province", "city", "area", "address",
            "share_type", "share_name", "share_city", "share_rec_city", "share_sale_coal_mine", "coal_norm",
            "coal_variety", "energy_ar", "image"};

    private Social() {
    }

    static void register() {
        on("GET", "/v5/community-m/list", Social::list);
        on("GET", "/v5/community-user/user-home", Social::userHome);
        on("GET", "/v1/community-m/collection-list", q -> {
            JsonObject me = q.me();
            List<JsonObject> l = new ArrayList<>();
            List<Integer> ids = ids(me, "collected");
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject p = live(ids.get(i));
                if (p != null && matches(p, q.str("keys"))) l.add(p);
            }
            return o("total_count", l.size(), "community_m_data", views(Store.page(l, q), num(me, "id")));
        });
        on("GET", "/v1/community-m/info", Social::detail);
        on("POST", "/v1/community-m/post", q -> publish(q, false));
        on("POST", "/v5/community-m/share-post", q -> publish(q, true));
        on("POST", "/v1/community-m/transmit", Social::repost);
        on("DELETE", "/v1/community-m/user-post-delete", q -> {
            own(q).addProperty("deleted", true);
            return null;
        });
        on("POST", "/v1/community-m/top", q -> {
            JsonObject p = own(q);
            boolean top = !p.has("is_top") || !p.get("is_top").getAsBoolean();
            for (JsonObject other : db().where("posts", x -> num(x, "user_id") == num(p, "user_id"))) other.addProperty("is_top", false);
            p.addProperty("is_top", top);
            return Server.env(200, top ? "置顶成功" : "已取消置顶", null);
        });
        on("POST", "/v5/community-m/mei-coin-top", q -> stick(q.me(), own(q), q.needNum("top_days")));
        on("POST", "/v5/community-m/mei-coin-top-reset", q -> {
            JsonObject me = q.me(), p = own(q);
            if (!allTop(p)) throw new Fail(20041, "帖子未在置顶中");
            pay(me, cfg("top_refresh_price", 10));
            p.addProperty("top_time", Store.now() + String.format(".%06d", p.get("id").getAsInt()));
            return o("mei_coin", num(me, "mei_coin"));
        });
        on("POST", "/v1/community-m/user-points", Social::like);
        on("POST", "/v1/community-m/user-points-comment", Social::likeComment);
        on("POST", "/v1/community-m/comment-add", q -> comment(q, false));
        on("POST", "/v1/community-m/comment-reply", q -> comment(q, true));
        on("DELETE", "/v1/community-m/delete-comment", Social::delComment);
        on("GET", "/v1/community-m/comment-list", Social::replies);
        on("POST", "/v5/mei-coin/community-reward", Social::reward);
        on("POST", "/v1/community-m/user-collection", q -> {
            JsonObject me = q.me();
            int id = need(q.needNum("id")).get("id").getAsInt();
            boolean now = toggle(me, "collected", id);
            return Server.env(200, now ? "收藏成功" : "已取消收藏", null);
        });
        on("POST", "/v1/community-user/follow", q -> {
            JsonObject me = q.me(), u = db().need("users", q.needNum("id"), "用户");
            if (u == me) throw Fail.bad("不能关注自己");
            boolean now = toggle(me, "following", u.get("id").getAsInt());
            return Server.env(200, now ? "关注成功" : "已取消关注", null);
        });
        on("GET", "/v1/community-user/following", q -> follows(q, following(q.myId())));
        on("GET", "/v1/community-user/followed-list", q -> follows(q, fans(q.myId())));
        on("GET", "/v1/community-user/o-u-following-list", q -> follows(q, following(q.needNum("id"))));
        on("GET", "/v1/community-user/o-u-followed-list", q -> follows(q, fans(q.needNum("id"))));
        on("GET", "/v1/community-user/following-self", q -> follows(q, following(q.myId())));
        on("GET", "/v1/c-message/user-receive-comments", q -> o("receive_comment", messages(q, "comment")));
        on("GET", "/v1/c-message/user-receive-points", q -> o("receive_points", messages(q, "points")));
        on("GET", "/v1/c-message/user-sign-me", q -> o("sign_me_data", messages(q, "sign_me")));
        on("GET", "/v1/c-message/user-transmit", q -> o("sign_me_data", messages(q, "transmit")));
        on("GET", "/v1/user-info/black-list", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (int id : ids(q.me(), "blacks")) {
                JsonObject u = user(id);
                if (u != null) l.add(o("user_id", id, "user_name", name(u), "user_avatar", text(u, "avatar")));
            }
            return Store.page(l, q);
        });
        on("GET", "/v1/user-info/black-judge", q -> o("is_black", ids(q.me(), "blacks").contains(q.needNum("id"))));
        on("POST", "/v1/user-info/black-add", q -> {
            JsonObject me = q.me();
            int id = db().need("users", q.needNum("id"), "用户").get("id").getAsInt();
            if (id == num(me, "id")) throw Fail.bad("不能拉黑自己");
            if (!ids(me, "blacks").contains(id)) toggle(me, "blacks", id);
            if (ids(me, "following").contains(id)) toggle(me, "following", id);
            return Server.env(200, "已加入黑名单", null);
        });
        on("DELETE", "/v1/user-info/black-delete", q -> {
            JsonObject me = q.me();
            if (!ids(me, "blacks").contains(q.needNum("id"))) throw Fail.none("黑名单用户");
            toggle(me, "blacks", q.needNum("id"));
            return Server.env(200, "已移出黑名单", null);
        });
        // categories: the home tabs show the user's chosen ones (all until the user changes them)
        on("GET", "/v1/community-m/sort-list", q -> o("community_sort", chosen(q.user())));
        on("GET", "/v1/community-m/sort/user-list", q -> {
            List<JsonObject> mine = chosen(q.me()), all = new ArrayList<>();
            for (JsonObject s : sorts()) {
                JsonObject c = s.deepCopy();
                c.addProperty("make", mine.stream().anyMatch(m -> num(m, "id") == num(s, "id")));
                all.add(c);
            }
            return o("user_sorts", mine, "sorts", all);
        });
        on("POST", "/v1/community-m/sort/user-add-{id}", q -> {
            JsonArray a = sortIds(q.me());
            int id = num(sort(q.needNum("id")), "id");
            if (!ids(a).contains(id)) a.add(id);
            return null;
        });
        on("DELETE", "/v1/community-m/sort/user-delete-{id}", q -> {
            JsonArray a = sortIds(q.me());
            if (!a.remove(new com.google.gson.JsonPrimitive(q.needNum("id")))) throw Fail.none("分类");
            return null;
        });
        on("PUT", "/v1/community-m/sort/move", q -> {
            JsonArray a = sortIds(q.me());
            List<Integer> l = ids(a);
            Integer id = q.needNum("id");
            if (!l.remove(id)) throw Fail.none("分类");
            int up = q.num("up_id", -1), down = q.num("down_id", -1);
            int at = up >= 0 && l.contains(up) ? l.indexOf(up) + 1 : down >= 0 && l.contains(down) ? l.indexOf(down) : up < 0 ? 0 : l.size();
            l.add(at, id);
            while (a.size() > 0) a.remove(0);
            l.forEach(a::add);
            return null;
        });
        Server.extend("home", q -> o("community_sort", views(Store.page(feed(q.user(), -1, null), 1, 10), uid(q.user()))));
        Server.extend("user_info", q -> {
            int me = q.myId();
            return o("user_follow_count", following(me).size(), "user_fans_count", fans(me).size(),
                    "user_release_count", db().where("posts", p -> num(p, "user_id") == me && !p.has("deleted")).size(),
                    "collection_total", ids(q.me(), "collected").stream().filter(i -> live(i) != null).count());
        });
    }

    // ---- helpers ----

    static Store db() {
        return Server.store;
    }

    static JsonObject user(int id) {
        return db().find("users", id);
    }

    private static int uid(JsonObject u) {
        return u == null ? 0 : num(u, "id");
    }

    static String text(JsonObject o, String k) {
        String s = str(o, k);
        return s == null ? "" : s;
    }

    static String name(JsonObject u) {
        return u == null ? "已注销用户" : text(u, "nickname");
    }

    static List<Integer> ids(JsonObject row, String field) {
        return row != null && row.has(field) ? ids(row.getAsJsonArray(field)) : new ArrayList<>();
    }

    private static List<Integer> ids(JsonArray a) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsInt());
        return l;
    }

    /** Adds id to the row's array field, or takes it out; true when it is in afterwards. */
    static boolean toggle(JsonObject row, String field, int id) {
        if (!row.has(field)) row.add(field, new JsonArray());
        JsonArray a = row.getAsJsonArray(field);
        if (a.remove(new com.google.gson.JsonPrimitive(id))) return false;
        a.add(id);
        return true;
    }

    private static int cfg(String key, int def) {
        JsonElement c = db().seed.get("community");
        return c != null && c.getAsJsonObject().has(key) ? c.getAsJsonObject().get(key).getAsInt() : def;
    }

    /** Takes mei coins from a user, or fails when there are too few. */
    static void pay(JsonObject u, int coins) throws Fail {
        if (num(u, "mei_coin") < coins) throw new Fail(20040, "煤币不足，请先充值");
        u.addProperty("mei_coin", num(u, "mei_coin") - coins);
    }

    private static JsonObject live(int id) {
        JsonObject p = db().find("posts", id);
        return p == null || p.has("deleted") ? null : p;
    }

    private static JsonObject need(int id) throws Fail {
        JsonObject p = live(id);
        if (p == null) throw new Fail(20042, "帖子已删除");
        return p;
    }

    /** The signed-in user's own post named by "id". */
    private static JsonObject own(Req q) throws Fail {
        JsonObject p = need(q.needNum("id"));
        if (num(p, "user_id") != q.myId()) throw new Fail(403, "只能操作自己的帖子");
        return p;
    }

    private static boolean allTop(JsonObject p) {
        return p.has("top_until") && str(p, "top_until").compareTo(Store.now()) > 0;
    }

    private static boolean matches(JsonObject p, String keys) {
        if (keys == null || keys.trim().isEmpty()) return true;
        JsonObject base = p.has("base_id") ? db().find("posts", num(p, "base_id")) : null;
        return (text(p, "main_body") + " " + name(user(num(p, "user_id"))) + " " + text(base, "main_body")).contains(keys.trim());
    }

    private static int score(JsonObject p) {
        int id = p.get("id").getAsInt();
        return ids(p, "likers").size() + comments(id).size() + reposts(id);
    }

    private static List<JsonObject> comments(int postId) {
        return db().where("comments", c -> num(c, "post_id") == postId);
    }

    private static int reposts(int postId) {
        return db().where("posts", x -> num(x, "base_id") == postId && !x.has("deleted")).size();
    }

    /** Ids of the hot posts: the best scored few with at least hot_min likes, comments and reposts. */
    private static List<Integer> hot() {
        int min = cfg("hot_min", 5);
        return db().where("posts", p -> !p.has("deleted")).stream().filter(p -> score(p) >= min)
                .sorted(Comparator.comparingInt(Social::score).reversed()).limit(cfg("hot_count", 3))
                .map(p -> p.get("id").getAsInt()).collect(Collectors.toList());
    }

    /**
     * The feed a viewer sees: sort -1 all, -200 hot, -100 the followed users' posts, else a
     * category; blocked users' posts left out; pinned (paid) posts first, then newest.
     */
    private static List<JsonObject> feed(JsonObject viewer, int sort, String keys) {
        List<Integer> blocked = ids(viewer, "blacks"), followed = ids(viewer, "following");
        List<JsonObject> l = Store.newest(db().where("posts", p -> !p.has("deleted")
                && !blocked.contains(num(p, "user_id")) && matches(p, keys)
                && (sort == -1 || sort == -200 || (sort == -100 ? followed.contains(num(p, "user_id")) : num(p, "sort_id") == sort))));
        if (sort == -200) l.sort(Comparator.comparingInt(Social::score).reversed());
        else l.sort(Comparator.comparing((JsonObject p) -> allTop(p) ? text(p, "top_time") : "").reversed());
        return l;
    }

    private static Object list(Req q) throws Fail {
        JsonObject me = q.user();
        List<JsonObject> all = feed(me, q.num("sort_id", -1), q.str("keys"));
        return o("total_count", all.size(), "community_m_data", views(Store.page(all, q), uid(me)), "hot_id_list", hot());
    }

    private static Object userHome(Req q) throws Fail {
        JsonObject me = q.user();
        int id = q.num("id", 0) > 0 ? q.num("id", 0) : q.myId();
        JsonObject u = db().need("users", id, "用户");
        List<JsonObject> all = Store.newest(db().where("posts", p -> num(p, "user_id") == id && !p.has("deleted") && matches(p, q.str("keys"))));
        all.sort(Comparator.comparing((JsonObject p) -> !(p.has("is_top") && p.get("is_top").getAsBoolean())));
        return o("company_review", num(u, "review_status") == 1 ? 1 : 0, "user_avatar", text(u, "avatar"), "user_id", id,
                "user_name", name(u), "nickname", name(u), "user_identity", text(u, "user_identity"), "total_count", all.size(),
                "is_own", id == uid(me), "is_following", ids(me, "following").contains(id),
                "user_follow_count", following(id).size(), "user_fans_count", fans(id).size(),
                "community_m_data", views(Store.page(all, q), uid(me)));
    }

    private static List<JsonObject> views(List<JsonObject> posts, int me) {
        List<Integer> hot = hot();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonObject v = view(p, me, false);
            v.addProperty("is_hot", hot.contains(p.get("id").getAsInt()));
            l.add(v);
        }
        return l;
    }

    /** A post as the lists (CommunityMDataBean) or, with detail, the post page (CommunityDataBean) read it. */
    static JsonObject view(JsonObject p, int me, boolean detail) {
        int id = p.get("id").getAsInt();
        JsonObject u = user(num(p, "user_id")), viewer = user(me);
        JsonObject v = body(p);
        boolean follows = ids(viewer, "following").contains(num(p, "user_id"));
        v.addProperty("user_name", name(u));
        v.addProperty("user_avatar", text(u, "avatar"));
        v.addProperty("user_identity", text(u, "user_identity"));
        v.addProperty("c_time", text(p, "c_time"));
        v.addProperty("is_points", ids(p, "likers").contains(me));
        v.addProperty("is_follow", follows);
        v.addProperty("is_following", follows);
        v.addProperty("is_own", me == num(p, "user_id"));
        v.addProperty("is_collection", ids(viewer, "collected").contains(id));
        v.addProperty("is_top", p.has("is_top") && p.get("is_top").getAsBoolean());
        v.addProperty("all_top", allTop(p));
        v.addProperty("is_transmit", p.has("base_id"));
        v.addProperty("rec_city", text(p, "share_rec_city"));
        JsonObject b = p.has("base_id") ? db().find("posts", num(p, "base_id")) : null;
        // a repost has no category of its own: it shows the original post's
        JsonObject sorted = b != null ? b : p, s = sorted.has("sort_id") ? sortRow(num(sorted, "sort_id")) : null;
        v.addProperty("sort_name", text(s, "name"));
        if (p.has("base_id")) {
            JsonObject bv = b == null ? o("is_delete", true) : body(b);
            bv.addProperty("is_delete", b == null || b.has("deleted"));
            bv.addProperty("user_name", name(b == null ? null : user(num(b, "user_id"))));
            bv.addProperty("rec_city", text(b, "share_rec_city"));
            v.add("base_post", bv);
        } else {
            v.add("base_post", o("is_delete", false));
        }
        if (detail) {
            v.addProperty("company_review_status", num(u, "review_status") == 1);
            v.addProperty("user_company_name", text(u, "company_name"));
            v.addProperty("energy_ar", (int) Store.dbl(p, "energy_ar"));
            v.addProperty("price", (int) Store.dbl(p, "price"));
            List<Integer> givers = new ArrayList<>();
            int coins = 0;
            for (JsonElement r : p.has("rewards") ? p.getAsJsonArray("rewards") : new JsonArray()) {
                coins += num(r.getAsJsonObject(), "amount");
                if (!givers.contains(num(r.getAsJsonObject(), "user_id"))) givers.add(num(r.getAsJsonObject(), "user_id"));
            }
            v.add("reward_user_avatar", Store.tree(givers.stream().map(g -> text(user(g), "avatar")).collect(Collectors.toList())));
            v.addProperty("reward_count", givers.size());
            v.addProperty("mei_coin_count", coins);
        } else {
            v.addProperty("company_review", num(u, "review_status") == 1 ? 1 : 0);
        }
        return v;
    }

    /** The stored fields of a post with its counts (also the base_post of a repost). */
    private static JsonObject body(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject v = o("id", id, "user_id", num(p, "user_id"), "comment_count", comments(id).size(),
                "points_count", ids(p, "likers").size(), "transmit_count", reposts(id),
                "is_share", p.has("share_type"), "sale_goods_id", num(p, "share_id"),
                "share_sale_user_id", num(p, "share_user_id"), "price", Store.dbl(p, "price"),
                "first_file_name", first(p));
        for (String f : TEXT) v.addProperty(f, text(p, f));
        if (p.has("share_type")) v.addProperty("share_delete", shared(str(p, "share_type"), num(p, "share_id")) == null);
        return v;
    }

    /** The first picture's path (the message lists' thumbnail), or "". */
    private static String first(JsonObject p) {
        if (p == null) return "";
        if (p.has("base_id") && text(p, "file_name").isEmpty()) return first(db().find("posts", num(p, "base_id")));
        return "picture".equals(str(p, "file_type")) && !text(p, "file_name").isEmpty()
                ? "/static/uploads/community/" + text(p, "file_name").split("-")[0] : "";
    }

    // ---- publishing ----

    private static Object publish(Req q, boolean share) throws Fail {
        JsonObject me = q.me();
        if (me.has("user_no_word") && me.get("user_no_word").getAsBoolean()) throw new Fail(20043, "您已被禁言");
        String body = String.valueOf(q.str("main_body") == null ? "" : q.str("main_body")).trim();
        if (body.isEmpty() && Kit.blank(q.str("file_name")) && !share) throw Fail.bad("请输入内容");
        int days = q.num("top_days", 0);
        if (days > 0 && num(me, "mei_coin") < days * cfg("top_price_per_day", 100)) throw new Fail(20040, "煤币不足，请先充值");
        JsonObject p = o("user_id", me.get("id"), "main_body", body, "c_time", Store.now());
        for (String f : new String[]{"file_type", "file_name", "province", "city", "area", "address"})
            if (q.str(f) != null) p.addProperty(f, q.str(f));
        if (q.num("sort_id", -1) > 0) p.addProperty("sort_id", num(sort(q.num("sort_id", -1)), "id"));
        if (share) share(q, p, q.need("share_type"), q.needNum("share_id"));
        db().insert("posts", p);
        for (String m : String.valueOf(q.str("users")).split("[-,\\s]+"))
            if (m.matches("\\d+") && user(Integer.parseInt(m)) != null)
                tell(Integer.parseInt(m), num(me, "id"), "sign_me", p, o("main_body", body, "is_transmit", false,
                        "transmit_id", 0, "transmit_main_body", ""));
        if (days > 0) stick(me, p, days);
        return o("id", p.get("id"));
    }

    /** The listing a share names: spot or mall goods, or a logistics demand (ym56); null once gone. */
    private static JsonObject shared(String type, int id) {
        JsonObject g = db().find("ym56".equals(type) ? "truck_demands" : "goods", id);
        if (g == null || g.has("deleted")) return null;
        return "ym56".equals(type) || ("spot".equals(type) ? "spot-goods" : "sale-goods").equals(str(g, "goods_type")) ? g : null;
    }

    /** Copies what the share card shows from the listing onto the post. */
    private static void share(Req q, JsonObject p, String type, int id) throws Fail {
        JsonObject g = shared(type, id);
        if (g == null) throw Fail.none("分享的信息");
        JsonObject seller = user(num(g, "user_id"));
        String company = text(seller, "company_name");
        p.addProperty("share_type", type);
        p.addProperty("share_id", id);
        p.addProperty("share_user_id", num(g, "user_id"));
        p.addProperty("share_name", company.isEmpty() ? name(seller) : company);
        p.addProperty("share_sale_coal_mine", text(g, "coal_mine"));
        p.addProperty("price", Store.dbl(g, "price"));
        for (String f : new String[]{"coal_norm", "coal_variety", "energy_ar"}) p.addProperty(f, text(g, f));
        boolean ym = "ym56".equals(type);
        p.addProperty("share_city", ym ? text(g, "start_city").isEmpty() ? text(g, "start_place") : text(g, "start_city") : text(g, "city"));
        p.addProperty("share_rec_city", ym ? text(g, "end_city").isEmpty() ? text(g, "end_place") : text(g, "end_city") : "");
        // the card loads the image as a full link
        String img = text(g, "image");
        for (JsonElement m : Home.seed("base_data").getAsJsonObject().getAsJsonArray("coal_mine"))
            if (num(m.getAsJsonObject(), "id") == num(g, "coal_mine_id")) img = text(m.getAsJsonObject(), "image");
        if (!img.isEmpty() && q.header("Host") != null) img = "http://" + q.header("Host") + img;
        p.addProperty("image", img);
    }

    /** Pins a post on every feed for days, paid in mei coins (one price a day, from the seed). */
    private static Object stick(JsonObject me, JsonObject p, int days) throws Fail {
        if (days <= 0) throw Fail.bad("请选择置顶天数");
        pay(me, days * cfg("top_price_per_day", 100));
        // the wallet's pin records (coin_log action 4)
        db().insert("coin_log", o("user_id", me.get("id"), "action", 4, "mei_coin", days * cfg("top_price_per_day", 100), "c_time", Store.now(),
                "remarks", "帖子置顶" + days + "天", "is_community", true, "community_id", p.get("id"), "to_user_id", p.get("user_id")));
        String from = allTop(p) ? str(p, "top_until") : Store.now();
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            p.addProperty("top_until", f.format(new java.util.Date(f.parse(from).getTime() + days * 86400000L)));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        p.addProperty("top_time", Store.now() + String.format(".%06d", p.get("id").getAsInt()));
        return o("mei_coin", num(me, "mei_coin"));
    }

    private static Object repost(Req q) throws Fail {
        JsonObject me = q.me();
        JsonObject src = need(q.needNum("id"));
        JsonObject base = src.has("base_id") && live(num(src, "base_id")) != null ? live(num(src, "base_id")) : src;
        String body = q.str("main_body") == null ? "" : q.str("main_body").trim();
        JsonObject p = db().insert("posts", o("user_id", me.get("id"), "main_body", body, "base_id", base.get("id"),
                "c_time", Store.now()));
        tell(num(base, "user_id"), num(me, "id"), "transmit", base, o("main_body", text(base, "main_body"),
                "is_transmit", true, "transmit_id", p.get("id"), "transmit_main_body", body));
        return o("id", p.get("id"));
    }

    // ---- likes, comments, rewards ----

    private static Object like(Req q) throws Fail {
        int me = q.myId();
        JsonObject p = need(q.needNum("id"));
        boolean now = toggle(p, "likers", me);
        if (now) tell(num(p, "user_id"), me, "points", p, o("point_type", "post", "pointed_body_id", p.get("id"),
                "main_body", text(p, "main_body")));
        else untell("points", me, "pointed_body_id", p.get("id").getAsInt(), "post");
        return o("is_points", now, "points_count", ids(p, "likers").size());
    }

    private static Object likeComment(Req q) throws Fail {
        int me = q.myId();
        JsonObject c = db().need("comments", q.needNum("id"), "评论");
        JsonObject p = need(num(c, "post_id"));
        int top = num(c, "parent_id") > 0 ? num(c, "parent_id") : c.get("id").getAsInt();
        boolean now = toggle(c, "likers", me);
        if (now) tell(num(c, "user_id"), me, "points", p, o("point_type", "comment", "pointed_body_id", top,
                "comment_id", c.get("id"), "main_body", text(c, "main_body")));
        else db().table("c_messages").removeIf(m -> num(m, "from_id") == me && "points".equals(str(m, "kind"))
                && num(m, "comment_id") == c.get("id").getAsInt());
        return o("is_points", now, "points_count", ids(c, "likers").size());
    }

    private static Object comment(Req q, boolean reply) throws Fail {
        JsonObject me = q.me();
        if (me.has("user_no_word") && me.get("user_no_word").getAsBoolean()) throw new Fail(20043, "您已被禁言");
        JsonObject p = need(q.needNum("id"));
        String body = q.need("main_body");
        JsonObject c = o("post_id", p.get("id"), "user_id", me.get("id"), "main_body", body, "c_time", Store.now(), "parent_id", 0);
        JsonObject to = p;
        if (reply) {
            JsonObject target = db().need("comments", q.needNum("comment_id"), "评论");
            if (num(target, "post_id") != p.get("id").getAsInt()) throw Fail.none("评论");
            int top = num(target, "parent_id") > 0 ? num(target, "parent_id") : target.get("id").getAsInt();
            c.addProperty("parent_id", top);
            c.addProperty("reply_user_id", q.num("comment_user_id", num(target, "user_id")));
            to = target;
        }
        db().insert("comments", c);
        int top = reply ? num(c, "parent_id") : 0;
        tell(reply ? num(c, "reply_user_id") : num(p, "user_id"), num(me, "id"), "comment", p, o("comment_type", reply ? "comment" : "post",
                "commented_body_id", reply ? top : p.get("id").getAsInt(), "base_post_id", p.get("id"), "comment_id", c.get("id"),
                "main_body", body, "old_main_body", text(to, "main_body")));
        return o("id", c.get("id"), "user_id", me.get("id"), "user_name", name(me), "user_avatar", text(me, "avatar"),
                "main_body", body, "c_time", str(c, "c_time"), "points_count", 0, "is_points", false);
    }

    private static Object delComment(Req q) throws Fail {
        int me = q.myId();
        JsonObject c = db().need("comments", q.needNum("id"), "评论");
        JsonObject p = db().find("posts", num(c, "post_id"));
        if (num(c, "user_id") != me && num(p, "user_id") != me) throw new Fail(403, "只能删除自己的评论");
        int id = c.get("id").getAsInt();
        List<Integer> gone = db().where("comments", x -> x.get("id").getAsInt() == id || num(x, "parent_id") == id)
                .stream().map(x -> x.get("id").getAsInt()).collect(Collectors.toList());
        db().table("comments").removeIf(x -> gone.contains(x.get("id").getAsInt()));
        db().table("c_messages").removeIf(m -> gone.contains(num(m, "comment_id")));
        return null;
    }

    private static JsonObject commentView(JsonObject c, int me) {
        JsonObject u = user(num(c, "user_id"));
        return o("id", c.get("id"), "user_id", num(c, "user_id"), "user_name", name(u), "user_avatar", text(u, "avatar"),
                "c_time", text(c, "c_time"), "main_body", text(c, "main_body"), "points_count", ids(c, "likers").size(),
                "is_points", ids(c, "likers").contains(me));
    }

    private static List<JsonObject> repliesOf(int commentId) {
        return db().where("comments", x -> num(x, "parent_id") == commentId);
    }

    private static Object detail(Req q) throws Fail {
        JsonObject me = q.user();
        JsonObject p = live(q.needNum("id"));
        JsonObject reply = o("mei_coin", num(me, "mei_coin"), "total_count", 0, "comments", new JsonArray());
        if (p == null) return reply;
        int pid = p.get("id").getAsInt();
        List<JsonObject> top = Store.newest(db().where("comments", c -> num(c, "post_id") == pid && num(c, "parent_id") == 0));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : Store.page(top, q)) {
            JsonObject v = commentView(c, uid(me));
            List<JsonObject> rs = repliesOf(c.get("id").getAsInt());
            v.add("reply_comment", Store.tree(rs.stream().map(r -> o("id", r.get("id"), "user_id", num(r, "user_id"),
                    "user_name", name(user(num(r, "user_id"))), "main_body", text(r, "main_body"))).collect(Collectors.toList())));
            v.addProperty("reply_comment_count", rs.size());
            v.addProperty("is_reply", !rs.isEmpty());
            v.addProperty("is_transmit", false);
            l.add(v);
        }
        reply.add("community_data", view(p, uid(me), true));
        reply.addProperty("total_count", top.size());
        reply.add("comments", Store.arr(l));
        return reply;
    }

    /** A comment with its replies, a page at a time (ContentDetailBean). */
    private static Object replies(Req q) throws Fail {
        int me = uid(q.user());
        JsonObject c = db().need("comments", q.needNum("id"), "评论");
        List<JsonObject> rs = repliesOf(c.get("id").getAsInt());
        return o("comment_data", commentView(c, me), "total_count", rs.size(),
                "comment_second_data", Store.page(rs, q).stream().map(r -> commentView(r, me)).collect(Collectors.toList()));
    }

    private static Object reward(Req q) throws Fail {
        JsonObject me = q.me();
        JsonObject p = need(q.needNum("community_id"));
        int amount = q.needNum("amount");
        if (amount <= 0) throw Fail.bad("打赏数量须大于0");
        if (num(p, "user_id") == num(me, "id")) throw Fail.bad("不能打赏自己的帖子");
        pay(me, amount);
        JsonObject author = user(num(p, "user_id"));
        if (author != null) {
            author.addProperty("mei_coin", num(author, "mei_coin") + amount);
            // the author's creation earnings (the wallet's reward list, coin_log action 3)
            db().insert("coin_log", o("user_id", author.get("id"), "action", 3, "amount", amount, "mei_coin", amount,
                    "c_time", Store.now(), "remarks", "帖子打赏", "is_money", false, "is_community", true, "from_id", me.get("id"),
                    "community_id", p.get("id"), "user_nickname", name(me), "user_avatar", text(me, "avatar"),
                    "to_user_id", author.get("id"), "to_user_nickname", name(author), "to_user_avatar", text(author, "avatar")));
        }
        if (!p.has("rewards")) p.add("rewards", new JsonArray());
        p.getAsJsonArray("rewards").add(o("user_id", me.get("id"), "amount", amount, "c_time", Store.now()));
        JsonObject v = view(p, num(me, "id"), true);
        return o("mei_coin", num(me, "mei_coin"), "mei_coin_count", v.get("mei_coin_count"),
                "reward_count", v.get("reward_count"), "reward_user_avatar", v.get("reward_user_avatar"));
    }

    // ---- messages ----

    /** A community message to user `to` from `from` about post p (none to oneself). */
    private static void tell(int to, int from, String kind, JsonObject p, JsonObject fields) {
        if (to == from || user(to) == null) return;
        fields.addProperty("user_id", to);
        fields.addProperty("from_id", from);
        fields.addProperty("kind", kind);
        fields.addProperty("post_id", p.get("id").getAsInt());
        fields.addProperty("c_time", Store.now());
        fields.addProperty("read", false);
        db().insert("c_messages", fields);
    }

    private static void untell(String kind, int from, String field, int value, String type) {
        db().table("c_messages").removeIf(m -> kind.equals(str(m, "kind")) && num(m, "from_id") == from
                && num(m, field) == value && type.equals(str(m, "point_type")));
    }

    /** The user's messages of a kind, newest first; reading a list marks its messages read. */
    private static List<JsonObject> messages(Req q, String kind) throws Fail {
        int me = q.myId();
        List<Integer> blocked = ids(q.me(), "blacks");
        List<JsonObject> all = Store.newest(db().where("c_messages", m -> num(m, "user_id") == me
                && kind.equals(str(m, "kind")) && !blocked.contains(num(m, "from_id"))));
        all.forEach(m -> m.addProperty("read", true));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : Store.page(all, q)) {
            JsonObject v = Store.without(m, "kind", "read", "from_id", "comment_id");
            JsonObject from = user(num(m, "from_id"));
            v.addProperty("user_id", num(m, "from_id"));
            v.addProperty("user_name", name(from));
            v.addProperty("user_avatar", text(from, "avatar"));
            v.addProperty("first_img", first(db().find("posts", num(m, "post_id"))));
            l.add(v);
        }
        return l;
    }

    // ---- follows ----

    static List<Integer> following(int user) {
        return ids(user(user), "following");
    }

    static List<Integer> fans(int user) {
        return db().where("users", u -> ids(u, "following").contains(user)).stream()
                .map(u -> u.get("id").getAsInt()).collect(Collectors.toList());
    }

    private static Object follows(Req q, List<Integer> users) throws Fail {
        List<Integer> mine = ids(q.user(), "following");
        List<JsonObject> l = new ArrayList<>();
        for (int id : users) {
            JsonObject u = user(id);
            if (u != null) l.add(o("user_id", id, "user_name", name(u), "user_avatar", text(u, "avatar"), "is_follow", mine.contains(id)));
        }
        return o("follow_data", Store.page(l, q));
    }

    // ---- categories ----

    private static List<JsonObject> sorts() {
        return db().table("community_sorts");
    }

    private static JsonObject sortRow(int id) {
        return db().find("community_sorts", id);
    }

    private static JsonObject sort(int id) throws Fail {
        return db().need("community_sorts", id, "分类");
    }

    private static JsonArray sortIds(JsonObject u) {
        if (!u.has("sorts")) u.add("sorts", Store.tree(sorts().stream().map(s -> num(s, "id")).collect(Collectors.toList())));
        return u.getAsJsonArray("sorts");
    }

    private static List<JsonObject> chosen(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (int id : u == null ? sorts().stream().map(s -> num(s, "id")).collect(Collectors.toList()) : ids(sortIds(u))) {
            JsonObject s = sortRow(id);
            if (s != null) {
                JsonObject c = s.deepCopy();
                c.addProperty("make", true);
                l.add(c);
            }
        }
        return l;
    }
}
