package com.weldavio.ui.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.OrderMsgAct;
import com.weldavio.ui.SysMsgAct;
import com.weldavio.ui.p.MsgFrgP;
import com.weldavio.ui.social.LikesCommentMeAct;
import com.weldavio.ui.v.MsgFrgV;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * The message centre: order and system notices, mentions and reposts, comments, likes and chats,
 * each with its unread count, each opening its list.
 */
public class MsgAct extends BaseAct implements MsgFrgV {
    private MsgFrgP msgP;

    @Override
    protected int getLayout() {
        return R.layout.act_msg;
    }

    @Override
    protected BasePresenter initPresenter() {
        return msgP;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter loads the counts once it is given this view.
        msgP = new MsgFrgP(getAct());
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.msg))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(v -> finish());
        for (int id : new int[]{R.id.order_msg_ll, R.id.sys_msg_ll, R.id.at_msg_ll, R.id.comment_msg_ll, R.id.like_msg_ll, R.id.chat_msg_ll}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    // Back from a list: its messages may have been read.
    @Override
    protected void onRestart() {
        super.onRestart();
        msgP.getMsgTotal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int unread = 0;
        for (Conversation c : JMessageClient.getConversationList()) unread += c.getUnReadMsgCnt();
        setNum(R.id.chat_msg_num_tv, unread);
    }

    private void setNum(int id, int count) {
        TextView tv = findViewById(id);
        tv.setText(String.valueOf(count));
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.order_msg_ll:
                mStartActivity(OrderMsgAct.class);
                break;
            case R.id.sys_msg_ll:
                mStartActivity(SysMsgAct.class);
                break;
            case R.id.at_msg_ll:
                mStartActivity(MsgTrAtAct.class);
                break;
            case R.id.comment_msg_ll:
            case R.id.like_msg_ll:
                // LikesCommentMeAct's types: 0 likes, 2 comments
                Bundle bundle = new Bundle();
                bundle.putInt("type", v.getId() == R.id.like_msg_ll ? 0 : 2);
                mStartActivity(LikesCommentMeAct.class, bundle);
                break;
            case R.id.chat_msg_ll:
                mStartActivity(MsgImListAct.class);
                break;
        }
    }

    @Override
    public void getTotal(int orderTotal, int sysTotal) {
        ErrorConnect(false);
        setNum(R.id.order_msg_num_tv, orderTotal);
        setNum(R.id.sys_msg_num_tv, sysTotal);
    }

    @Override
    public void getMsgType(int comment, int points, int signMe) {
        ErrorConnect(false);
        setNum(R.id.comment_msg_num_tv, comment);
        setNum(R.id.like_msg_num_tv, points);
        setNum(R.id.at_msg_num_tv, signMe);
    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        showMsg(msg);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    @Override
    public void setNoConnectRefresh() {
        msgP.getMsgTotal();
    }
}
