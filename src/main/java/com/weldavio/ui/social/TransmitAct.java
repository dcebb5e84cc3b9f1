package com.weldavio.ui.social;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.p.TransmitP;
import com.weldavio.ui.v.TransmitV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.mentions_edit.MentionEditText;
import com.weldavio.widget.mentions_edit.MentionTextView;
import com.weldavio.widget.mentions_edit.model.TagBean;
import com.weldavio.widget.mentions_edit.util.Parser;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Repost screen. It shows the original post's text and image, takes a comment, and sends the
 * repost.
 */
public class TransmitAct extends BaseAct implements TransmitV {
    @BindView(R.id.content_et)                          MentionEditText  content_et;
    @BindView(R.id.icon_im)                             ImageView        icon_im;
    @BindView(R.id.context_tv)                          MentionTextView  context_tv;
    @BindView(R.id.title_tv)                            TextView         title_tv;




    /**
     * Id of the post being reposted, passed to repostContext.
     */
    private int ids;
    private String image_path;
    private String title;
    private boolean isTransmit=false;
    private  String repost_context;
    private String content;
    private String at_name;
    private int userId;
    private TransmitP  transmitP;
    private String tasks;

    private Parser mTagParser;

    @Override
    protected BasePresenter initPresenter() {
        return transmitP;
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
        return R.layout.act_transmit;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void initTitle() {
        transmitP=new TransmitP(this);
        // The intent must carry extras. Missing int keys read as 0 and missing strings as null.
        // "tasks" may be absent (a repost from the own page, search or favourites).
        Bundle bundle=getIntent().getExtras();
        ids=  bundle.getInt("id");
        userId=bundle.getInt("user_id");
        title =  bundle.getString("title");
        image_path =  bundle.getString("image_path");
        repost_context =  bundle.getString("repost_context");
        isTransmit=bundle.getBoolean("is_transmit",false);
        content=bundle.getString("content");
        at_name=bundle.getString("at_name");
        tasks = bundle.getString("tasks");
        new TitleBar(this)
                .isCenterTitleBold(true)
                .setTitleText("转发")
                .setTitleTextLeft(getString(R.string.cancel))
                .setTitleRight("发布")
                .setRightIcoListening(v->{
                    setNetIssue();
                })
                .setLeftIcoListening(v->
                        finish()
                )
                .getTv_title_right().setPadding(8,8,8,8);

    }

    private void setNetIssue() {
        String context = "";
        context = content_et.getFormatCharSequence().toString();
        if (isTransmit){
            // Appends a mention of the earlier author, followed by the earlier repost text, so the
            // chain survives repeated reposts. With userId 7, at_name "ann" and repost_context
            // "hi", the result is " //&nbsp;<user id='7' name='ann' style='color:#EC736F'
            // >@ann</user>&nbsp;hi".
            context+=" //" + String.format("&nbsp;<user id='%s' name='%s' style='color:#EC736F' >%s</user>&nbsp;", userId,at_name,"@"+at_name) +repost_context;
        }
        transmitP.repostContext(ids,context);
    }

    private void initData() {

        context_tv.setText(content);
        title_tv.setText("@"+ title);
    }

    private void initUi() {
        // Only an empty path hides the image. Any other value, null included, is handed to Glide.
        if ("".equals(image_path)) {
            icon_im.setVisibility(View.GONE);
        } else {
            Glide.with(getAct()).load(image_path).into(icon_im);
        }
        // Tag callbacks are ignored. The parser only renders mention markup in context_tv.
        mTagParser = new Parser(new Parser.OnJsonReturnListener() {
            @Override
            public void onJsonReturn(TagBean bean) {

            }
        });
        // Lets the clickable spans in the quoted text respond to taps.
        context_tv.setMovementMethod(new LinkMovementMethod());
        context_tv.setParserConverter(mTagParser);
        // The quoted text is cut to two lines and ends with an ellipsis.
        context_tv.setMaxLines(2);
        context_tv.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {
        showMsg(msg);
    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void repost(PlaceBean place) {

    }

    @Override
    public void repostSucceed(int id) {
        // Subscribers on the "post_refresh" tag reload their lists. The event is posted before
        // this screen finishes.
        EventBus.getDefault().post("","post_refresh");
        ToastUtil.showMessage(getAct(),"转发成功");
        // The preferences file is named after the stored user id, or "0" if none is stored (e.g.
        // "42"). If "doShare" is set there, "share" is marked true.
        if (getActivity() .getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), MODE_PRIVATE).getBoolean("doShare",false)) {
            SharedPreferences preferences=getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putBoolean("share",true);
            editor.commit();
        }
        // A "share" task also marks "share" true. commit writes synchronously before finish.
        if ("share".equals(tasks)){
            SharedPreferences preferences=getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putBoolean("share",true);
            editor.commit();
        }
        finish();

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean isError) {

    }
}
