// Replacement for the JMessage SDK's event for a message received while logged in (the store logs in one user at a time, so a receiver reads its messages at login instead).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
