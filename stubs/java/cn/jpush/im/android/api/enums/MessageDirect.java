// Replacement for the JMessage SDK's message direction, as seen by the conversation's owner.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
