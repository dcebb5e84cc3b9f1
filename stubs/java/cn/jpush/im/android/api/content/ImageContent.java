// Replacement for the JMessage SDK's image content; the chat store is on the device, so the original is the local file.
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;

public class ImageContent extends MessageContent {
    private final String localPath;

    public ImageContent(File file) {
        localPath = file.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    /** Answers with the local file when it is still there, else with an error. */
    public void downloadOriginImage(Message message, final DownloadCompletionCallback callback) {
        final File file = new File(localPath);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (file.isFile()) {
                callback.onComplete(0, "Success", file);
            } else {
                callback.onComplete(1, "image file not found", null);
            }
        });
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
