/*
 * Manages the fleet's groups: lists them, reorders them by dragging, deletes them after a
 * confirmation dialog and adds new ones. The list is loaded through
 * MotorcadeGpManageP.getMotorcade, always with an empty key. Results return through succeed,
 * delGpS, moveSucceed, addGpSucceed, fail and net_fail. beans is the list shared with the adapter.
 * The ItemTouchHelper and the adapter's drag listener connect drags in the view to
 * moveMotorcadeGp.
 */
package com.weldavio.ui.motorcade;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.MotorcadeGpManageAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CarGroupBean;
import com.weldavio.ui.p.MotorcadeGpManageP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.MotorcadeGpManageV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.AddGpDialog;
import com.weldavio.widget.pop.MotorcadeDelDialog;
import com.weldavio.widget.recycler.ItemDragListener;
import com.weldavio.widget.recycler.SimpleItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：车队，分组管理（移动分组）
 */
public class MotorcadeGpManageAct extends BaseAct implements MotorcadeGpManageV {

    private MotorcadeGpManageP motorcadeP;
    MotorcadeGpManageAda ada;
    /**
     * The same list instance is passed to the adapter's constructor and again through setmDatas in
     * succeed.
     */
    ArrayList<CarGroupBean> beans=new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.add_gp_ll)
    LinearLayout add_gp_ll;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    /**
     * A retry from the error state reloads the full group list.
     */
    @Override
    public void setNoConnectRefresh() {
        setNet();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_motorca_gp_manage;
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
    protected BasePresenter initPresenter() {
        return motorcadeP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        motorcadeP = new MotorcadeGpManageP(getAct());
        TitleBar titleBar = new TitleBar(this);
        // The right-hand "finish" title text also just closes the screen, like the back icon.
        titleBar.setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.my_motorcade))
                .setLeftIcoListening(view -> finish()).setTitleRight(getString(R.string.finish))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        initView();
        initData();
        initEvent();
    }

    private void initView() {
        add_gp_ll.setOnClickListener(this);
        // These three views have no bound fields, so they are looked up here. Their clicks are
        // dispatched to $Click.
        findViewById(R.id.search_tv).setOnClickListener(this);
        findViewById(R.id.send_gp_msg_tv).setOnClickListener(this);
        findViewById(R.id.send_msg_tv).setOnClickListener(this);
    }

    private void initData() {
        LinearLayoutManager mllr = new LinearLayoutManager(getAct());
        mllr.setOrientation(LinearLayoutManager.VERTICAL);
        ada = new MotorcadeGpManageAda(beans);
        ada.setOnMoveClick(new MotorcadeGpManageAda.onMoveClick() {
            @Override
            public void onMoverClick(int from, int to, int id) {
                // After a drag, the adapter reports the old and new positions and the group id,
                // and the presenter sends the move.
                motorcadeP.moveMotorcadeGp(from, to, id);
            }
        });
        ada.setDelV(new GeneralV<Integer>() {
            @Override
            public void backData(Integer id) {
                // The group id comes from the outer callback. The dialog's own Integer is ignored,
                // and any confirmation deletes that id.
                new MotorcadeDelDialog(getAct(), new GeneralV<Integer>() {
                    @Override
                    public void backData(Integer integer) {
                        motorcadeP.delMotorcadeGp(id);
                    }
                });
            }
        });
        //实例化
        ItemTouchHelper helper = new ItemTouchHelper(
                new SimpleItemTouchHelper(getAct(), ada));
        recycler.setLayoutManager(mllr);
        // The adapter can start a drag itself for a given row through the helper.
        ada.setmItemDragListener(new ItemDragListener() {
            @Override
            public void onStartDrags(RecyclerView.ViewHolder viewHolder) {
                helper.startDrag(viewHolder);
            }
        });

        recycler.setAdapter(ada);
        // Attached after the adapter is set, so swipe and drag handling work on the populated
        // list.
        helper.attachToRecyclerView(recycler);
    }

    private void initEvent() {

    }

    public void setNet() {
        //获取车队信息
        motorcadeP.getMotorcade("");
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.search_tv:
                setNet();
                break;
            case R.id.send_msg_tv:
                Bundle mBundle = new Bundle();
                // "state" 2 for single messages and 1 for group messages, the same as in
                // MotorcadeAct.
                mBundle.putInt("state",2);
                mStartActivity(MotorcadeUserSelectAct.class,mBundle);
                break;
            case R.id.send_gp_msg_tv:
                Bundle mBundles = new Bundle();
                mBundles.putInt("state",1);
                mStartActivity(MotorcadeUserSelectAct.class,mBundles);
                break;
            case R.id.add_gp_ll:
                new AddGpDialog(getAct()).setOkOnClick(new GeneralV<String>() {
                    @Override
                    public void backData(String s) {
                        motorcadeP.addMotorcadeGp(s);
                    }
                });
                break;
        }
    }

    @Override
    public void setNo_connect(boolean is_no_connect) {
    }

    @Override
    public void succeed(List list) {
        // With the stored is_succeed flag set, the whole result is ignored and the list keeps its
        // current contents.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        this.setIsnoLoget(true);
        this.ErrorConnect(false);
        // Rebuilt from scratch. An empty result shows the empty view, and otherwise each element
        // is cast to CarGroupBean.
        beans.clear();
        if (list.size() == 0) {
            this.http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            this.http_error_is_gone_ll.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                beans.add((CarGroupBean) list.get(i));
            }
        }
        if (ada != null) {
            ada.setmDatas(beans);
            ada.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String msg) {
        this.ErrorConnect(false);
        this.showMsg(msg);
    }

    @Override
    public void net_fail(int code) {
        this.ErrorConnect(true);
    }

    @Override
    public void addGpSucceed(String msg) {
        showMsg(msg);
        setNet();
    }

    @Override
    public void delGpS(int delId) {
        showMsg("删除成功");
        // Removes the deleted group from the adapter by id, with no reload.
        ada.setIdDel(delId);
    }

    @Override
    public void moveSucceed(int from) {
        // The adapter's order after the drag is kept as is, and no reload follows.
        showMsg("移动成功");
    }
}
