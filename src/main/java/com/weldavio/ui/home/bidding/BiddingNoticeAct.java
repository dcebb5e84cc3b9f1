/*
 * Shows one bidding announcement whose identifier arrives in the launching intent under "num".
 * init stores that identifier, and the presenter built in initPresenter fetches the item through
 * HttpMethods behind a loading observer. A received bean goes to succeed, which renders its HTML
 * content. A missing notice or a network error goes to fail, which shows the error layout and a
 * message. setNoConnectRefresh repeats the fetch by building a fresh presenter and running its
 * onCreate.
 */
package com.weldavio.ui.home.bidding;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.BiddingNoticeBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/*招标公告*/
public class BiddingNoticeAct extends BaseAct implements BaseView {

    @BindView(R.id.b_n_content)
    TextView b_n_content;

    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    /**
     * Set in init. getStringExtra returns null when the extra is absent, so this empty default
     * does not survive a launch without "num".
     */
    String num="";
    @Override
    public void setNoConnectRefresh() {
        initPresenter().onCreate();
    }

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            public void onCreate() {
                ObserverOnNextListener mSubscribleOnNextListener = new ObserverOnNextListener<BiddingNoticeBean>() {
                    @Override
                    public void onNext(BiddingNoticeBean bean) {
                        // Wraps the single bean in a one-element list to fit succeed's List
                        // parameter; succeed reads index 0 and casts it back.
                        List<BiddingNoticeBean> list = new ArrayList<>();
                        list.add(bean);
                        succeed(list);
                    }
                    @Override
                    public void onNetError() {
                        // onNetError here is treated as the notice being gone, so the fixed
                        // deleted-notice text is shown instead of a network message.
                        fail("公告已删除");
                        //获取不到公告
                    }
                };
                // num, the last argument, selects the notice. Both the error interface and the
                // observer's onNetError end in fail.
                HttpMethods.getBiddingNoticeItem(new LoadingObserver<>(getAct(), mSubscribleOnNextListener), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String errorName) {
                        fail(msg);
                    }
                },getAct(),num);
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        num = getIntent().getStringExtra("num");
        initTitle();
    }
    private void initTitle() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.
                setLeftIco(R.mipmap.back).
                isCenterTitleBold(true).
                setTitleText(getString(R.string.bidding_notice)).
                setTitleTextLeft(getString(R.string.back)).
                setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
    }


    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        http_error_is_gone_ll.setVisibility(View.GONE);
        // Depends on onNext having put the bean at index 0. Html.fromHtml turns the content's
        // markup into styled text.
        BiddingNoticeBean mData = (BiddingNoticeBean) list.get(0);
        b_n_content.setText(Html.fromHtml(mData.getContent()));
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        http_error_is_gone_ll.setVisibility(View.VISIBLE);
        showMsg(msg);
    }

    @Override
    public void net_fail(int Code) {
        // Only this path passes true to ErrorConnect; succeed and fail both pass false.
        ErrorConnect(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_bidding_notice;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean errorConnect) {

    }

}
