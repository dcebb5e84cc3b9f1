// Replacement for the JMessage SDK's user profile, kept by the in-memory chat store of JMessageClient.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {

    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;
    private String avatar;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** One app shares the store, so no app key tells users apart. */
    public String getAppKey() {
        return "";
    }

    /** The local path of the avatar image, or null when none was set. */
    public String getAvatar() {
        return avatar;
    }

    /** Set by JMessageClient.updateUserAvatar. */
    public void setAvatar(String path) {
        avatar = path;
    }

    /** The app has no do-not-disturb setting to call, so it is always off. */
    public int getNoDisturb() {
        return 0;
    }

    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final String path = avatar;
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                callback.gotResult(0, "Success", bitmap);
            } else {
                callback.gotResult(1, path == null ? "no avatar" : "avatar unreadable", null);
            }
        });
    }
}
