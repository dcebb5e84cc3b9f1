package com.weldavio.ui.msg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.LikesCommentMeAda;
import com.weldavio.base.BaseFrg;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.SignMeDataBean;
import com.weldavio.ui.p.LikesCommentP;
import com.weldavio.ui.social.ContentDetailAct;
import com.weldavio.ui.social.MineSocialAct;
import com.weldavio.ui.social.SocialContentAct;
import com.weldavio.ui.v.LikesCommentMeV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of MsgTrAtAct: the posts that mention me (argument "type" 1) or repost mine (type 3),
 * paged by pulling and loading more.
 */
public class AtTrFrg extends BaseFrg implements LikesCommentMeV {
    private XRecyclerView x_recycler;
    private LinearLayout http_error_is_gone_ll;
    private LikesCommentP commentP;
    private LikesCommentMeAda commentMeAda;
    private ArrayList<SignMeDataBean> beans = new ArrayList<>();
    private int type;
    /**
     * The next page to request.
     */
    private int pages = 1, limit = 10;

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_group_frg, container, false);
    }

    @Override
    public void initView(View view) {
        type = mBundle.getInt("type", 1);
        commentP = new LikesCommentP(getActivity());
        x_recycler = view.findViewById(R.id.x_recycler);
        http_error_is_gone_ll = view.findViewById(R.id.http_error_is_gone_ll);
        x_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        x_recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                setNet();
            }

            @Override
            public void onLoadMore() {
                setNet();
            }
        });
        commentMeAda = new LikesCommentMeAda(getActivity(), beans, type);
        commentMeAda.setItemClickListener(this);
        x_recycler.setAdapter(commentMeAda);
    }

    // The presenter has its view only once onCreateView is done.
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNet();
    }

    private void setNet() {
        if (type == 3) commentP.getTransmitMsg(pages, limit);
        else commentP.getAtMsg(pages, limit);
    }

    @Override
    public void at(List data) {
        show(data);
    }

    @Override
    public void transport(List data) {
        show(data);
    }

    // Page 1 replaces the list, later pages add to it.
    private void show(List data) {
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        if (pages == 1) beans.clear();
        beans.addAll(data);
        http_error_is_gone_ll.setVisibility(pages == 1 && data.isEmpty() ? View.VISIBLE : View.GONE);
        commentMeAda.setList(beans);
        pages++;
    }

    @Override
    public void likes(List data) {
    }

    @Override
    public void comments(List data) {
    }

    @Override
    public void headClick(int user_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", user_id);
        mStartActivity(MineSocialAct.class, bundle);
    }

    // As in LikesCommentMeAct: "post" opens the post, "comment" the comment.
    @Override
    public void likesCommentMeItem(int url_id, String typeStr) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", url_id);
        if ("post".equals(typeStr)) {
            mStartActivity(SocialContentAct.class, bundle);
        } else if ("comment".equals(typeStr)) {
            bundle.putInt("ids", url_id);
            mStartActivity(ContentDetailAct.class, bundle);
        }
    }

    @Override
    public void succeed(List list) {
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        ToastUtil.showMessage(getActivity(), msg);
    }

    @Override
    public void net_fail(int code) {
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        ErrorConnect(true);
    }

    @Override
    public void setRefresh_tv(View view) {
        pages = 1;
        setNet();
    }

    @Override
    public BasePresenter initPresenter() {
        return commentP;
    }

    @Override
    protected BaseView getV() {
        return this;
    }

    @Override
    public void viewClick(View view) {
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }
}
