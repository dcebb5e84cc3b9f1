package com.weldavio.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    private static final Gson GSON = new GsonBuilder().create();

    /**
     * Returns gson, or the shared instance when it is null.
     */
    public Gson buildGson(Gson gson) {
        return gson != null ? gson : GSON;
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /**
     * Reads json into an object of cls.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
