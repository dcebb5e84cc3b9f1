/*
 * A recipient selection screen that shows groups in a pinned-header list loaded by the presenter.
 * The adapter reports the current selection through backData; the confirm button is enabled only
 * while that selection is non-empty. When confirmed, the screen either returns the selection to
 * its caller with result code 1001 (is_back) or starts MotorcadeMsgAct with it, and then finishes.
 * state is passed to the adapter, and in state 1 the select area of a pinned header toggles the
 * whole group.
 */
package com.weldavio.ui.motorcade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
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
import com.weldavio.ui.p.MotorcadeUserSelectP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.MotorcadeUserSelectV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pinnedheader.PinnedHeaderItemDecoration;
import com.weldavio.widget.pinnedheader.PinnedHeaderRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MotorcadeUserSelectAct extends BaseAct implements MotorcadeUserSelectV {
    private MotorcadeUserSelectP motorcadeP;

    /**
     * Holds the groups from the last non-empty successful load; the adapter is handed this same
     * list instance.
     */
    private ArrayList<CarGroupBean> array = new ArrayList<>();
    private PatrolGroupAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.recycle_pinned)
    PinnedHeaderRecyclerView mRecycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    TitleBar titleBar;

    /**
     * Defaults to 1 when the intent carries no "state", unlike MotorcadeMsgAct, which defaults to
     * 0.
     */
    int state = 1;
    ArrayList<CoalUser> detail = new ArrayList<>();
    /**
     * This is true when MotorcadeMsgAct opened the screen for a result.
     */
    boolean isBack = false;


    @Override
    protected BasePresenter initPresenter() {
        return motorcadeP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_motorca_user;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        motorcadeP = new MotorcadeUserSelectP(getAct());

        state = getIntent().getIntExtra("state", 1);
        isBack = getIntent().getBooleanExtra("is_back", false);
        titleBar = new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.recipient))
                .setLeftIcoListening(view -> {
                    finish();
                })
                .setTitleRight(getString(R.string.confirm))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 1001 together with request 1000 is what
                        // MotorcadeMsgAct.onActivityResult accepts.
                        if (isBack) {
                            Intent intent = new Intent();
                            intent.putExtra("detail", detail);
                            intent.putExtra("state", state);
                            MotorcadeUserSelectAct. this.setResult(1001, intent);
                        } else {
                            Intent intent = new Intent(getAct(), MotorcadeMsgAct.class);
                            intent.putExtra("detail", detail);
                            intent.putExtra("state", state);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        }
                        // The screen finishes in both branches, so it never stays on the back
                        // stack after confirm.
                        finish();

                    }
                });
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // The layout manager is kept in a field so that a header click can scroll the list.
        mRecycler.setLayoutManager(mLayoutManager = new LinearLayoutManager(getAct()));
        mRecycler.addItemDecoration(new PinnedHeaderItemDecoration());
        // Confirm stays disabled until the adapter reports a non-empty selection; titleBar is
        // already built at this point in init.
        setRightTitle(true);
    }

    @Override
    public void setNoConnectRefresh() {
        motorcadeP.getMotorcade();
    }

    private void initData() {
        mAdapter = new PatrolGroupAdapter();
        mAdapter.setData(array);
        mAdapter.setState(state);
        mAdapter.setBackEachV(new GeneralV<ArrayList<CoalUser>>() {
            @Override
            public void backData(ArrayList<CoalUser> detail) {
                // Replaces the stored selection with the adapter's list; an empty list disables
                // confirm.
                setRightTitle(detail.isEmpty());
                MotorcadeUserSelectAct.this.detail = detail;
            }
        });

        mRecycler.setAdapter(mAdapter);
    }

    private void initEvent() {

        mRecycler.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int groupPosition) {
                // Toggles the group's expansion and then scrolls that position to the top with
                // zero offset.
                mAdapter.switchExpand(groupPosition);
                mLayoutManager.scrollToPositionWithOffset(groupPosition, 0);
            }

            @Override
            public void onPinnedHeaderSelectClick(int groupPosition) {
                // Whole-group selection from the header is possible only in state 1.
                if (state == 1) mAdapter.switchSelect(groupPosition);
            }
        });
    }

    @Override
    public void $Click(View v) {

        switch (v.getId()) {
        }
    }

    @Override
    public void succeed(List list) {
        // The same stored "is_succeed" flag as the message screen makes this callback do nothing.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }

        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // An empty result shows the empty/error layout and leaves array holding its previous
        // contents, which are then handed back to the adapter.
        if (list.size() == 0) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            array.clear();
            http_error_is_gone_ll.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                array.add((CarGroupBean) list.get(i));
            }
        }

        // The adapter is refreshed only if initData has created it.
        if (mAdapter != null) {
            mAdapter.setData(array);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void fail(String message) {
        ErrorConnect(false);
        showMsg(message);


    }

    @Override
    public void net_fail(int type) {
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    /**
     * A flag of true disables confirm with grey styling; false enables it with white text on red.
     */
    private void setRightTitle(boolean flag) {
        TextView tv_title_right = titleBar.getTv_title_right();
        tv_title_right.setPadding(30, 14, 30, 14);
        tv_title_right.setEnabled(!flag);
        tv_title_right.setTextColor(flag?getResources().getColor(R.color.font_search):getResources().getColor(R.color.white));
        tv_title_right.setBackgroundResource(flag?R.drawable.msg_send_gray_bg:R.drawable.msg_send_red_bg);

    }

}
