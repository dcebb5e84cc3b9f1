// Replacement for the JMessage SDK's progress callback; progress is a fraction, 1.0 when done.
package cn.jpush.im.android.api.callback;

public abstract class ProgressUpdateCallback {

    public abstract void onProgressUpdate(double progress);
}
