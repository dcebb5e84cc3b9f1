package com.weldavio.ui.social;

import android.app.Activity;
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
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.p.TransmitP;
import com.weldavio.ui.v.TransmitV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.mentions_edit.MentionEditText;
import com.weldavio.widget.mentions_edit.MentionTextView;
import com.weldavio.widget.mentions_edit.model.TagBean;
import com.weldavio.widget.mentions_edit.util.Parser;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * A repost screen on the same layout as TransmitAct. It sets no login flags, reads no "tasks"
 * extra, records no share flag, and stays silent on failure.
 */
public class TransmitGCAct extends BaseAct implements TransmitV {
    @BindView(R.id.content_et)                          MentionEditText content_et;
    @BindView(R.id.icon_im)                             ImageView        icon_im;
    @BindView(R.id.context_tv)                          MentionTextView context_tv;
    @BindView(R.id.title_tv)                            TextView         title_tv;


    private int ids;
    private String image_path;
    private String title;
    private boolean isTransmit=false;
    private String at_name;
    private String content,repost_context;
    private int userId;
    private TransmitP  transmitP;

    private Parser mTagParser;

    @Override
    protected BasePresenter initPresenter() {
        return transmitP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTitle must run first, because it creates the presenter and reads the extras that
        // initUi and initData use.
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
        // The intent must carry extras. Missing ints read as 0 and missing strings as null.
        Bundle bundle=getIntent().getExtras();
        ids=  bundle.getInt("id");
        userId = bundle.getInt("user_id");
        title =  bundle.getString("title");
        image_path =  bundle.getString("image_path");
        repost_context =  bundle.getString("repost_context");
        isTransmit=bundle.getBoolean("is_transmit",false);
        content=bundle.getString("content");
        at_name=bundle.getString("at_name");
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
                );

    }

    private void setNetIssue() {
        String context = "";
        context = content_et.getFormatCharSequence().toString();
        if (isTransmit){
            // Same chain format as TransmitAct. For example, userId 3 and at_name "bo" add "
            // //&nbsp;<user id='3' name='bo' style='color:#EC736F' >@bo</user>&nbsp;" followed by
            // repost_context.
            context+=  " //" + String.format("&nbsp;<user id='%s' name='%s' style='color:#EC736F' >%s</user>&nbsp;", userId,at_name,"@"+at_name) +repost_context;
        }
        transmitP.repostContext(ids,context);
    }

    private void initData() {

        context_tv.setText(content);
        title_tv.setText("@"+ title);
    }

    private void initUi() {
        // Only an empty path hides the image. Any other value is passed to Glide.
        if ("".equals(image_path)) {
            icon_im.setVisibility(View.GONE);
        } else {
            Glide.with(getAct()).load(image_path).into(icon_im);
        }
        // Tag callbacks are ignored. The parser only renders mention markup.
        mTagParser = new Parser(new Parser.OnJsonReturnListener() {
            @Override
            public void onJsonReturn(TagBean bean) {

            }
        });
        context_tv.setMovementMethod(new LinkMovementMethod());
        context_tv.setParserConverter(mTagParser);
        // Shows at most two lines of the original text and ends with an ellipsis.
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

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void repost(PlaceBean place) {

    }

    @Override
    public void repostSucceed(int id) {
        ToastUtil.showMessage(getAct(),"转发成功");
        // Lists subscribed to "post_refresh" reload. The toast and the event both happen before
        // finish.
        EventBus.getDefault().post("","post_refresh");
        finish();
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean isError) {

    }
}
