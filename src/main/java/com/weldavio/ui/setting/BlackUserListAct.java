/*
 * Shows the users on the blacklist in a pull-to-refresh list and lets the user remove one. The
 * presenter listP fetches pages of 10 and reports back through blackList, succeed, fail or
 * net_fail. The page counter pages is shared by the refresh listener, the retry hook, delSucceed
 * and blackList. Removal is a chain of two steps: the chat client's blacklist is updated first,
 * and only if that succeeds is the presenter's delJoinBlack called, whose delSucceed reloads from
 * page one.
 */
package com.weldavio.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.BlackUserAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.BlackUserBean;
import com.weldavio.ui.p.BlackUserListP;
import com.weldavio.ui.v.BlackUserListV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.chat.tool.ToastUtil;
import com.weldavio.widget.pop.SocialMoreDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BlackUserListAct extends BaseAct implements BlackUserListV {
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;

    /**
     * Created in init; because initPresenter returns this field, it is null until init has run.
     */
    BlackUserListP listP;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private BlackUserAda mAdapter;

    private List<BlackUserBean> blackUsers = new ArrayList<>();

    /**
     * Colour resource for the one-dp divider drawn between rows.
     */
    private int tab_navigation_line_color = R.color.bg_x;//颜色
    /**
     * Next page to request. It is reset to 1 for every full reload, and blackList increments it
     * unless the first page came back empty. For example, a page 1 of 10 rows moves it to 2, and
     * an empty page 2 still moves it to 3.
     */
    private int pages = 1;
    private int limit = 10;

    @Override
    public void $Click(View v) {
    }

    @Override
    public void setNoConnectRefresh() {
        // A retry after a connection error restarts at page 1, so the list is rebuilt instead of
        // appended to.
        pages = 1;
        setNetGetUser();
    }

    @Override
    protected BasePresenter initPresenter() {
        return listP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        listP = new BlackUserListP(getAct());
        initTitle();
        initUi();
        initData();
    }

    private void initData() {

        setNetGetUser();
    }

    private void setNetGetUser() {
        listP.getJoinBlack(pages, limit);
    }


    private void initUi() {
        initRecycler();

    }

    //标题栏
    private void initTitle() {
        new TitleBar(getAct()).setLeftIco(R.mipmap.back).setTitleText(getString(R.string.black_user)).isCenterTitleBold(true)
                .setLeftIcoListening(view -> finish());
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean is) {

    }

    @Override
    public void succeed(List be) {

        // Stops both the refresh and load-more indicators; rows are filled only through blackList.
        recycler.refreshComplete();

        ErrorConnect(false);
        recycler.loadMoreComplete();

    }

    @Override
    public void fail(String errMsg) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int color) {
        ErrorConnect(true);
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(false);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, tab_navigation_line_color));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so blackList clears the old rows before
                // adding new ones.
                pages = 1;
                setNetGetUser();

            }

            @Override
            public void onLoadMore() {
                setNetGetUser();

            }
        });

        mAdapter = new BlackUserAda(getAct(), blackUsers);
        mAdapter.setBackData(new GeneralV<String>() {
            @Override
            public void backData(String s) {
                // The adapter hands back a string s when an entry is tapped, and a confirmation
                // dialog titled "移除黑名单" (remove from blacklist) opens.
                SocialMoreDialog dialog = new SocialMoreDialog(getAct()).setTitle("移除黑名单");
                dialog.setDelClick(new GeneralV<View>() {
                    @Override
                    public void backData(View s1) {
                        List<String> names = new ArrayList<>();
                        // The chat client gets s with "0000" prepended, while the presenter later
                        // gets s unchanged.
                        names.add("0000" + s);
                        JMessageClient.delUsersFromBlacklist(names, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String msg) {
                                // Code 0 means the client removal succeeded, and only then is the
                                // presenter called; otherwise the presenter is never called and a
                                // toast shows the client's message.
                                if (i == 0) {
                                    listP.delJoinBlack(s);
                                } else {
                                    ToastUtil.shortToast(getAct(), "移除失败" + msg);
                                }
                            }
                        });
                    }
                });

            }
        });
        recycler.setAdapter(mAdapter);
    }


    @Override
    public void delSucceed(String s) {
        // After a removal, the list reloads from the first page so the removed user drops out.
        pages = 1;
        setNetGetUser();
        ToastUtil.shortToast(getAct(), s);

    }

    @Override
    public void addSucceed(String s) {
        ToastUtil.shortToast(getAct(), s);
    }

    @Override
    public void blackList(List<BlackUserBean> list) {
        ErrorConnect(false);
        // On page 1 the backing list is cleared, so a refresh replaces rows instead of appending.
        if (pages == 1) {
            blackUsers.clear();
        }
        blackUsers.addAll(list);
        // An empty first page shows the empty-state layout. In both branches the adapter is given
        // list, the page just received, not the accumulated blackUsers.
        if (list.isEmpty() && pages == 1) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
            pages++;
        }

        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    protected int getLayout() {
        return R.layout.black_user_act;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

}
