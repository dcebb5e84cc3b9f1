/*
 * Shows one notice. On start it builds the title bar, reads an int id from the launching intent,
 * and asks NoticeDetailsP to load that notice. When the presenter reports success, the returned
 * text is rendered as HTML in tvNotice. The failure and connectivity callbacks are empty, so an
 * error leaves the text view unchanged.
 */
package com.weldavio.ui.home.notice;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.NoticeDetailsP;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * 平台公告详情界面
 */

public class NoticeDetailsAct extends BaseAct implements BaseView{
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    private NoticeDetailsP noticeDetailsP;
    /**
     * Id of the notice, taken from the intent extra named "content".
     */
    private int id;
    @Override
    protected int getLayout() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns whatever noticeDetailsP holds at the time of the call; the field is assigned in
        // init.
        return noticeDetailsP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        noticeDetailsP = new NoticeDetailsP(getAct());
        // Bundle.getInt returns 0 when the key is absent, so a missing extra requests id 0.
        id = getIntent().getExtras().getInt("content");
        noticeDetailsP.getNoticeDetails(id);
    }

    /**
     * 标题
     */
    private void initTitle() {
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.ym_notice))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void succeed(List objects) {
        // Expects the first list element to be the notice body as a String. A different type
        // throws ClassCastException, and an empty list throws IndexOutOfBoundsException.
        String s = (String) objects.get(0);
        tvNotice.setText(Html.fromHtml(s));
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }
}
