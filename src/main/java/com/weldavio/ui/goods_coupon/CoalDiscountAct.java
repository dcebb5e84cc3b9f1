/*
 * Shows a read-only vertical list of the discount activities carried by a CoalDetailsBean that
 * arrives in the launching Intent. init reads the bean, builds the title bar, then gives the
 * bean's activity list to CoalDiscountAda. No request is ever made, so the presenter and view
 * callbacks do nothing.
 */
package com.weldavio.ui.goods_coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.CoalDiscountAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.IssueDiscountsBean;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

// Lists the discount activities of a coal item passed in via the "discount" extra
public class CoalDiscountAct extends BaseAct {
    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    private CoalDiscountAda coalDiscountAda;
    private ArrayList<IssueDiscountsBean> activitys;
    private CoalDetailsBean coalDetails;

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean is_no_connect) {

    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns a presenter with empty hooks, because all of this screen's data comes from the
        // Intent.
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The caller must put a CoalDetailsBean under the "discount" key. getExtras() returns null
        // when the Intent has no extras, and the cast fails for any other type.
        coalDetails = (CoalDetailsBean) getIntent().getExtras().getSerializable("discount");
        initTitle();
        // Must run after coalDetails is read, since it builds the list from it.
        initRel();
    }

    private void initRel() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(linearLayoutManager);
        // Both pull gestures are off because the list is fixed for the life of the screen, and no
        // LoadingListener is set.
        xRecycler.setLoadingMoreEnabled(false);
        xRecycler.setPullRefreshEnabled(false);
        // getActivitys() must not be null, since toString and the adapter both use the result
        // right away.
        activitys=coalDetails.getActivitys();
        Log.e("优惠：",activitys.toString());
        coalDiscountAda=new CoalDiscountAda(activitys,getAct());
        xRecycler.setAdapter(coalDiscountAda);
    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(getAct());
        // The back icon only calls finish().
        titleBar.setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.goods_coupon))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coal_discount;
    }

    @Override
    protected BaseView getView() {
        // These callbacks stay empty because nothing on this screen reports results through the
        // view.
        return new BaseView() {
            @Override
            public void succeed(List list) {

            }
            @Override
            public void fail(String message) {

            }

            @Override
            public void net_fail(int code) {

            }
        };
    }
}
