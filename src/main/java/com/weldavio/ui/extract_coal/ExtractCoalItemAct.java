/*
 * Shows a paged list of delivery records for one coal voucher, with a header for the voucher's
 * contact, company, date and total count. init reads the intent extras and creates the presenter
 * and list. onResume and its refresh, load-more and search triggers call infoP.getCoalBookItem
 * with the current page, keyword, id and isCoal. The presenter answers through succeed,
 * getCoalBookTitle and getAllNum, or through fail and net_fail. pages, pages_str and keyword are
 * shared between the request side and the answer side, so the next request continues from wherever
 * the last answer left off. Tapping a row either opens UseExtractCoalAct or cancels the record
 * through the presenter.
 */
package com.weldavio.ui.extract_coal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.ExtractCoalItemAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalBookInfoItemBean;
import com.weldavio.bean.CoalBookItemBean;
import com.weldavio.ui.p.ExtractCoalItemP;
import com.weldavio.ui.v.ExtractCoalItemV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 取煤凭证下的提货记录
 */

public class ExtractCoalItemAct extends BaseAct implements ExtractCoalItemV {
    @BindView(R.id.x_recycler)
    XRecyclerView mRecycler;
    /**
     * Made visible only when the first page comes back empty, and hidden after any page that adds
     * items.
     */
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private ExtractCoalItemP infoP;
    private ExtractCoalItemAda mAdapter;
    private List<CoalBookInfoItemBean> bookItems = new ArrayList<>();
    /**
     * Holds the page to request next. It is reset to 1 by refresh, search, resume and reconnect,
     * and advanced by one after each page succeed stores.
     */
    private int pages = 1;            //网络请求相关
    private int limit = 10;
    /**
     * Stays -1 when the intent carries no "id" extra, and is sent with every request.
     */
    private int _id = -1;
    /**
     * Read in initTitle and then handed to both the adapter and every request.
     */
    private boolean isCoal = false;

    private TextView date_tv,coal_tv,contacts_tv,all_how_record;

    /**
     * succeed copies pages back from this value when it returns early on the "is_succeed" flag.
     */
    private int pages_str = 1;       //暂存pages变量
    /**
     * Set only by the search dialog. Refresh and load-more reuse it until another search replaces
     * it.
     */
    private String keyword = "";

    @Override
    public void setNoConnectRefresh() {
        // Reloads from the first page, so succeed clears the old rows before adding new ones.
        pages = 1;
        getInfoNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        return infoP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTitle must run before initRecycler, because it creates infoP and reads isCoal. If
        // the order were swapped, the adapter would be built with isCoal still false.
        initTitle();
        initUi();
        initRecycler();
        // initData does nothing; the first load happens in onResume, which runs after init.
        initData();
    }

    private void initUi() {
        _id = getIntent().getIntExtra("id",_id);
    }

    private void getInfoNet() {
        // Sends the keyword from the last search, or an empty one if none was made.
        infoP.getCoalBookItem(pages, limit, keyword, _id, isCoal);
    }

    private void initTitle() {
        infoP = new ExtractCoalItemP(getAct());
        isCoal = getIntent().getBooleanExtra("is_coal",false);
        new TitleBar(this)
                .setLeftIco(R.mipmap.back).setTitleText(getString(R.string.extract_item))
                .setTitleTextLeft(getString(R.string.back)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .setRightIco(R.mipmap.search_bag_ic).setRightIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SearchDialog(getActivity(), new GeneralV<String>() {
                    @Override
                    public void backData(String s) {
                        // Resetting to page 1 makes succeed clear the previous results before
                        // adding the search results.
                        pages = 1;
                        keyword = s;
                        infoP.getCoalBookItem(pages, limit, s, _id, isCoal);
                    }
                }).setHint("提煤单号/司机姓名/车牌号");
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.act_extract_coal_item;
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setRefreshProgressStyle(22);
        mRecycler.setLoadingMoreProgressStyle(7);
        mRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        //头设置
        mRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);   //显示时间上次的刷新时间
        //脚设置
        mRecycler.getDefaultFootView().setLoadingHint("正在加载");
        mRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        //刷新加载回调
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                getInfoNet();
            }

            @Override
            public void onLoadMore() {
                // pages has already been advanced past the last stored page, so this fetches the
                // following one. Example: after page 1 loads, pages is 2, and a load-more requests
                // page 2.
                getInfoNet();
            }
        });
        View  mHead = View.inflate(getAct(),R.layout.head_extract_coal_item,null);
        date_tv = mHead.findViewById(R.id.date_tv);           //日期
        coal_tv = mHead.findViewById(R.id.coal_tv);
        contacts_tv = mHead.findViewById(R.id.contacts_tv);         //联系信息
        all_how_record = mHead.findViewById(R.id.all_how_record);      //共计几条
        // The header's text views are filled later by getCoalBookTitle and getAllNum.
        mRecycler.addHeaderView(mHead);
        mAdapter = new ExtractCoalItemAda(getAct(), bookItems, isCoal,this);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {

    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void getCoalBookInfo(List<CoalBookInfoItemBean> list) {
    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // When the stored "is_succeed" flag is true, the rows and header are left untouched. Only
        // the spinners stop, and pages is restored from pages_str.
        if(PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            mRecycler.refreshComplete();
            mRecycler.loadMoreComplete();
            pages = pages_str;             //恢复暂存的页数
            return;
        }
        // Saved here and again after the increment below, so it holds the next page to request.
        pages_str = pages;        //暂存pages变量
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();

        // Worked example: pages 1 with 10 items clears the list, adds the 10 and leaves pages and
        // pages_str at 2. A later page 2 is appended without clearing.
        if (pages == 1) bookItems.clear();
        // An empty page after the first adds nothing and hides the empty view, but pages still
        // advances below.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < list.size(); i++)
                bookItems.add((CoalBookInfoItemBean) list.get(i));
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        // pages only advances when the adapter exists; otherwise the same page is requested again.
        if(mAdapter!=null) {
            mAdapter.setList(bookItems);
            mAdapter.notifyDataSetChanged();
            pages++;
            pages_str = pages;
        }
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int NetErrorState) {
        // Only passes true to ErrorConnect; the list and page counter are left as they are.
        ErrorConnect(true);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void getCoalBookTitle(CoalBookItemBean itemBean) {
        // Uses the same flag check as succeed, so the header keeps its old values while the flag
        // is set.
        if(PStoreUtils.getBoolean(getAct(),"is_succeed",false)) return;
        contacts_tv.setText(itemBean.getMobile());
        coal_tv.setText(itemBean.getCompany_name());
        date_tv.setText(itemBean.getC_time());
    }

    @Override
    public void getAllNum(int rows) {
        if(PStoreUtils.getBoolean(getAct(),"is_succeed",false)) return;
        // Fills the count placeholder in the all_how_record string resource with rows.
        all_how_record.setText(String.format((String) getResources().getText(R.string.all_how_record),rows));
    }

    @Override
    public void goUse(int _id) {
        Bundle bundle = new Bundle();
        // UseExtractCoalAct reads this value under the same "_id" key.
        bundle.putInt("_id",_id);
        mStartActivity(UseExtractCoalAct.class,bundle);
    }

    @Override
    public void abolishUse(int _id) {
        // On success the presenter calls back abolishUseS with the same id.
        infoP.abolishInfoCoalBook(_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //返回时刷新
        if (CommKey.checkLogin(getAct())){
            pages = 1;
            getInfoNet();
        } else if(!isIsnoLoget()){
            pages =1;
            getInfoNet();
        }
    }

    @Override
    public void abolishUseS(int _id) {
        showMsg("作废成功");
        // Updates the row for that id in the adapter without a new request.
        mAdapter.setState(_id);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }
}
