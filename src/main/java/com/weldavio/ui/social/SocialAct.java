/*
 * Social feed screen with tabs and a pager whose content is driven by a SocialAP presenter. Setup
 * creates the presenter with the social view and an optional "stasks" extra, wires the tabs to the
 * pager, and builds a title bar whose search icon opens a dialog leading to SearchSocialAct.
 * Presenter callbacks switch the screen between its content and an error panel via ErrorConnect.
 * Every click handled here first requires a login, and otherwise opens the publish screen or
 * retries loading.
 */
package com.weldavio.ui.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseFrgAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.LoginAct;
import com.weldavio.ui.p.SocialAP;
import com.weldavio.utils.AppUtils;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.MyViewPager;
import com.weldavio.widget.SocialView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;

import java.util.List;

public class SocialAct extends BaseFrgAct
        implements BaseView {
    @BindView(R.id.social_view)
    SocialView socialView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewContainer;

    @BindView(R.id.issue_info_iv)
    ImageView issue_info_iv;

    @BindView(R.id.no_connect_ll)
    LinearLayout no_connect_ll;
    @BindView(R.id.no_connect_refresh_tv)
    protected TextView no_connect_refresh_tv;
    @BindView(R.id.connect_fl)
    protected ViewGroup connect_fl;
    @BindView(R.id.error_tips_tv)
    TextView error_tips_tv;

    private SocialAP socialAP;

    /**
     * Read from the intent only while the global POINTSTASKS flag is set; otherwise it stays null
     * when handed to the presenter.
     */
    private String stasks;

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initUi() {
        if (MyApplication.POINTSTASKS) {
            stasks = getIntent().getStringExtra("stasks");
        }
        // The presenter is created here in init and is the same instance that initPresenter
        // returns.
        socialAP = new SocialAP(this, socialView, stasks);

        mViewContainer.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(mViewContainer);
        // Both views report to this activity as their click listener, which routes to viewClick.
        issue_info_iv.setOnClickListener(this);
        no_connect_refresh_tv.setOnClickListener(this);
    }

    private void initTitle() {
        new TitleBar(getAct())
                .setTitleText("圈子")
                .setTitleText(getString(R.string.y_coal_info))
                .setLeftIco(R.mipmap.back)
                .setRightIco(R.mipmap.social_search_icon)
                .setLeftIcoListening(view -> finish())
                .setRightIcoListening(view -> new SearchDialog(getActivity(), key -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("keys", key);
                    bundle.putInt("type", 0);
                    $startActivity(SearchSocialAct.class, bundle);
                }).setHint("请输入搜索的内容"))
                .setRightIcoDot(View.GONE);
    }


    @Override
    public BasePresenter initPresenter() {
        return socialAP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initUi();
    }

    @Override
    protected int getLayout() {
        return R.layout.frg_moments;
    }

    @Override
    protected BaseView getV() {
        return this;
    }


    @Override
    public void viewClick(View v) {
        // The login check comes before the switch, so a logged-out user is sent to LoginAct
        // whichever view was tapped.
        if (!CommKey.checkLogin(getActivity())) {
            $startActivity(LoginAct.class, null);
            return;
        }
        switch (v.getId()) {
            case R.id.issue_info_iv:
                // 发布动态
                $startActivity(IssueSocialSelectAct.class);

                break;
            case R.id.no_connect_refresh_tv:
                //刷新
                ErrorConnect(false);
                socialAP.getSortList();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once an intent carries a "stasks" value, the global flag is turned off so later screens
        // no longer read it.
        if (MyApplication.POINTSTASKS) {
            stasks = getIntent().getStringExtra("stasks");
            if (stasks != null) {
                MyApplication.POINTSTASKS = false;
            }
        }
    }

    @Override
    public void succeed(List lists) {
        ErrorConnect(false);
    }

    @Override
    public void fail(String message) {
        ErrorConnect(false);
        ToastUtil.showMessage(getActivity(), message);
    }

    @Override
    public void net_fail(int refresh) {
        ErrorConnect(true);
    }


    public void ErrorConnect(boolean isError) {
        if (isError) {
            // The message tells a missing connection apart from a server-side failure using the
            // device's network state.
            if (!AppUtils.isNetworkAvailable(getAct())) {
                error_tips_tv.setText("网络未连接");
            } else {
                error_tips_tv.setText("哎呀，服务器开小差了");
            }

            // The error panel and the content, publish button and tabs are always switched as
            // opposites.
            no_connect_ll.setVisibility(View.VISIBLE);
            connect_fl.setVisibility(View.GONE);
            issue_info_iv.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {
            no_connect_ll.setVisibility(View.GONE);
            connect_fl.setVisibility(View.VISIBLE);
            issue_info_iv.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Activity getAct() {
        return this;
    }
}
