/*
 * Shows one stock coal listing, picked by the id_no extra, and lets the user share it, message
 * support, call the listed mobile number or open CoalBuyOrSupplyAct. init reads the extras,
 * creates the presenter and builds the title bar, quality table and click handlers. onResume then
 * asks the presenter for the details, and the result comes back through succeed, fail or net_fail.
 * succeed fills the text views, builds shareTitle and the quality rows, and stores detailsBean.
 * Four of the six share handlers do nothing while detailsBean is null, and every contact-row click
 * first requires login.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.PrimaryObjectiveAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.PrimaryObjectiveBean;
import com.weldavio.bean.SocialShareJsonBean;
import com.weldavio.ui.p.StockCoalGoodsDetailsP;
import com.weldavio.ui.social.FriendsListAct;
import com.weldavio.ui.social.IssueSocialAct;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.URLEncoderURI;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.ShareGCDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class StockCoalGoodsDetailsAct extends BaseAct implements BaseView {


    @BindView(R.id.recycler)
    RecyclerView recycler ;
    @BindView(R.id.coal_discount_tv)
    TextView coal_discount_tv;
    @BindView(R.id.ada_coal_price_tv)
    TextView order_tv;
    @BindView(R.id.coal_price_tv)
    TextView coal_price_tv;
    @BindView(R.id.coal_num_tv)
    TextView coal_num_tv;
    @BindView(R.id.coal_address_tv)
    TextView coal_address_tv;
    @BindView(R.id.coal_date_tv)
    TextView coal_date_tv;
    @BindView(R.id.coal_name_tv)
    TextView coal_name_tv;
    @BindView(R.id.ada_coal_norm_type_tv)
    TextView type_tv;
    @BindView(R.id.type_tv)
    TextView type_tv_bg;
    @BindView(R.id.phone_ll)
    LinearLayout phone_ll;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    /**
     * Created in init and used by onResume and setNoConnectRefresh to load the details;
     * initPresenter returns whatever it holds at the moment it is called.
     */
    private StockCoalGoodsDetailsP coalP = null;
    /**
     * Backing list of the quality table. It holds one blank row from initRecycle until a load
     * passes the is_succeed check in succeed, and then exactly four rows, rebuilt on each such
     * load.
     */
    private List<PrimaryObjectiveBean> qualityRows = new ArrayList<>();
    private PrimaryObjectiveAda mAdapter;
    /**
     * Last loaded listing, null until succeed runs; the share handlers and shareContacts read it.
     */
    CoalDetailsBean detailsBean;
    private String id_no;
    /**
     * Read from the isCoalX extra, false when absent; it chooses the label and background of
     * type_tv_bg in succeed.
     */
    private boolean isCoalX;


    /**
     * Colour resource passed to the row divider in initRecycle.
     */
    private int tab_navigation_line_color = R.color.white;

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {
        // Retry repeats the same load that onResume performs for this id_no.
        coalP.getColasDetails(id_no);
    }

    @Override
    protected BasePresenter initPresenter() {
        return coalP;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras() must be non-null, so the starting intent has to carry extras; a missing
        // id_no leaves id_no null.
        id_no = getIntent().getExtras().getString("id_no");
        isCoalX = getIntent().getExtras().getBoolean("isCoalX") ;
        // The presenter is created here, before onResume issues the first load through it.
        coalP = new StockCoalGoodsDetailsP(getAct());
        initTitle();
        initRecycle();
        initData();

    }

    private void initTitle() {
        // The type badge is hidden here; succeed later sets its text and background.
        type_tv_bg.setVisibility(View.GONE);
        new TitleBar(this).setTitleTextLeft(getString(R.string.cancel)).setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.details))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightIco(R.mipmap.share_icon_t).setRightIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback below is one target offered by the share dialog; shareTitle is
                // assigned only in succeed.
                new ShareGCDialog(getAct(), new ShareGCDialog.ShareClick() {
                    @Override
                    public void shareWx(View v) {
                        ShareUtil.weChatMiniShare("/pages/coal/goods_item/goods_item?id=" + id_no, getAct(), shareTitle, "");

                    }

                    @Override
                    public void shareQq(View v) {
                        // The link is formatted from id_no plus the mine, variety and norm of
                        // detailsBean and URL-encoded as UTF-8, so the call is skipped while no
                        // listing is loaded.
                        if (detailsBean == null) {
                            return;
                        }
                        try {
                            ShareUtil.shareQQ("有煤", shareTitle, URLEncoderURI.encode(String.format(Api.SHARE_COAL_LINK, id_no,  detailsBean.getCoal_mine(), detailsBean.getCoal_variety(), detailsBean.getCoal_norm()), "UTF-8"), getAct(), 1);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void shareQqSocial(View v) {
                        if (detailsBean == null) {
                            return;
                        }
                        try {
                            ShareUtil.shareQQ("有煤", shareTitle, URLEncoderURI.encode(String.format(Api.SHARE_COAL_LINK, id_no,  detailsBean.getCoal_mine(), detailsBean.getCoal_variety(), detailsBean.getCoal_norm()), "UTF-8"), getAct(), 1);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void shareWxSocial(View v) {
                        // Needs only id_no and shareTitle, so unlike the QQ handlers it runs even
                        // when detailsBean is null.
                        ShareUtil.wxShare("/wapp/goods-spot/info?id_no=" + id_no, getAct(), 1, shareTitle, shareTitle);
                    }

                    @Override
                    public void shareContacts(View v) {
                        if (detailsBean != null) {
                            // Same price text as in succeed: with show_price on, a price of 600
                            // gives 600 followed by the per-ton unit and the price type in
                            // brackets; otherwise the negotiable word followed by the price type
                            // in brackets.
                            String price = detailsBean.isShow_price() ? detailsBean.getPrice() + "元/吨（" + detailsBean.getPrice_type() + "）" : "待议（" + detailsBean.getPrice_type() + "）";
                            String  variety = detailsBean.getCoal_variety();
                            // The quality part depends on the variety, which must be non-null. The
                            // first named variety shows sulfur, such as 0.5%S. The second shows
                            // caking index and colloidal layer thickness after G: and Y:. Any
                            // other shows energy, such as 5500Kcal.
                            String coalQuality = variety.equals("无烟煤") ? detailsBean.getSulfur_ar() + "%S" : variety.equals("炼焦煤") ? "G:" + detailsBean.getCaking_index() + " Y:" + detailsBean.getThickness_colloidal_matter_layer() : detailsBean.getEnergy_ar() + "Kcal";
                            Bundle mBundle = new Bundle();
                            // The bean is serialised to JSON and passed to FriendsListAct under
                            // share_json; the mine image appears in both the first and fifth
                            // constructor positions.
                            mBundle.putString("share_json", StringUtils.toJson(new SocialShareJsonBean(detailsBean.getCoal_mine_image(), String.valueOf(id_no), detailsBean.getCoal_mine(), detailsBean.getCoal_variety() + "/" + detailsBean.getCoal_norm() + "/" + coalQuality + " " + price, detailsBean.getCoal_mine_image(), "coalMine"), 1));
                            mStartActivity(FriendsListAct.class, mBundle);
                        }
                    }

                    @Override
                    public void shareYm(View v) {
                        if (detailsBean !=null) {
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("state", 0);
                            // id_no is parsed as an int here, so a non-numeric id throws
                            // NumberFormatException; the whole bean goes along as a Serializable
                            // extra.
                            mBundle.putInt("id_no", Integer.parseInt(id_no));
                            mBundle.putSerializable("bean", detailsBean);
                            mStartActivity(IssueSocialAct.class, mBundle);
                        }
                    }
                });
            }
        });

    }


    /**
     * Built in succeed from the mine, the variety joined to the norm, and the price text,
     * separated by " , ".
     */
    String shareTitle;

    private void initData() {
        // Registers this activity as the listener for the three views whose ids $Click switches
        // on.
        phone_ll.setOnClickListener(this);
        findViewById(R.id.customer_ll).setOnClickListener(this);
        findViewById(R.id.order_ll).setOnClickListener(this);
    }


    private void initRecycle() {
        // A blank first row lets the table render before any data arrives; succeed clears it.
        qualityRows.add(new PrimaryObjectiveBean());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAct());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives the same list object that succeed later clears and refills.
        mAdapter = new PrimaryObjectiveAda(getActivity(), qualityRows);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_3, tab_navigation_line_color));
        recycler.setAdapter(mAdapter);
        recycler.setNestedScrollingEnabled(false);
    }


    @Override
    public void $Click(View v) {

        // Login is checked before the view id, so for a user who is not logged in any of the three
        // rows opens LoginAct.
        if (!CommKey.checkLogin(getActivity())) {
            mStartActivity(LoginAct.class);
            return;
        }
        switch (v.getId()) {

            case R.id.customer_ll:
                DataUtils.sendConsMessage(getAct(), "admin", "客服");
                break;
            case R.id.order_ll:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSupply", false);
                mStartActivity(CoalBuyOrSupplyAct.class, bundle);
                break;
            case R.id.phone_ll:
                // The number is the one succeed copied into phone_tv; if it fails the
                // mobile-number check, for example before any load, LoginAct opens instead of a
                // call.
                if (StringUtils.isMobileNum(phone_tv.getText().toString())) {
                    PhoneUtil.callPhone(this, phone_tv.getText().toString());
                } else {
                    mStartActivity(LoginAct.class);
                }

                break;
        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void succeed(List obj) {
        //这里是如何从后台获取数据的
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        qualityRows.clear();
        // The list must hold a CoalDetailsBean at index 0; an empty list throws here.
        detailsBean = (CoalDetailsBean) obj.get(0);
        Log.e("手机好2：：：",String.valueOf(detailsBean.getMobile()));
        type_tv.setText(detailsBean.getCoal_variety() + " / " + detailsBean.getCoal_norm());
        String price = detailsBean.isShow_price() ? detailsBean.getPrice() + "元/吨（" + detailsBean.getPrice_type() + "）" : "待议（" + detailsBean.getPrice_type() + "）";
        coal_price_tv.setText(price);
        shareTitle = detailsBean.getCoal_mine() + " , " + detailsBean.getCoal_variety() + detailsBean.getCoal_norm() + " , " + price;
        Log.e("手机好：：：",String.valueOf(detailsBean.getMobile()));
        phone_tv.setText(detailsBean.getMobile());

        coal_num_tv.setText(detailsBean.getTotal_count() + "吨");
        coal_address_tv.setText(detailsBean.getProvince() + detailsBean.getCity());
        String date = detailsBean.getDeadline();
        // Keeps only the first 10 characters once the deadline has at least 10: a 19-character
        // value is cut to 10, while a 9-character one is shown whole.
        if (!StringUtils.isEmpty(date) && date.length() > 9) {
            date = date.subSequence(0, 10).toString();
        }
        // isCoalX picks the x_goods label on a yellow background, otherwise the q_goods label on a
        // blue one.
        if (isCoalX) {
            type_tv_bg.setText(R.string.x_goods);
            type_tv_bg.setBackgroundResource(R.drawable.yellow_bg);
        } else {
            type_tv_bg.setText(R.string.q_goods);
            type_tv_bg.setBackgroundResource(R.drawable.blue_bg);
        }
        order_tv.setTextColor(getResources().getColor(R.color.font_gray_xx));
        coal_date_tv.setText(date);
        coal_name_tv.setText(detailsBean.getCoal_mine() + " " + detailsBean.getName());
        // Each of the four rows carries two labelled values. Energy is formatted by getKcalStr and
        // the others by getFormatStr, and the last row shows a dash in its second column.
        qualityRows.add(new PrimaryObjectiveBean("发热量", "全水份", 0, DataUtils.getKcalStr(detailsBean.getEnergy_ar()), DataUtils.getFormatStr(detailsBean.getMoisture_mt())));
        qualityRows.add(new PrimaryObjectiveBean("灰份", "全硫份", 0, DataUtils.getFormatStr(detailsBean.getAshes_ar()), DataUtils.getFormatStr(detailsBean.getSulfur_ar())));
        qualityRows.add(new PrimaryObjectiveBean("挥发份", "粘结指数(G)", 0, DataUtils.getFormatStr(detailsBean.getVolatile_ar()), DataUtils.getFormatStr(detailsBean.getCaking_index())));
        qualityRows.add(new PrimaryObjectiveBean("胶质层厚度(Y)", "-", 0, DataUtils.getFormatStr(detailsBean.getThickness_colloidal_matter_layer()), "-"));
        // The adapter exists once initRecycle has run; setList is handed the same list object it
        // already holds before the refresh.
        if (mAdapter != null) {
            mAdapter.setList(qualityRows);
            mAdapter.notifyDataSetChanged();
        }
        // getActivitys() must be non-null. Each pass overwrites the text, so only the last entry's
        // weight range and price stays visible, and an empty list leaves the previous text.
        for (int i = 0; i < detailsBean.getActivitys().size(); i++) {
            coal_discount_tv.setText(detailsBean.getActivitys().get(i).getWeight_min() + "-" + detailsBean.getActivitys().get(i).getWeight_max() + "吨  " + detailsBean.getActivitys().get(i).getActivity_price() + "元/吨");
        }
    }


    @Override
    public void fail(String obj) {
        // Shows the message, then passes false to ErrorConnect as succeed does, whereas net_fail
        // passes true.
        showMsg(obj);
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    protected void onResume() {
        // The details are requested on every resume, not only the first, so each return to this
        // screen reloads them.
        super.onResume();
        //初始化网络请求(获取数据)
        coalP.getColasDetails(id_no);
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_stock_coal_detail;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

}
