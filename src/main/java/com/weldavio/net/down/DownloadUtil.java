package com.weldavio.net.down;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.weldavio.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the app update) into the app's files folder. download blocks: call it off
 * the main thread.
 */
public class DownloadUtil {
    /** the last file downloaded, for installing it once the install permission is granted */
    public static File fileS;

    public static void download(String url, String fileName, DownloadListener listener) {
        listener.onStart();
        File dir = MyApplication.getContext().getExternalFilesDir(null);
        File file = new File(dir != null ? dir : MyApplication.getContext().getFilesDir(), fileName);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                listener.onFail("HTTP " + response.code());
                return;
            }
            long total = body.contentLength();
            long done = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) listener.onProgress((int) (done * 100 / total));
                }
            }
            fileS = file;
            listener.onFinish(file.getAbsolutePath());
        } catch (Exception e) {
            listener.onFail(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Hands the apk to the system installer.
     */
    public static void installApks(File file, Context context) {
        fileS = file;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 the installer takes the file through the app's FileProvider.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
