/*
 * Fetches a list of RoadBean groups through HttpMethods.getRoad and shows them in a vertical
 * RecyclerView, flattening each group into a header row followed by its item rows. The presenter
 * returned from initPresenter issues the request in its onCreate; results come back to succeed and
 * errors to fail. beans is the one list the adapter was built on, and it is refilled in place on
 * each result. setNoConnectRefresh repeats the request by building a new presenter.
 */
package com.weldavio.ui.home.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.RoadAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.RoadAdaBean;
import com.weldavio.bean.RoadBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RoadItemAct extends BaseAct implements BaseView {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    RoadAda roadAda;
    /**
     * Row list shared with roadAda: succeed clears it, refills it, and hands it back to the
     * adapter.
     */
    ArrayList<RoadAdaBean> beans=new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.act_road;
    }

    @Override
    protected BasePresenter initPresenter() {
        // A fresh anonymous presenter is made on every call. Its onCreate starts the request, and
        // it keeps no state between calls.
        return new BasePresenter() {
            @Override
            public void onCreate() {
                ObserverOnNextListener listener = new ObserverOnNextListener<ArrayList<RoadBean>>() {
                    @Override
                    public void onNext(ArrayList<RoadBean> list) {
                        // Any exception thrown inside succeed is printed and swallowed, so the
                        // rows stay in whatever state they had reached.
                        try {
                            succeed(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onNetError() {
                        // A network failure reported through the observer goes to fail with a
                        // fixed message, which fail shows through showMsg.
                        fail("连接失败");
                    }
                };
                // The LoadingObserver wraps the listener for results and observer-side failures.
                // Errors reported through NetErrorInterface go to fail with their msg, and the
                // code argument is ignored.
                HttpMethods.getRoad(new LoadingObserver<>(getAct(),listener), new NetErrorInterface() {
                    @Override
                    public void netError(String msg, String code) {
                        fail(msg);
                    }
                },getAct());
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {


        new TitleBar(this).setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.high_speed_road))
                .setLeftIcoListening(view -> finish());

        // The adapter starts on the empty beans list, so rows appear only after succeed refills
        // it.
        roadAda= new RoadAda(getAct(),beans);
        LinearLayoutManager linearLayout= new LinearLayoutManager(getAct());
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayout);
        mRecycler.setAdapter(roadAda);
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
        ErrorConnect(false);
        // The list is cleared before branching so that an empty result also empties the rows
        // shown.
        beans.clear();
        // An empty result shows http_error_is_gone_ll in place of rows, and any data hides it
        // again.
        if(objects.isEmpty()){
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        }else{
            http_error_is_gone_ll.setVisibility(View.GONE);
            // The cast assumes the list holds RoadBean, which is the type the getRoad listener
            // passes in.
            ArrayList<RoadBean> roadBeans = (ArrayList<RoadBean>) objects;
            for (int i=0;i<roadBeans.size();i++){
                beans.add(new RoadAdaBean(roadBeans.get(i).getC_time(),true));
                for (int a=0;a<roadBeans.get(i).getData().size();a++){
                    beans.add(new RoadAdaBean(roadBeans.get(i).getData().get(a),false));
                }
            }

        }

        // Guards against a result arriving before init has created the adapter.
        if(null!=roadAda){
            roadAda.setmDatas(beans);
            roadAda.notifyDataSetChanged();
        }

    }

    @Override
    public void fail(String msg) {
        // ErrorConnect gets false here and in succeed; only net_fail passes true.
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

        // Calls initPresenter again to get a new presenter, so a retry sends a new getRoad request
        // with a new loading observer.
        initPresenter().onCreate();
    }
}
