/*
 * Shows the fleet's groups and their drivers in a pinned-header list and lets the user search, add
 * groups or drivers, delete drivers and open group management. init builds the presenter, the
 * title-bar add menu and the search listener, then calls initView, initData and initEvent. Each
 * load goes through setNet, which passes the search box text to MotorcadeP.getMotorcade. The
 * presenter answers through succeed, fail, net_fail, addGpSucceed or delDriverS. succeed rebuilds
 * the two shared lists: array feeds the adapter, and groupOptions feeds the add-driver dialog.
 */
package com.weldavio.ui.motorcade;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.PatrolGroupAdapter;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CarGroupBean;
import com.weldavio.bean.CoalUser;
import com.weldavio.ui.p.MotorcadeP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.MotorcadeV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pinnedheader.PinnedHeaderItemDecoration;
import com.weldavio.widget.pinnedheader.PinnedHeaderRecyclerView;
import com.weldavio.widget.pop.AddDriverDialog;
import com.weldavio.widget.pop.AddGpDialog;
import com.weldavio.widget.pop.MoreDialog;
import com.weldavio.widget.pop_menu.PopMenuMore;
import com.weldavio.widget.pop_menu.PopMenuMoreItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车队
 */
public class MotorcadeAct extends BaseAct implements MotorcadeV {

    /**
     * Rows for the adapter. initData hands this same instance to the adapter, and succeed clears
     * and refills it in place.
     */
    private ArrayList<CarGroupBean> array = new ArrayList();
    private PatrolGroupAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Entries of the title-bar popup. Id 0 opens the add-group dialog, and id 1 opens the
     * add-driver dialog.
     */
    private ArrayList<PopMenuMoreItem> menuList = new ArrayList<>();
    private MotorcadeP motorcadeP;
    /**
     * Name and id pairs, one per group from the latest result, rebuilt in succeed. The add-driver
     * dialog offers them so the user can pick a group for the new driver.
     */
    private ArrayList<CoalUser> groupOptions = new ArrayList<>();
    /**
     * Kept in a field so the selection listener created with it can dismiss it.
     */
    private PopMenuMore pop;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.recycle_pinned)
    PinnedHeaderRecyclerView mRecycler;
    @BindView(R.id.refresh_srt)
    SwipeRefreshLayout refresh_srt;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.send_gp_msg_tv)
    TextView send_gp_msg_tv;
    @BindView(R.id.send_msg_tv)
    TextView send_msg_tv;
    /**
     * Search text of the last accepted result. succeed puts it back into the search box when it
     * takes the is_succeed branch.
     */
    private String key_str = "";

    /**
     * Clears the search text first, so the reload fetches with an empty key rather than the old
     * filter.
     */
    public void setNoConnectRefresh() {
        search_edit.setText("");
        setNet();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_motorca;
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
    protected void init(Bundle bundle) {
        motorcadeP = new MotorcadeP(getAct());
        menuList.add(new PopMenuMoreItem(0, -1, getString(R.string.add_group)));
        menuList.add(new PopMenuMoreItem(1, -1, getString(R.string.add_driver)));
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true).setTitleText(getString(R.string.my_motorcade)).setLeftIcoListening(view -> finish()).setRightIco(R.mipmap.motorcaed_add).setRightIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is four times as wide as the tapped icon. For example, a 48 px icon
                // gives a 192 px menu.
                pop = new PopMenuMore(getAct(), menuList, v.getWidth() * 4);
                pop.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
                    @Override
                    public void selected(View view, PopMenuMoreItem popMenuMoreItem, int position) {
                        pop.dismiss();
                        // Id 0 adds a group. Any other id, which is 1 in menuList, adds a driver
                        // into one of groupOptions.
                        if (popMenuMoreItem.getId() == 0) {
                            new AddGpDialog(getAct()).setOkOnClick(new GeneralV<String>() {
                                @Override
                                public void backData(String s) {
                                    motorcadeP.addMotorcadeGp(s);
                                }
                            });
                        } else {
                            new AddDriverDialog(getAct(), groupOptions).setOkOnClick(new AddDriverDialog.OkOnClick() {
                                @Override
                                public void backS(String phone, String driverName, String carNumber, int groupId) {
                                    LogUtils.i("addMotorcadeDriver", groupId + "_____________");
                                    motorcadeP.addMotorcadeDriver(groupId, driverName, carNumber, phone);
                                }
                            });
                        }
                    }
                });
                pop.showAsDropDown(v);
            }
        });
        search_edit.setHint("搜索姓名/车牌号/手机号");
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a load. Returning false leaves the
                // event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setNet();
                }
                return false;
            }
        });
        MotorcadeAct.this.isFocus = MotorcadeAct.this.search_edit;
        // initView installs the layout manager before initData sets the adapter. The callbacks set
        // up in initEvent read mAdapter and mLayoutManager only when they fire, after both exist.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // The manager is also kept in mLayoutManager so header clicks can scroll with it.
        mRecycler.setLayoutManager(mLayoutManager = new LinearLayoutManager(getAct()));
        mRecycler.addItemDecoration(new PinnedHeaderItemDecoration());
        // The activity itself is the listener for all three views, and their ids are the cases
        // handled in $Click.
        this.send_msg_tv.setOnClickListener(this);
        this.send_gp_msg_tv.setOnClickListener(this);
        this.search_tv.setOnClickListener(this);
    }

    private void initEvent() {
        mRecycler.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int position) {
                // Toggles the group's expansion, then scrolls so that header sits at the top with
                // offset 0.
                mAdapter.switchExpand(position);
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onPinnedHeaderSelectClick(int position) {
            }
        });
        mRecycler.setmHeaderLongClickListener(new PinnedHeaderRecyclerView.OnHeaderLongClickListener() {
            @Override
            public void onPinnedHeaderLongClick(int pos) {
                // A long press on a header toggles that group's manage state in the adapter.
                mAdapter.switchManage(pos);
            }
        });
    }

    private void initData() {
        this.mAdapter = new PatrolGroupAdapter();
        this.mAdapter.setData(array);
        this.mAdapter.setGeneralV(new GeneralV<Integer>() {
            @Override
            public void backData(Integer integer) {
                // The adapter's delete callback passes an Integer, which goes straight to the
                // presenter. The row is removed only later, in delDriverS.
                MotorcadeAct.this.motorcadeP.delMotorcadeDriver(integer);
            }
        });
        this.mAdapter.setBackManageV(new GeneralV<String>() {
            @Override
            public void backData(String s) {
                // Options come from DataUtils.getMotorcadeGpManage. Only choice 0 does anything,
                // opening the group management screen.
                new MoreDialog(getAct(), DataUtils.getMotorcadeGpManage(getAct()), new GeneralV<Integer>() {
                    @Override
                    public void backData(Integer integer) {
                        if (integer==0)
                        {
                            mStartActivity(MotorcadeGpManageAct.class);
                        }
                    }
                });
            }
        });
        this.mRecycler.setAdapter(mAdapter);
        refresh_srt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any search filter before reloading.
                search_edit.setText("");
                setNet();
            }
        });
    }

    public void setNet() {
        //获取车队信息
        String key = this.search_edit.getText().toString();
        LogUtils.i("setNet",key);
        this.motorcadeP.getMotorcade(key);
    }

    protected void onResume() {
        super.onResume();
        // Reloads on every resume while logged in, so the list is refreshed after returning from
        // group management or user selection.
        if (CommKey.checkLogin(this.getAct())) {
            setNet();
        }
    }

    /**
     * The "state" extra tells MotorcadeUserSelectAct which send mode to use: 1 for send_gp_msg_tv
     * and 2 for send_msg_tv.
     */
    public void $Click(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.search_tv:
                setNet();
                return;
            case R.id.send_gp_msg_tv:
                bundle.putInt("state", 1);
                mStartActivity(MotorcadeUserSelectAct.class, bundle);
                return;
            case R.id.send_msg_tv:
                bundle.putInt("state", 2);
                mStartActivity(MotorcadeUserSelectAct.class, bundle);
                return;
            default:
                return;
        }
    }

    public void setNo_connect(boolean b) {
    }

    @Override
    public void succeed(List list) {
        // When the stored is_succeed flag is true, the result is dropped. The search box is reset
        // to key_str and the spinner stops, but the rows stay unchanged.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            this.search_edit.setText(this.key_str);
            this.refresh_srt.setRefreshing(false);
            return;
        }
        // Records the key that produced the rows now being shown.
        this.key_str = this.search_edit.getText().toString();
        MyApplication.setIsNoLogin(true);
        this.setIsnoLoget(true);
        this.ErrorConnect(false);
        this.refresh_srt.setRefreshing(false);
        // An empty result clears the rows and shows the empty view.
        this.groupOptions.clear();
        this.array.clear();
        // Each element is cast to CarGroupBean. For example, a list of 3 groups yields 3 rows in
        // array and 3 CoalUser(name, id) entries in groupOptions.
        if (list.size() == 0) {
            this.http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            this.http_error_is_gone_ll.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                this.array.add((CarGroupBean) list.get(i));
                this.groupOptions.add(new CoalUser(((CarGroupBean) list.get(i)).getGroup_name(), ((CarGroupBean) list.get(i)).getId()));
            }
        }
        // The adapter is given the same list again and then told that everything changed.
        if (this.mAdapter != null) {
            Log.e("车队的全部数据：", this.array.toString());
            this.mAdapter.setData(array);
            this.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String msg) {
        // Stops the pull-to-refresh spinner, clears the error state and shows the server message.
        this.refresh_srt.setRefreshing(false);
        this.ErrorConnect(false);
        this.showMsg(msg);
    }

    @Override
    public void net_fail(int code) {
        // Only puts the screen into its connection-error state.
        this.ErrorConnect(true);
    }

    @Override
    public void addGpSucceed(String msg) {
        // Reloads after a successful add, so the new entry appears and groupOptions includes any
        // new group.
        setNet();
        this.showMsg(msg);
    }

    @Override
    public void delDriverS(int pos) {
        showMsg("删除成功");
        // Removes the row in the adapter directly, without fetching the list again.
        mAdapter.setDelData(pos);
    }

}
