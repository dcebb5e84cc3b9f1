// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * Uploads kept in memory and served back under /static/uploads/<dir>/<name> (the folders the app
 * builds its image links from), plus the seed's static_files (path to base64). Names are
 * generated without '-', since the app joins several picture names with '-'.
 */
public final class Files {

    private Files() {
    }

    static void register() {
        JsonElement seeded = Server.store.seed.get("static_files");
        if (seeded != null)
            for (Map.Entry<String, JsonElement> e : seeded.getAsJsonObject().entrySet())
                Server.store.files.put(e.getKey(), new Req.Upload("file", e.getKey(), type(e.getKey()),
                        Base64.getDecoder().decode(e.getValue().getAsString())));
        // the reply's file_name is the bare name where the app adds the folder itself, else the path
        on("POST", "/v1/img-upload", q -> {
            String h = q.need("handle_type");
            switch (h) {
                case "company_auth": return upload(q, "company_auth", false);
                case "auction_examine": return upload(q, "auction", false);
                default:
                    String dir = h.replaceAll("[^a-z_]", "");
                    return upload(q, dir.isEmpty() ? "misc" : dir, true);
            }
        });
        on("POST", "/v1/accounts/idcard/upload", q -> upload(q, "idcard", true));
        on("POST", "/v1/user-avatar-upload", q -> {
            JsonObject me = q.me();
            if (q.num("id", me.get("id").getAsInt()) != me.get("id").getAsInt()) throw new Fail(403, "只能修改自己的头像");
            JsonObject r = upload(q, "avatar", true);
            me.addProperty("avatar", r.get("file_name").getAsString());
            return r;
        });
        on("POST", "/v1/community-user/images-upload", q ->
                upload(q, "evaluation".equals(q.str("handle_type")) ? "evaluate" : "community", false));
        on("POST", "/v1/community-m/video-upload", q ->
                upload(q, "evaluation".equals(q.str("handle_type")) ? "evaluate_video" : "video", false));
        on("GET", "/static/{a}/{b}", Files::serve);
        on("GET", "/static/{a}/{b}/{c}", Files::serve);
    }

    /** Stores every file part; file_name joins the names with '-'; imgurl is the first path. */
    private static JsonObject upload(Req q, String dir, boolean fullPath) throws Fail {
        q.me();
        if (q.files.isEmpty()) throw Fail.bad("请选择要上传的文件");
        List<String> names = new ArrayList<>(), paths = new ArrayList<>();
        for (Req.Upload f : q.files.values()) {
            if (f.bytes.length == 0) throw Fail.bad("文件为空");
            String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
            String name = Server.store.insert("uploads", o("dir", dir, "original", f.filename)).get("id").getAsInt()
                    + ext.toLowerCase();
            String path = "/static/uploads/" + dir + "/" + name;
            Server.store.files.put(path, new Req.Upload(f.name, f.filename, type(name), f.bytes));
            names.add(fullPath ? path : name);
            paths.add(path);
        }
        return o("file_name", String.join("-", names), "imgurl", paths.get(0), "url", paths.get(0));
    }

    /** Serves a stored file; a "Range: bytes=a-b" header gets that part (206). */
    private static Object serve(Req q) throws Fail {
        Req.Upload f = Server.store.files.get(q.path);
        if (f == null) return new Server.Out(404, "text/plain", ("no file " + q.path).getBytes());
        String range = q.header("Range");
        int len = f.bytes.length;
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split("-", -1);
            int a = ab[0].isEmpty() ? Math.max(0, len - Integer.parseInt(ab[1])) : Integer.parseInt(ab[0]);
            int b = ab[0].isEmpty() || ab[1].isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(ab[1]));
            if (a >= len || a > b)
                return new Server.Out(416, "text/plain", new byte[0]).header("Content-Range", "bytes */" + len);
            byte[] part = java.util.Arrays.copyOfRange(f.bytes, a, b + 1);
            return new Server.Out(206, f.type, part).header("Content-Range", "bytes " + a + "-" + b + "/" + len)
                    .header("Accept-Ranges", "bytes");
        }
        return new Server.Out(200, f.type, f.bytes).header("Accept-Ranges", "bytes");
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
