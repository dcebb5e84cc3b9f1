/*
 * Opens publishing by listing the user's categories in a four-column grid, always followed by a
 * "管理" tile. Each onResume of a logged-in user asks IssueSocialSelectP for the categories, and
 * succeed rebuilds the list. A tap on the title "正式叫车" opens LogisticsAct. A tap on id -1 opens
 * IssueSocialManageAct. Any other tap opens IssueSocialAct with sort_id, title and stasks and
 * closes this screen.
 */
package com.weldavio.ui.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.SocialSelectAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CommunitySortBean;
import com.weldavio.bean.HomeTabNavigationBean;
import com.weldavio.ui.LogisticsAct;
import com.weldavio.ui.p.IssueSocialSelectP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.IssueSocialSelectV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布选择
 */
public class IssueSocialSelectAct extends BaseAct implements IssueSocialSelectV {
    IssueSocialSelectP issueP;        //p层

    @BindView(R.id.social_tab_recycler)
    RecyclerView social_tab_recycler;
    SocialSelectAda navigationAda;

    ArrayList<HomeTabNavigationBean> navigationBean = new ArrayList<HomeTabNavigationBean>();

    @Override
    public void setNo_connect(boolean connect) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so returning from IssueSocialManageAct shows the
        // edited categories.
        if (CommKey.checkLogin(getAct())) {
            //请求分类，
            issueP.getSortArray();
            // stasks is read from the intent only while the global POINTSTASKS flag is set. A
            // non-null value clears the flag, so later resumes keep the stored value; a missing
            // extra leaves the flag set.
            if (MyApplication.POINTSTASKS){
                stasks = getIntent().getStringExtra("stasks");
                if (stasks!=null){
                    MyApplication.POINTSTASKS=false;
                }
            }
        }
    }

    @Override
    public void setNoConnectRefresh() {
        issueP.getSortArray();

    }


    @Override
    protected BasePresenter initPresenter() {
        return issueP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_issue_social_select;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        issueP = new IssueSocialSelectP(getAct());    //p
        initTitle();                    //设置title
        initUi();                       //设置控件
        initData();
    }

    private void initUi() {
        initRecycle();
    }

    /**
     * 设置列表
     */
    private void initRecycle() {
        navigationAda = new SocialSelectAda(navigationBean, getAct());

        navigationAda.setItemClickListener(new GeneralV<HomeTabNavigationBean>() {
            @Override
            public void backData(HomeTabNavigationBean object) {
                // The title is checked before the id, so any item titled "正式叫车" goes to
                // LogisticsAct whatever its id.
                if (object.getTitle().equals("正式叫车")){
                    mStartActivity(LogisticsAct.class);
                }else {
                    // -1 is the id that succeed gives the appended "管理" tile.
                    if (object.getId() == -1) {
                        mStartActivity(IssueSocialManageAct.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sort_id",object.getId());
                        bundle.putString("title",object.getTitle());
                        bundle.putString("stasks",stasks);
                        mStartActivity(IssueSocialAct.class,bundle);
                        // Only the publish path closes this screen; after the manage screen,
                        // onResume here reloads the list.
                        finish();
                    }
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        social_tab_recycler.setLayoutManager(manager);
        social_tab_recycler.setAdapter(navigationAda);
        social_tab_recycler.setNestedScrollingEnabled(false);
    }

    private void initTitle() {
        new TitleBar(this)
                .isCenterTitleBold(true)
                .setTitleText("发布")                                //标题
               .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {   //左侧点击事件
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void succeed(List bean) {
        // When the stored flag "is_succeed" is true, the result is ignored and the grid keeps its
        // old items.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);

        navigationBean.clear();
        if (bean.isEmpty()) {
            // With no categories, the list holds only the "管理" tile, so the manage screen is still
            // reachable.
            navigationBean.add(new HomeTabNavigationBean(R.mipmap.add_issues, "管理", -1));
        } else {
            ArrayList<CommunitySortBean> sorBeans = (ArrayList<CommunitySortBean>) bean;
            Log.e("发布的图片：：",sorBeans.toString());
            for (int i = 0; i < sorBeans.size(); i++) {
                navigationBean.add(new HomeTabNavigationBean(sorBeans.get(i).getImage(), sorBeans.get(i).getName(), sorBeans.get(i).getId()));
            }
            // The "管理" tile always comes last. For example, two categories give three tiles, with
            // the manage tile at index 2.
            navigationBean.add(new HomeTabNavigationBean(R.mipmap.add_issues, "管理", -1));
        }
        if (navigationAda != null) {
            navigationAda.setmDatas(navigationBean);
            navigationAda.notifyDataSetChanged();
        }

    }

    @Override
    public void fail(String e) {
        ErrorConnect(false);
        showMsg(e);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);

    }


    @Override
    public void $Click(View v) {

    }

    /**
     * Null until onResume reads it, and passed to IssueSocialAct as is, so the extra may be null
     * there.
     */
    private String stasks;

    private void initData() {

    }
}
