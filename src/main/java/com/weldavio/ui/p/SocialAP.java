/*
 * Builds the tabbed community screen by fetching the category list on creation and, once it
 * arrives, creating one SocialFrg per tab and installing them in the SocialView's pager. The tabs
 * are fixed entries followed by one per server category, and each fragment learns which set to
 * show from a state argument. Titles and fragments are appended in the same order so the adapter
 * can pair them by index. The context must be a SocialAct, because its support fragment manager
 * backs the adapter.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weldavio.adapter.MySocialFrgAda;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.SortBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.fragment.SocialFrg;
import com.weldavio.ui.social.SocialAct;
import com.weldavio.utils.CommKey;
import com.weldavio.widget.SocialView;

import java.util.ArrayList;
import java.util.List;

public class SocialAP extends BasePresenter implements ViewPager.OnPageChangeListener {
    private BaseView view;
    private ArrayList<String> titles = new ArrayList<>();
    private SortBean sortBean = new SortBean();
    private SocialView socialView;
    private String tasks;
    private SocialAct mContext;

    public SocialAP(Context context, SocialView socialView, String tasks) {
        // The cast fails at construction if the context is not a SocialAct.
        mContext = (SocialAct) context;
        this.socialView = socialView;
        this.tasks = tasks;
    }

    @Override
    public void onCreate() {
        view = mView;
        // Loading starts at once, and the pager stays empty until the category request succeeds.
        getSortList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    private void setViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // titles is a field while fragments is local, so clearing it keeps a repeated call from
        // appending a second set of titles.
        titles.clear();
        //全部
        titles.add("全部");
        // Negative state values mark the built-in tabs (-1, -200 and, when logged in, -100), while
        // category tabs pass the server's id instead.
        fragments.add(setFrg(-1));
        //热门
        titles.add("热门");
        fragments.add(setFrg(-200));
        //关注
        if (CommKey.checkLogin(mContext)) {
            titles.add("关注");
            fragments.add(setFrg(-100));
        }
        // Fragment and title are added in the same iteration so the two lists stay matched; for
        // example, a logged-out user with two categories gets five tabs.
        for (int i = 0; i < sortBean.getCommunity_sort().size(); i++) {
            fragments.add(setFrg(sortBean.getCommunity_sort().get(i).getId()));
            titles.add(sortBean.getCommunity_sort().get(i).getName());
        }
        MySocialFrgAda adapter = new MySocialFrgAda(mContext.getSupportFragmentManager(), titles, fragments);
        socialView.initModule();
        socialView.setViewPagerAdapter(adapter);
        socialView.setOnPageChangeListener(SocialAP.this);
    }

    private SocialFrg setFrg(int state) {
        SocialFrg socialFrg = new SocialFrg();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        // tasks is passed to every tab, but only when one was given.
        if (tasks != null)
            bundle.putString("tasks", tasks);
        socialFrg.setArguments(bundle);
        return socialFrg;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * 获取分类列表
     */
    public void getSortList() {
        ObserverOnNextListener<SortBean> onNextListener = new ObserverOnNextListener<SortBean>() {
            @Override
            public void onNext(SortBean t) {
                try {
                    sortBean = t;
                    setViewPager();
                    // Any exception while building the pager, such as a null category list, is
                    // reported as a failure instead of escaping the callback.
                    view.succeed(null);
                } catch (Exception e) {
                    view.fail("连接失败");
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                // Network errors go to net_fail with code 500 rather than to fail.
                view.net_fail(500);
            }
        };
        HttpMethods.getSortList(new LoadingObserver<SortBean>(mContext, onNextListener), new NetErrorInterface() {
            @Override
            public void netError(String msg, String code) {
                view.fail(msg);
            }
        },mContext);
    }
}
