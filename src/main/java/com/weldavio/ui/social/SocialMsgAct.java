package com.weldavio.ui.social;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.msg.MsgImListAct;
import com.weldavio.ui.p.SocialMsgP;
import com.weldavio.ui.v.SocialMsgV;
import com.weldavio.utils.CommKey;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * Social messages screen. It shows unread badges for mentions, comments and likes, and links to
 * each list and to the chat list.
 */
public class SocialMsgAct extends BaseAct implements SocialMsgV {

    @BindView(R.id.social_msg_aite_tv)              TextView         social_msg_aite_tv;
    @BindView(R.id.social_msg_comment_tv)           TextView         social_msg_comment_tv;
    @BindView(R.id.social_msg_like_tv)              TextView         social_msg_like_tv;
    @BindView(R.id.msg_chat_notification)           RelativeLayout   msg_chat_notification;

    @BindView(R.id.at_unread_number)                TextView         at_unread_number;
    @BindView(R.id.comment_unread_number)           TextView         comment_unread_number;
    @BindView(R.id.likes_unread_number)             TextView         likes_unread_number;



    /**
     * Assigned in initTitle rather than at construction. Everything that calls it assumes init has
     * already run.
     */
    private SocialMsgP msgP;
    @Override
    public void setNoConnectRefresh() {
        // Retrying after a connection error reloads the same counts that onResume fetches.
        msgP.getPostMsg();
    }

    @Override
    public void setNo_connect(boolean isError) {

    }

    @Override
    protected BasePresenter initPresenter() {
        return msgP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        initTitle();
        initUi();
        initData();
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_social_msg;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void initUi() {
        // Every click goes to this activity and is dispatched by id in $Click.
        social_msg_like_tv.setOnClickListener(this);
        social_msg_aite_tv.setOnClickListener(this);
        social_msg_comment_tv.setOnClickListener(this);
        msg_chat_notification.setOnClickListener(this);
    }

    private void initTitle() {
        // Built here so it already exists when onResume calls getPostMsg.
        msgP=new SocialMsgP(getAct());
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.msg))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initData() {

    }

    @Override
    public void $Click(View v) {
        // Type codes read by LikesCommentMeAct: likes 0, social_msg_aite_tv 1, comments 2.
        switch (v.getId()){
            case R.id.social_msg_aite_tv:
                toLikeCommentMe(1);
                break;
            case R.id.social_msg_comment_tv:
                toLikeCommentMe(2);
                break;
            case R.id.social_msg_like_tv:
                toLikeCommentMe(0);
                break;
            case R.id.msg_chat_notification:
                mStartActivity(MsgImListAct.class);
                break;



        }
    }


    private void toLikeCommentMe(int type) {
        Bundle bundle=new Bundle();
        // The receiving screen must read the same "type" key.
        bundle.putInt("type",type);
        mStartActivity(LikesCommentMeAct.class,bundle);
    }

    @Override
    public void succeed(List list) {
      // Any successful reply clears the connection-error state.
      ErrorConnect(false);
    }

    @Override
    public void fail(String msg) {
        // A server-side failure keeps the normal view and only shows the message.
        ErrorConnect(false);
        showMsg(msg);
    }

    @Override
    public void net_fail(int code) {
        // Only a network failure switches to the error view.
        ErrorConnect(true);
    }

    /**
     * The counts only toggle badge visibility and are never shown as text. Zero or a negative
     * count hides the badge. commentNum drives the comment badge and likeNum drives the likes
     * badge.
     */
    @Override
    public void getMsgType(int commentNum, int likeNum, int atUserNum) {
        ErrorConnect(false);
        if(commentNum>0){
            comment_unread_number.setVisibility(View.VISIBLE);
        }else {
            comment_unread_number.setVisibility(View.GONE);
        }
        if(likeNum>0){
            likes_unread_number.setVisibility(View.VISIBLE);
        }else {
            likes_unread_number.setVisibility(View.GONE);
        }
        if(atUserNum>0){
            at_unread_number.setVisibility(View.VISIBLE);
        }else {
            at_unread_number.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refetched each time the screen comes to the front, but only while logged in.
        if(CommKey.checkLogin(getAct())){
            msgP.getPostMsg();
        }
    }
}
