/*
 * Shows a one-to-one chat from the JMessage client and sends text into it. init builds the title
 * bar from the CONV_TITLE extra, sets up the list, and gets the conversation from the target
 * extras. It then registers for message events and loads the list. Each send and each incoming
 * event go through refresh, which reloads every message of the conversation and marks them read.
 * onDestroy unregisters the receiver.
 */
package com.weldavio.widget.chat.act;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.widget.TitleBar;

/**
 * The chat with one user (extra targetId): its messages oldest first, mine on the right, and a
 * box that sends text. "draft" fills the box; "is_share" sends the "share_json" card on first opening.
 */
public class ChatActivity extends BaseAct {
    private ListView chat_lv;
    private EditText chat_input_et;
    private ArrayAdapter<Message> adapter;
    private Conversation conversation;

    @Override
    protected int getLayout() {
        return R.layout.act_chat;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getIntent().getStringExtra(MyApplication.CONV_TITLE))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(v -> finish());
        chat_lv = findViewById(R.id.chat_lv);
        chat_input_et = findViewById(R.id.chat_input_et);
        chat_input_et.setText(getIntent().getStringExtra("draft"));
        findViewById(R.id.chat_send_tv).setOnClickListener(this);
        // Non-text messages show their content type in brackets; the message direction sets the
        // row's gravity.
        adapter = new ArrayAdapter<Message>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The simple_list_item_1 row is a TextView, so the cast holds.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                Message m = getItem(position);
                tv.setText(m.getContent() instanceof TextContent ? ((TextContent) m.getContent()).getText() : "[" + m.getContentType() + "]");
                tv.setGravity(m.getDirect() == MessageDirect.send ? Gravity.END : Gravity.START);
                return tv;
            }
        };
        chat_lv.setAdapter(adapter);
        // Made when missing; null while no chat user is logged in.
        conversation = Conversation.createSingleConversation(getIntent().getStringExtra(MyApplication.TARGET_ID),
                getIntent().getStringExtra(MyApplication.TARGET_APP_KEY));
        // Without a conversation nothing else can work, so the screen closes before registering
        // for events.
        if (conversation == null) {
            showMsg("聊天未登录");
            finish();
            return;
        }
        // onEvent is only called while registered; onDestroy unregisters.
        JMessageClient.registerEventReceiver(this);
        String share = getIntent().getStringExtra("share_json");
        // savedInstanceState is null only on first creation, so a recreated screen does not send
        // the share card again.
        if (savedInstanceState == null && getIntent().getBooleanExtra("is_share", false) && share != null) {
            send(getString(R.string.type_social_share), share);
        }
        refresh();
    }

    private void send(String text, String shareJson) {
        // A share card is a text message whose content carries the JSON as the share_json string
        // extra.
        Message message = conversation.createSendTextMessage(text);
        if (shareJson != null) message.getContent().setStringExtra("share_json", shareJson);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // A non-zero response code is a failure, and its message is shown.
                if (responseCode != 0) showMsg(responseMessage);
            }
        });
        JMessageClient.sendMessage(message);
        refresh();
    }

    private void refresh() {
        // Opening or updating the screen counts every message in this conversation as read.
        conversation.resetUnreadCount();
        // The list is rebuilt whole each time rather than appended to.
        adapter.clear();
        adapter.addAll(conversation.getAllMessage());
        // Scrolls to the last row.
        chat_lv.setSelection(adapter.getCount() - 1);
    }

    // Called by JMessageClient when a message arrives, which may be off the main thread.
    public void onEvent(MessageEvent event) {
        // Any message event reloads this list, whatever conversation it belongs to; runOnUiThread
        // keeps adapter changes on the main thread.
        runOnUiThread(this::refresh);
    }

    @Override
    public void $Click(View view) {
        // Input that is empty or only whitespace sends nothing and leaves the box as it is.
        String text = chat_input_et.getText().toString().trim();
        if (text.isEmpty()) return;
        chat_input_et.setText("");
        send(text, null);
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    @Override
    public void setNoConnectRefresh() {
    }
}
