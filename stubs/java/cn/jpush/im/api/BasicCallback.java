// Replacement for the JMessage SDK's result callback (code 0 is success), answered by the in-memory chat store.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
