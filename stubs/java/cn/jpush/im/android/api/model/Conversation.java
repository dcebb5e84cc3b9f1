// Replacement for the JMessage SDK's one-to-one conversation of one user, kept by the in-memory chat store of JMessageClient.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final UserInfo owner;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /** Made by the chat store: owner's conversation with target. */
    public Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's conversation with userName, made when missing; null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.singleConversation(userName, true);
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public String getTitle() {
        return TextUtils.isEmpty(target.getNickname()) ? target.getUserName() : target.getNickname();
    }

    public String getId() {
        return owner.getUserName() + "_" + target.getUserName();
    }

    /** The app sets no conversation extras. */
    public String getExtra() {
        return "";
    }

    synchronized void add(Message message) {
        messages.add(message);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getLastMsgDate() {
        Message last = getLatestMessage();
        return last == null ? 0 : last.getCreateTime();
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized void setUnReadMessageCnt(int count) {
        unread = count;
    }

    /** Clears the unread count and tells the senders that their messages were read. */
    public synchronized boolean resetUnreadCount() {
        unread = 0;
        for (Message m : messages) {
            m.markRead();
        }
        return true;
    }

    public synchronized Message getMessage(int id) {
        for (Message m : messages) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    /** Oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** A text message from the owner, added to this conversation; JMessageClient.sendMessage delivers it. */
    public Message createSendTextMessage(String text) {
        return new Message(this, owner, new TextContent(text), null);
    }
}
