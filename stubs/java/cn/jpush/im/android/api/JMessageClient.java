// Replacement for the JMessage SDK's client: an in-memory chat store on the device (accounts, login, profiles, one-to-one conversations, events), kept for the process.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMessageClient {
    // Response codes: 0 is success.
    private static final int ERR_NOT_LOGGED_IN = 1;
    private static final int ERR_USER_EXISTS = 2;
    private static final int ERR_NO_USER = 3;
    private static final int ERR_PASSWORD = 4;
    private static final int ERR_ARGUMENT = 5;

    private static final Map<String, String> passwords = new HashMap<>();
    // Profiles, also of users that only received messages and never registered here.
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, List<Conversation>> conversations = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static UserInfo me;
    private static int notificationFlag;

    /** The store needs no set-up. */
    public static void init(Context context, boolean msgRoaming) {
    }

    /** Kept only: the store posts no notifications. */
    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                code = ERR_ARGUMENT;
            } else if (passwords.containsKey(userName)) {
                code = ERR_USER_EXISTS;
            } else {
                passwords.put(userName, password);
                user(userName);
                code = 0;
            }
        }
        answer(callback, code);
    }

    /** A login as another user ends the current one, which hears of it through user_logout. */
    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        UserInfo ended = null;
        synchronized (JMessageClient.class) {
            String known = passwords.get(userName);
            if (known == null) {
                code = ERR_NO_USER;
            } else if (!known.equals(password)) {
                code = ERR_PASSWORD;
            } else {
                if (me != null && !me.getUserName().equals(userName)) {
                    ended = me;
                }
                me = user(userName);
                code = 0;
            }
        }
        answer(callback, code);
        if (ended != null) {
            deliver(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, ended));
        }
    }

    public static synchronized void logout() {
        me = null;
    }

    /** The logged-in user's profile, or null. */
    public static synchronized UserInfo getMyInfo() {
        return me;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code = ERR_NOT_LOGGED_IN;
        synchronized (JMessageClient.class) {
            if (me != null && info != null && me.getUserName().equals(info.getUserName())) {
                if (field == UserInfo.Field.nickname) {
                    me.setNickname(info.getNickname());
                }
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (me == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (avatar == null || !avatar.isFile()) {
                code = ERR_ARGUMENT;
            } else {
                me.setAvatar(avatar.getAbsolutePath());
                code = 0;
            }
        }
        answer(callback, code);
    }

    /** The store has no call that blocks users, so removing them from the blacklist needs only a login. */
    public static void delUsersFromBlacklist(List<String> userNames, BasicCallback callback) {
        answer(callback, getMyInfo() == null ? ERR_NOT_LOGGED_IN : 0);
    }

    /** A new list of the logged-in user's conversations, empty when nobody is logged in. */
    public static synchronized List<Conversation> getConversationList() {
        return me == null ? new ArrayList<>() : new ArrayList<>(list(me));
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return singleConversation(userName, false);
    }

    /** The app makes no groups, so there is no group conversation. */
    public static Conversation getGroupConversation(String groupId) {
        return null;
    }

    public static boolean deleteGroupConversation(String groupId) {
        return false;
    }

    public static synchronized boolean deleteSingleConversation(String userName) {
        Conversation c = singleConversation(userName, false);
        return c != null && list(me).remove(c);
    }

    /** Opening a conversation reads it. */
    public static synchronized void enterSingleConversation(String userName, String appKey) {
        Conversation c = singleConversation(userName, false);
        if (c != null) {
            c.resetUnreadCount();
        }
    }

    /**
     * Sends a message that the logged-in user made in one of its conversations: a copy lands,
     * unread, in the receiver's conversation with the sender, and the message's send callback
     * gets the result. Only one user is logged in at a time, so the receiver reads it at its
     * next login.
     */
    public static void sendMessage(Message message) {
        int code = ERR_NOT_LOGGED_IN;
        synchronized (JMessageClient.class) {
            if (me != null && message.getFromUser() == me && message.getDirect() == MessageDirect.send) {
                UserInfo to = (UserInfo) message.getTargetInfo();
                // A note to oneself stays in the one conversation.
                if (to != me) {
                    Conversation back = conversation(to, me, true);
                    new Message(back, me, message.getContent(), message);
                    back.setUnReadMessageCnt(back.getUnReadMsgCnt() + 1);
                }
                code = 0;
            }
        }
        if (message.getOnSendCompleteCallback() != null) {
            answer(message.getOnSendCompleteCallback(), code);
        }
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Store use: the logged-in user's conversation with userName, made when missing if create is set. */
    public static synchronized Conversation singleConversation(String userName, boolean create) {
        return me == null || TextUtils.isEmpty(userName) ? null : conversation(me, user(userName), create);
    }

    private static Conversation conversation(UserInfo owner, UserInfo target, boolean create) {
        List<Conversation> list = list(owner);
        for (Conversation c : list) {
            if (c.getTargetInfo() == target) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Conversation c = new Conversation(owner, target);
        list.add(c);
        return c;
    }

    private static List<Conversation> list(UserInfo owner) {
        List<Conversation> list = conversations.get(owner.getUserName());
        if (list == null) {
            conversations.put(owner.getUserName(), list = new ArrayList<>());
        }
        return list;
    }

    private static UserInfo user(String userName) {
        UserInfo u = users.get(userName);
        if (u == null) {
            users.put(userName, u = new UserInfo(userName));
        }
        return u;
    }

    private static void answer(final BasicCallback callback, final int code) {
        post(() -> callback.gotResult(code, code == 0 ? "Success" : message(code)));
    }

    private static String message(int code) {
        switch (code) {
            case ERR_NOT_LOGGED_IN: return "not logged in";
            case ERR_USER_EXISTS: return "user already exists";
            case ERR_NO_USER: return "user does not exist";
            case ERR_PASSWORD: return "wrong password";
            default: return "invalid argument";
        }
    }

    /** Calls each receiver's public onEvent method that takes this event, on the main thread. */
    private static void deliver(final Object event) {
        post(() -> {
            for (Object r : receivers) {
                Method m;
                try {
                    m = r.getClass().getMethod("onEvent", event.getClass());
                } catch (NoSuchMethodException e) {
                    continue;
                }
                try {
                    m.invoke(r, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
