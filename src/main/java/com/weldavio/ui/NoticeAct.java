/*
 * Shows a paged, pull-to-refresh list of notices, ten per request, and opens a notice's details on
 * tap. NoticeP is asked for pages through getNotice(page, limit) and answers through succeed, fail
 * and net_fail. Each of these stops the refresh and load-more spinners and then merges the page or
 * rolls back the page count. page is the shared cursor: refresh and onResume reset it to 1,
 * load-more raises it before asking, and failures undo that rise.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.NoticeAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.NoticeBean;
import com.weldavio.ui.home.notice.NoticeDetailsAct;
import com.weldavio.ui.p.NoticeP;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NoticeAct extends BaseAct implements BaseView {
	@BindView(R.id.x_recycler)
	XRecyclerView recycler;
	private List<NoticeBean> notices= new ArrayList<>();
	private NoticeAda mAdapter;
	private int tab_navigation_line_color = R.color.bg_x;
	@BindView(R.id.http_error_is_gone_ll)
	LinearLayout http_error_is_gone_ll;
	
	/**
	 * Holds the page last requested; requests start from 1.
	 */
	private int page = 1;
	private int limit = 10;


	@Override
	protected int getLayout() {
		return R.layout.act_notice;
	}

	@Override
	protected Activity getAct() {
		return NoticeAct.this;
	}

	@Override
	protected BaseView getView() {
		return this;
	}

	private NoticeP noticeP;
	@Override
	protected BasePresenter initPresenter() {
		// Returns whatever noticeP holds at the moment of the call; it is assigned in init.
		return noticeP;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		noticeP = new NoticeP(getAct());
		initTitle();
		initRecycler();
	}

	private void initRecycler() {
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recycler.setLayoutManager(manager);
		recycler.setRefreshProgressStyle(22);
		recycler.setLoadingMoreProgressStyle(7);
		recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
		recycler.setPullRefreshEnabled(true);
		recycler.setLoadingMoreEnabled(true);
		recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
		recycler.getDefaultFootView().setLoadingHint("正在加载");
		recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
		recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
		recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
			public void onRefresh() {
				page = 1;
				noticeP.getNotice(page, limit);

			}

			public void onLoadMore() {
				// page is raised before the request, and fail or net_fail lower it again, so a
				// failed page 3 leaves page at 2 and the next load-more asks for 3 again.
				page++;
				noticeP.getNotice(page, limit);
			}        });
		mAdapter = new NoticeAda(getApplicationContext(), notices);
		recycler.setAdapter(mAdapter);
		mAdapter.setOnClickList(new NoticeAda.OnClickList() {
			@Override
			public void onNoticeClick(int noticeId) {
				Bundle bundle=new Bundle();
				Log.e("有煤讯息：：：",noticeId+"");
				// The detail screen receives the notice id as an int under "content".
				bundle.putInt("content",noticeId);
				mStartActivity(NoticeDetailsAct.class,bundle);
			}
		});
	}

	private void initTitle() {
		TitleBar titleBar = new TitleBar(getAct());
		titleBar.setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).setTitleText(getString(R.string.ym_notice)).isCenterTitleBold(true)
				.setLeftIcoListening(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NoticeAct.this.finish();
					}
				});
	}

	@Override
	public void $Click(View v) {

	}

	@Override
	public void succeed(List l) {
		ErrorConnect(false);
		recycler.refreshComplete();
		recycler.loadMoreComplete();
		// Page 1 replaces the list and later pages append to it. An empty first page shows the
		// empty-state layout, while an empty later page leaves the list as it was.
		if(page == 1){
			notices.clear();
		}
		notices.addAll(l);
		Log.e("信息：：", notices.toString());
		if(page == 1 && l.isEmpty()){
			http_error_is_gone_ll.setVisibility(View.VISIBLE);
		}else{
			http_error_is_gone_ll.setVisibility(View.GONE);
		}
		if (mAdapter != null){
			mAdapter.setList(notices);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void fail(String s) {
		ErrorConnect(false);
		recycler.refreshComplete();
		recycler.loadMoreComplete();
		// The count never drops below 1, so a failed first page is simply retried as page 1.
		if (page > 1) page--;
		showMsg(s);
	}

	@Override
	public void setNoConnectRefresh() {
		page=1;
		noticeP.getNotice(page,limit);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page 1 every time the screen comes to the front, including the first time
		// after init.
		page = 1;
		noticeP.getNotice(page, limit);
	}

	@Override
	public void setNo_connect(boolean No_connect) {

	}

	@Override
	public void net_fail(int code) {
		ErrorConnect(true);
		recycler.refreshComplete();
		recycler.loadMoreComplete();
		if (page > 1) page--;
	}
}
