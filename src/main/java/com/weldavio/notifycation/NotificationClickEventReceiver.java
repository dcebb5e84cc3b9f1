package com.weldavio.notifycation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.weldavio.base.MyApplication;
import com.weldavio.widget.chat.act.ChatActivity;

/**
 * 通知栏点击：打开对应的单聊
 */
public class NotificationClickEventReceiver {
    private final Context mContext;

    /**
     * Registers itself with the chat client, which calls onEvent when a chat notification is
     * tapped.
     */
    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * Opens the one-to-one chat of the tapped message, titled with the other side's nickname, or
     * its user name when it has none. Other messages are ignored.
     */
    public void onEvent(NotificationClickEvent notificationClickEvent) {
        Message msg = notificationClickEvent.getMessage();
        if (msg == null || msg.getTargetType() != ConversationType.single) {
            return;
        }
        UserInfo user = (UserInfo) msg.getTargetInfo();
        String title = TextUtils.isEmpty(user.getNickname()) ? user.getUserName() : user.getNickname();
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra(MyApplication.CONV_TITLE, title);
        intent.putExtra(MyApplication.TARGET_ID, user.getUserName());
        intent.putExtra(MyApplication.TARGET_APP_KEY, user.getAppKey());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
