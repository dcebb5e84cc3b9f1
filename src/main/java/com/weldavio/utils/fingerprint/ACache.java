/*
 * Stores strings as UTF-8 files in one folder under the app cache directory, naming each file
 * after the decimal hash code of its key. get creates the one shared instance, and its folder, on
 * the first call. put overwrites a key's file and getAsString reads the whole file back. I/O
 * errors are printed and swallowed, so a failed put is silent and a failed read returns null.
 */
package com.weldavio.utils.fingerprint;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small string cache kept as files in the app's cache folder, one file per key.
 */
public class ACache {
    private static ACache mInstance;
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (mInstance == null) {
            // Only the first caller's context is used; later calls return the same instance
            // whatever context they pass.
            mInstance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return mInstance;
    }

    private File file(String key) {
        // A null key throws NullPointerException here, in both put and getAsString.
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * null when the key was never stored.
     */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int read = 0;
            // One read may return fewer bytes than asked for, so it loops until the buffer is full
            // or the stream ends; if the file got shorter meanwhile, only the bytes actually read
            // are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
