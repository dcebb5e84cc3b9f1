// Replacement for the JMessage SDK's message, kept in a conversation of the in-memory chat store of JMessageClient.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private static int lastId;
    private final int id;
    private final Conversation conv;
    private final UserInfo from;
    private final MessageContent content;
    private final Message sent;
    private final long createTime;
    private volatile int unreceipt;
    private BasicCallback sendCallback;
    private ProgressUpdateCallback progressCallback;

    /**
     * Made by the chat store and added to conv: an outgoing message when sent is null, else the
     * copy of sent that its receiver gets.
     */
    public Message(Conversation conv, UserInfo from, MessageContent content, Message sent) {
        synchronized (Message.class) {
            id = ++lastId;
        }
        this.conv = conv;
        this.from = from;
        this.content = content;
        this.sent = sent;
        createTime = sent == null ? System.currentTimeMillis() : sent.createTime;
        if (sent != null) {
            sent.unreceipt = 1;
        }
        conv.add(this);
    }

    public int getId() {
        return id;
    }

    public ConversationType getTargetType() {
        return conv.getType();
    }

    /** The other side of the conversation this message is in. */
    public Object getTargetInfo() {
        return conv.getTargetInfo();
    }

    public UserInfo getFromUser() {
        return from;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageDirect getDirect() {
        return sent == null ? MessageDirect.send : MessageDirect.receive;
    }

    /** Single chats carry no @-mentions. */
    public boolean isAtMe() {
        return false;
    }

    public boolean isAtAll() {
        return false;
    }

    /** For a delivered outgoing message: 1 until its receiver reads it, then 0. */
    public int getUnreceiptCnt() {
        return unreceipt;
    }

    void markRead() {
        if (sent != null) {
            sent.unreceipt = 0;
        }
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCallback = callback;
    }

    /** Read by JMessageClient.sendMessage. */
    public BasicCallback getOnSendCompleteCallback() {
        return sendCallback;
    }

    public void setOnContentDownloadProgressCallback(ProgressUpdateCallback callback) {
        progressCallback = callback;
    }

    public boolean isContentDownloadProgressCallbackExists() {
        return progressCallback != null;
    }
}
