// Part of the stand-in for the platform's server, which can't be had (stubs/server, see README).
package com.weldavio.server;

import com.google.gson.JsonElement;

/** Thrown by a handler: the app gets {resid, msg} (and data when given). */
public final class Fail extends Exception {
    final int resid;
    final JsonElement data;
    /** Sent beside msg when set: the time of the login that ended the session (20009). */
    String time;

    public Fail(int resid, String msg) {
        this(resid, msg, null);
    }

    public Fail(int resid, String msg, JsonElement data) {
        super(msg);
        this.resid = resid;
        this.data = data;
    }

    /** A bad or missing request field. */
    public static Fail bad(String msg) {
        return new Fail(400, msg);
    }

    /** An id that names nothing. */
    public static Fail none(String what) {
        return new Fail(404, what + "不存在");
    }
}
