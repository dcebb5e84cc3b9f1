/*
 * Shows a two-column, paged grid of items on sale for the id passed in the launching intent, along
 * with a name, a five-star rating and a call button that presenter callbacks fill in. setNetData
 * sends the shared paging state (pages, limit, keys) to OnSaleGoodsP, and getSaleList applies the
 * result: it clears the list when pages is 1 and advances pages after each applied response. Swipe
 * refresh, the search dialog and reconnect all reset pages to 1 before reloading, while load-more
 * reuses the current pages. The name, rating and list callbacks each return early when the stored
 * "is_succeed" flag is true.
 */
package com.weldavio.ui.goods_coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.OnSaleDetailsAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.SaleGoodsData;
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.p.OnSaleGoodsP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.OnSaleGoodsV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.SpaceItemDecoration;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.SearchDialog;

import java.util.ArrayList;
import java.util.List;

public class OnSaleGoodsAct extends BaseAct implements OnSaleGoodsV {
    private OnSaleGoodsP onSaleGoodsP;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_grade_one)
    ImageView ivGradeOne;
    @BindView(R.id.iv_grade_two)
    ImageView ivGradeTwo;
    @BindView(R.id.iv_grade_three)
    ImageView ivGradeThree;
    @BindView(R.id.iv_grade_fore)
    ImageView ivGradeFore;
    @BindView(R.id.iv_grade_five)
    ImageView ivGradeFive;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.xrlv_on_sale)
    XRecyclerView xrlvOnSale;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private OnSaleDetailsAda onSaleDetailsAda;
    /**
     * Page number sent on the next request. It starts at 1 and getSaleList increments it after
     * each applied response, so load-more fetches the following page.
     */
    private int pages = 1;
    /**
     * Page number of the last response that getSaleList applied; pages falls back to this value
     * when that callback exits early.
     */
    private int pages_str = 1;
    /**
     * Page size sent with each request; it is only ever reset to 10.
     */
    private int limit = 10;
    private int id;
    /**
     * Search keyword sent with each request; refresh resets it to "" and the search dialog
     * replaces it with the typed input.
     */
    private String keys;
    /**
     * Backing list shared with onSaleDetailsAda, so it is changed in place and the adapter
     * notified rather than the list being replaced.
     */
    private List<SaleGoodsData> saleList = new ArrayList<>();
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_relation)
    LinearLayout tvRelation;
    /**
     * Phone number delivered by getMobile; it stays null until then, and a null number makes a tap
     * on the call button do nothing.
     */
    private String mobile;

    @Override
    protected int getLayout() {
        return R.layout.activity_on_sale_goods;
    }

    @Override
    public void $Click(View view) {

    }

    /**
     * Reloads from page 1 with no keyword; because pages is 1, getSaleList replaces the list
     * instead of appending to it.
     */
    @Override
    public void setNoConnectRefresh() {
        pages = 1;
        limit = 10;
        keys = "";
        setNetData();
    }

    @Override
    protected BasePresenter initPresenter() {
        return onSaleGoodsP;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before setNetData runs below. The launching intent must carry
        // extras; Bundle.getInt returns 0 when "id" is absent.
        onSaleGoodsP = new OnSaleGoodsP(getAct());
        id = getIntent().getExtras().getInt("id");
        initTitle();
        // The recycler is set up before the first request so the adapter exists when getSaleList
        // notifies it.
        initRlv();
        setNetData();
    }

    private void initRlv() {
        xrlvOnSale.addItemDecoration(new SpaceItemDecoration(20, 20));
        // Two columns per row, with spacing from the SpaceItemDecoration above.
        xrlvOnSale.setLayoutManager(new GridLayoutManager(this, 2));
        // progress styles are XRecyclerView ProgressStyle values
        xrlvOnSale.setRefreshProgressStyle(22);
        xrlvOnSale.setLoadingMoreProgressStyle(7);
        xrlvOnSale.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull refresh on the recycler is off, so refreshing comes from the SwipeRefreshLayout
        // listener set below and the recycler only supplies load-more.
        xrlvOnSale.setPullRefreshEnabled(false);
        xrlvOnSale.setLoadingMoreEnabled(true);
        xrlvOnSale.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrlvOnSale.getDefaultFootView().setLoadingHint("正在加载");
        xrlvOnSale.getDefaultFootView().setNoMoreHint("没有数据啦");
        xrlvOnSale.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                limit = 10;
                keys = "";
                setNetData();
            }

            @Override
            public void onLoadMore() {
                // No reset here: the last getSaleList already advanced pages, so this requests the
                // next page and the result is appended.
                setNetData();
            }
        });
        onSaleDetailsAda = new OnSaleDetailsAda(saleList, getAct());
        xrlvOnSale.setAdapter(onSaleDetailsAda);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the other reset paths, this one leaves limit as it is; limit is only ever
                // 10 anyway.
                pages = 1;
                keys = "";
                setNetData();
            }
        });
        onSaleDetailsAda.setItemClickListn(new OnSaleDetailsAda.ItemClickListn() {
            @Override
            public void getitemClcik(int id_no) {
                Bundle bundle = new Bundle();
                // The tapped item's number goes to the details screen under the key "id_no".
                bundle.putInt("id_no", id_no);
                mStartActivity(CoalGoodsDetailsAct.class, bundle);
            }
        });

    }

    /**
     * 获取网络请求的数据
     */
    private void setNetData() {
        // Every load goes through here with the current fields, so callers set pages and keys
        // before calling it.
        onSaleGoodsP.getOnSaleGoods(id, pages, limit, keys);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    /**
     * 设置标题
     */
    private void initTitle() {
        new TitleBar(this).setLeftIco(R.mipmap.back)
                .setTitleText("全部在售")
                .setRightIco(R.mipmap.search_icon)
                .setTitleTextLeft(getString(R.string.back))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog hands back the typed keyword, and resetting pages to 1 makes
                        // getSaleList clear the previous results before it shows the filtered
                        // ones.
                        new SearchDialog(getActivity(), new GeneralV<String>() {
                            @Override
                            public void backData(String keyword) {
                                keys = keyword;
                                pages = 1;
                                limit = 10;
                                setNetData();
                            }
                        }).setHint("请输入煤炭名称/规格");
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void getName(String name) {
        // When the stored "is_succeed" flag (default false) is true, the name is left unchanged.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        tvName.setText(name);
    }

    @Override
    public void getRate(float rate) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        Log.e("评分的星数：", "" + rate);
        // Maps a rate in [0, 5] onto five stars: values between half-points give whole stars, and
        // an exact .5 value adds one half star. For example, 2.5 gives two full stars and a half
        // third, 3.2 gives three full stars and 4.7 gives five. Values below 0 or above 5 match no
        // branch and leave the stars as they were.
        if (rate >= 0 && rate < 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_no);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate == 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_ban);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate < 1.5 && rate > 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate == 1.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_ban);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate > 1.5 && rate < 2.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate == 2.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_ban);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate > 2.5 && rate < 3.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate == 3.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_ban);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate > 3.5 && rate < 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (rate == 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_ban);
        } else if (rate <= 5 && rate > 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing);
        }
    }

    @Override
    public void getSaleList(List<SaleGoodsData> list) {
        // On early exit, pages is set back to pages_str, the page recorded by the last applied
        // response, and the list and indicators are left untouched.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            pages = pages_str;
            return;
        }
        // Records the page being applied. For example, when page 2 arrives, pages_str becomes 2
        // and pages becomes 3 below.
        pages_str = pages;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // Both loading indicators are stopped, whichever gesture started the request.
        refresh.setRefreshing(false);
        xrlvOnSale.loadMoreComplete();
        // Page 1 means a fresh load (first open, refresh, reconnect or new search), so old rows
        // are dropped; later pages append. An empty page 1 leaves the grid empty.
        if (pages == 1) {
            saleList.clear();
        }
        if (list.size() > 0) {
            saleList.addAll(list);
        }
        if (onSaleDetailsAda != null) {
            onSaleDetailsAda.notifyDataSetChanged();
            // The counter advances even when list is empty, so the next load-more asks for the
            // page after it.
            pages++;
        }
    }

    @Override
    public void getMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * succeed, fail and net_fail only stop the refresh and load-more indicators; net_fail alone
     * passes true to ErrorConnect.
     */
    @Override
    public void succeed(List list) {
        xrlvOnSale.loadMoreComplete();
        refresh.setRefreshing(false);
        ErrorConnect(false);
    }

    @Override
    public void fail(String message) {
        refresh.setRefreshing(false);
        xrlvOnSale.loadMoreComplete();
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int errorType) {
        refresh.setRefreshing(false);
        xrlvOnSale.loadMoreComplete();
        ErrorConnect(true);
    }

    @Override
    protected Activity getAct() {
        return this;
    }


    @OnClick(R.id.tv_relation)
    public void onViewClicked() {
        // Dialing needs the number from getMobile, and surrounding whitespace is trimmed before
        // the number is passed on.
        if (mobile != null && !mobile.isEmpty()) {
            PhoneUtil.callPhone(this, mobile.trim());
        }
    }
}
