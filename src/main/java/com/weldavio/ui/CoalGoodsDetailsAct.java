/*
 * Shows the details of one coal listing. It reads the listing id from the intent extras, asks
 * CoalGoodsDetailsP for the details, and fills the page from the presenter callbacks succeed,
 * getCouponStay, getCouponDetails, getEvaluation and getEvaluationCon. Three popup windows hang
 * off the page: a coupon list built once, a quality-index table backed by indexRows, and an order
 * sheet that is rebuilt on every details response. The index and order popups dim the window
 * through the shared attributes field while open. In the order sheet, the minus and plus buttons
 * and a TextWatcher all update the quantity in count, keep it within the stock total and recompute
 * the total price with mul.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldavio.R;
import com.weldavio.adapter.GoodsDetIndexAda;
import com.weldavio.adapter.GoodsDetPopCouponAda;
import com.weldavio.adapter.OnSaleDetailsAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.CouponData;
import com.weldavio.bean.IssueDiscountsBean;
import com.weldavio.bean.PrimaryObjectiveBean;
import com.weldavio.bean.SaleGoodsData;
import com.weldavio.bean.SocialShareJsonBean;
import com.weldavio.ui.customer_service.IntellCustomerAct;
import com.weldavio.ui.evaluate.EvaluationDetailsAct;
import com.weldavio.ui.goods_coupon.CoalDiscountAct;
import com.weldavio.ui.goods_coupon.OnSaleGoodsAct;
import com.weldavio.ui.p.CoalGoodsDetailsP;
import com.weldavio.ui.social.FriendsListAct;
import com.weldavio.ui.social.IssueSocialAct;
import com.weldavio.ui.v.CoalGoodsDetailsV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.SpaceItemDecoration;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.URLEncoderURI;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.ShareGCDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The overrides getLayout, initPresenter, getView and getAct give BaseAct this page's layout,
 * presenter and view. Implementing CoalGoodsDetailsV lets the presenter push each result back
 * through the callbacks below.
 */
public class CoalGoodsDetailsAct extends BaseAct implements CoalGoodsDetailsV {

    /**
     * Heading that shows the mine followed by "variety/norm". initTitle shows this view and hides
     * type_tag.
     */
    @BindView(R.id.ada_coal_norm_type_tv)
    TextView type_tv;//煤矿及煤种规格
    @BindView(R.id.type_tv)
    TextView type_tag;
    @BindView(R.id.coal_num_tv)
    TextView coal_num_tv;//货物数量
    @BindView(R.id.coal_address_tv)
    TextView coal_address_tv;//货物地址
    @BindView(R.id.coal_date_tv)
    TextView coal_date_tv;//时间
    @BindView(R.id.coal_company_tv)
    TextView coal_company_tv;//公司名称
    @BindView(R.id.customer_ll)
    LinearLayout customer_ll;
    @BindView(R.id.order_ll)
    LinearLayout order_ll;
    @BindView(R.id.coal_discount_tv)
    TextView coal_discount_tv;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rlv_sale)
    RecyclerView rlvSale;
    @BindView(R.id.coal_price_tv)
    TextView coal_price_tv;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.follow_iv)
    ImageView follow_iv;
    @BindView(R.id.tv_coupon_no)
    TextView tvCouponNo;
    @BindView(R.id.tv_coupon_one)
    TextView tvCouponOne;
    @BindView(R.id.tv_coupon_two)
    TextView tvCouponTwo;
    @BindView(R.id.tv_content_three)
    TextView tvContentThree;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_index_calorific)
    TextView tvIndexCalorific;
    @BindView(R.id.tv_index_category)
    TextView tvIndexCategory;
    @BindView(R.id.iv_user_img)
    ImageView ivUserImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_platform_time)
    TextView tvPlatformTime;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.rl_evaluation)
    RelativeLayout rl_evaluation;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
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
    @BindView(R.id.tv_evaluate_no)
    TextView tv_evaluate_no;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_comment_one)
    TextView tvCommentOne;
    @BindView(R.id.tv_comment_two)
    TextView tvCommentTwo;

    /**
     * Rows of the index popup table, which is given to GoodsDetIndexAda in initPopIndex. succeed
     * clears and refills this same list, rather than replacing it, and then notifies that adapter.
     */
    private List<PrimaryObjectiveBean> indexRows = new ArrayList<>();
    private int tab_navigation_line_color = R.color.white;
    private CoalGoodsDetailsP coalP = null;
    private RecyclerView coupon_pop;
    private GoodsDetPopCouponAda goodsDetPopCouponAda;
    /**
     * Coupons for the coupon popup, given to GoodsDetPopCouponAda in initPop. getCouponDetails
     * refills it in place.
     */
    private ArrayList<CouponData> listCoupon = new ArrayList<>();
    private GoodsDetIndexAda goodsDetIndexAda;
    private View inflate;
    private View inflateIndex;
    private PopupWindow popupWindowCoupon;
    private PopupWindow popupWindowIndex;
    private RecyclerView index_pop_rlv;
    private TextView coupon_ok_tv, index_ok_tv;
    /**
     * Other listings from the same seller, shown in the two-column rlvSale grid. succeed refills
     * it in place.
     */
    private List<SaleGoodsData> listSale = new ArrayList<>();
    private OnSaleDetailsAda onSaleDetailsAda;
    /**
     * Set by getCouponStay: true when at least one coupon amount came back. The rl_coupon click
     * only opens the coupon popup while this is true.
     */
    private boolean isCoupon;
    /**
     * Window layout params taken when the index or order popup is shown. Their alpha is set to 0.7
     * to dim the page, and both dismiss listeners set alpha back to 1 on this same object, so a
     * popup must be shown before its dismiss listener runs.
     */
    private WindowManager.LayoutParams attributes;
    /**
     * Listing id from the intent extras. It is used for every details request, share link,
     * evaluation query and order.
     */
    private int id_no;
    /**
     * Current order quantity in tons. It is a double so fractional input such as 2.5 is kept. The
     * minus and plus listeners and EditChangedListener all write it.
     */
    private double count;
    private TextView tv_name_place, tv_inventory_place, tv_specification_place, tv_money_place;
    private ImageView iv_jian, iv_jia;
    private EditText et_count;
    private PopupWindow popupWindowPlace;
    private View inflatePlace;
    /**
     * Unit price from the latest details. succeed sets it before calling initPopPlace, which
     * multiplies it straight away.
     */
    private Double price;
    /**
     * Stock in tons from the latest details, and the upper bound for count.
     */
    private int total_count;
    private DecimalFormat decimalFormat;
    /**
     * Null until the first successful details response. The share handlers, the discount and
     * sale-count clicks and the order confirm check for null before using it.
     */
    private CoalDetailsBean detailsBean;
    private ArrayList<IssueDiscountsBean> activitys;
    private int user_id;
    /**
     * Built in succeed as "mine , variety+norm , price text". It stays null until that has run.
     */
    String shareTitle;

    @Override
    public void setNoConnectRefresh() {
        // Retries after a connection error by repeating the same details request for id_no.
        coalP.getColasDetails(id_no);
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns the presenter that init assigns. Before init runs this is null.
        return coalP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The id must be read first, because loadDetails sends it. The extras are read without a
        // null check, so this screen expects to be started with a bundle holding "id_no".
        id_no = getIntent().getExtras().getInt("id_no");
        coalP = new CoalGoodsDetailsP(getAct());
        initTitle();
        initRecycle();
        // initClick creates decimalFormat, so it has to run before any details response reaches
        // succeed.
        initClick();
        // The request is sent before initPop and initPopIndex build their adapters, which is why
        // the callbacks null-check those adapters.
        loadDetails();
        initPop();
        initPopIndex();
    }

    private void loadDetails() {
        coalP.getColasDetails(id_no);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_coal_detail;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void initTitle() {
        // Hides the tag view and uses the plain typeface for the heading.
        type_tag.setVisibility(View.GONE);
        type_tv.setVisibility(View.VISIBLE);
        type_tv.setTypeface(Typeface.DEFAULT);
        new TitleBar(this).setTitleTextLeft(getString(R.string.back))
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.details))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightIco(R.mipmap.share_icon_t)
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each callback of the share dialog serves one target. The QQ, contact and
                        // social-post targets do nothing until detailsBean has loaded.
                        new ShareGCDialog(getAct(), new ShareGCDialog.ShareClick() {
                            @Override
                            public void shareWx(View v) {
                                //   分享到微信小程序
                                ShareUtil.weChatMiniShare("/pages/goods/goods_item/goods_item?id=" + String.valueOf(id_no),
                                        getAct(),
                                        shareTitle, "");
                            }

                            @Override
                            public void shareQq(View v) {
                                // The QQ link needs the mine, variety and norm, so nothing is
                                // shared before the details arrive.
                                if (detailsBean == null) return;
                                try {
                                    // Fills Api.SHARE_GOOD_LINK with the id, mine, variety and
                                    // norm, then URL-encodes the result as UTF-8. If the encoding
                                    // throws, the exception is only printed and shareQQ is not
                                    // called.
                                    ShareUtil.shareQQ("示例商城",
                                            shareTitle,
                                            URLEncoderURI.encode(String.format(
                                                    Api.SHARE_GOOD_LINK,
                                                    String.valueOf(id_no),
                                                    detailsBean.getCoal_mine(),
                                                    detailsBean.getCoal_variety(),
                                                    detailsBean.getCoal_norm()), "UTF-8"),
                                            getAct(),
                                            1);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void shareQqSocial(View v) {
                                if (detailsBean == null) return;
                                try {
                                    // Sends the same QQ share as shareQq, with identical
                                    // arguments.
                                    ShareUtil.shareQQ("示例商城",
                                            shareTitle,
                                            URLEncoderURI.encode(String.format(
                                                    Api.SHARE_GOOD_LINK,
                                                    String.valueOf(id_no),
                                                    detailsBean.getCoal_mine(),
                                                    detailsBean.getCoal_variety(),
                                                    detailsBean.getCoal_norm()), "UTF-8"),
                                            getAct(),
                                            1);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void shareWxSocial(View v) {
                                //  分享到微信好友或圈
                                ShareUtil.wxShare("/wapp/goods-spot/info?id_no=" + id_no,
                                        getAct(),1, shareTitle, shareTitle);
                            }

                            //  分享到联系人
                            @Override
                            public void shareContacts(View v) {
                                if (detailsBean != null) {
                                    String price;
                                    if (detailsBean.isShow_price()) {
                                        // Price text such as "650.0元/吨（type）" when the seller
                                        // shows the price. Otherwise it is "待议（type）", meaning to
                                        // be negotiated.
                                        price = detailsBean.getPrice() + "元/吨（" + detailsBean.getPrice_type() + "）";
                                    } else {
                                        price = "待议（" + detailsBean.getPrice_type() + "）";
                                    }

                                    String cat = detailsBean.getCoal_variety();
                                    String norm;
                                    // The quality summary depends on the variety. Anthracite gives
                                    // sulfur as a percentage, such as "0.8%S". Coking coal gives
                                    // the caking index and colloidal-layer values as "G:.. Y:..".
                                    // Any other variety gives the energy, such as "5500Kcal".
                                    if (cat.equals("无烟煤")) {
                                        norm = detailsBean.getSulfur_ar() + "%S";
                                    } else if (cat.equals("炼焦煤")) {
                                        norm = "G:" + detailsBean.getCaking_index() +" Y:" + detailsBean.getThickness_colloidal_matter_layer();
                                    } else {
                                        norm = detailsBean.getEnergy_ar() + "Kcal";
                                    }

                                    Bundle bundle = new Bundle();
                                    // The card text joins variety, norm, summary and price. For
                                    // example anthracite with norm N, sulfur 0.8 and a shown price
                                    // of 650.0 gives "无烟煤/N/0.8%S 650.0元/吨（type）". The "mall" tag
                                    // and the option 1 go to StringUtils.toJson.
                                    bundle.putString("share_json", StringUtils.toJson(new SocialShareJsonBean(
                                            "", String.valueOf(id_no),
                                            detailsBean.getCoal_mine(),
                                            detailsBean.getCoal_variety() + "/" + detailsBean.getCoal_norm() + "/" + norm + " " + price,
                                            "",
                                            "mall"), 1));
                                    mStartActivity(FriendsListAct.class, bundle);
                                }
                            }

                            @Override
                            public void shareYm(View v) {
                                //  分享到圈子
                                if (detailsBean != null) {
                                    Bundle bundle = new Bundle();
                                    // Opens the social-post editor with state 1, the whole details
                                    // bean and the id.
                                    bundle.putInt("state", 1);
                                    bundle.putSerializable("bean", detailsBean);
                                    bundle.putInt("id_no", id_no);
                                    mStartActivity(IssueSocialAct.class, bundle);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 复制链接
     */
    private void setClip() {
        // 创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("link", String.format(Api.SHARE_GOOD_LINK, id_no + ""));
        // 把clip对象放在剪贴板中
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // This link is filled with the id alone, while the QQ shares also pass the mine, variety
        // and norm.
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getAct(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    private void initClick() {
        // "0.00" always prints two decimals, for example 650 gives "650.00" and 650.5 gives
        // "650.50". succeed uses it for the headline price.
        decimalFormat = new DecimalFormat("0.00");
        // The activity itself is the listener for each view here. The clicks arrive in $Click.
        customer_ll.setOnClickListener(this);
        order_ll.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        coal_discount_tv.setOnClickListener(this);
        ivIndex.setOnClickListener(this);
        llIndex.setOnClickListener(this);
        tvSaleCount.setOnClickListener(this);
        rl_evaluation.setOnClickListener(this);
    }

    private void initRecycle() {
        // A placeholder row, so indexRows is not empty before the details load. succeed clears it
        // before adding the real rows.
        indexRows.add(new PrimaryObjectiveBean());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getAct());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is turned off so the grid scrolls with the surrounding page instead of
        // on its own.
        rlvSale.setNestedScrollingEnabled(false);
        rlvSale.addItemDecoration(new SpaceItemDecoration(20, 20));
        // Two columns, with 20-pixel spacing set by the decoration above.
        rlvSale.setLayoutManager(new GridLayoutManager(this, 2));
        onSaleDetailsAda = new OnSaleDetailsAda(listSale, getAct());
        rlvSale.setAdapter(onSaleDetailsAda);
        onSaleDetailsAda.setItemClickListn(new OnSaleDetailsAda.ItemClickListn() {
            @Override
            public void getitemClcik(int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id_no", id);
                // Opens another instance of this screen for the clicked listing, on top of the
                // current one.
                mStartActivity(CoalGoodsDetailsAct.class, bundle);
            }
        });

    }

    @Override
    public void $Click(View v) {
        // Handles clicks for the views registered in initClick.
        switch (v.getId()) {
            case R.id.coal_discount_tv://优惠券
                // Acts only when succeed has set the text "查看优惠", which happens only when the
                // details carry at least one activity. The whole details bean is passed on.
                if (coal_discount_tv.getText().toString().equals("查看优惠") && detailsBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("discount", detailsBean);
                    Log.e("商城定点：", detailsBean.toString());
                    mStartActivity(CoalDiscountAct.class, bundle);
                }
                break;
            case R.id.customer_ll://客户
                // When the user is not logged in, the login screen opens and the return skips the
                // customer-service screen.
                boolean b = CommKey.checkLogin(getAct());
                if (!b) {
                    mStartActivity(LoginAct.class);
                    return;
                }
                mStartActivity(IntellCustomerAct.class, null);
                break;
            case R.id.order_ll://下单
                // Before the first details response the order popup does not exist, and
                // showPopPlace returns without doing anything.
                showPopPlace();
                break;
            case R.id.rl_coupon://优惠
                // isCoupon comes from getCouponStay. Until that callback reports coupons, the tap
                // is ignored.
                if (isCoupon) {
                    showPopCoupon();
                }
                break;
            case R.id.iv_index:
            case R.id.ll_index:
                // indexRows holds either the placeholder row or the nine rows from succeed.
                if (indexRows.size()>0){
                    showPopIndex();
                }
                break;
            case R.id.rl_evaluation: {
                Bundle bundle = new Bundle();
                // The evaluation list is queried by type "coal" and this listing's id.
                bundle.putString("type", "coal");
                bundle.putInt("id", id_no);
                mStartActivity(EvaluationDetailsAct.class, bundle);
            }
            break;
            case R.id.tv_sale_count://商家所有在售
                // Needs the seller id from the loaded details, so the tap does nothing before they
                // arrive.
                if (detailsBean == null) break;
                Bundle bundle = new Bundle();
                bundle.putInt("id", detailsBean.getUser_id());
                mStartActivity(OnSaleGoodsAct.class, bundle);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void succeed(List list) {
        // When the stored boolean "is_succeed" is true, the callback returns before touching any
        // view. The other page callbacks except fail, net_fail and getCouponGet make the same
        // check.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // Both lists are cleared first, so a repeated response, for example the reload after a
        // coupon is claimed, replaces the rows instead of appending to them.
        indexRows.clear();
        listSale.clear();
        // The first element must be a CoalDetailsBean. An empty list throws
        // IndexOutOfBoundsException here.
        detailsBean = (CoalDetailsBean) list.get(0);
        // total_count and price must be set before initPopPlace, because the new order sheet reads
        // both. initPopPlace in turn must run before the tv_name_place and tv_inventory_place
        // writes below, which target its freshly inflated views.
        total_count = detailsBean.getTotal_count();
        price = detailsBean.getPrice();
        initPopPlace();
        tv_goods_price.setText(decimalFormat.format(detailsBean.getPrice()) + "");
        // Stores the activities only when there are any. The "查看优惠" text set here is what unlocks
        // the coal_discount_tv click.
        if (detailsBean.getActivitys() != null && detailsBean.getActivitys().size() > 0) {
            coal_discount_tv.setText("查看优惠");
            activitys = detailsBean.getActivitys();
        } else {
            coal_discount_tv.setText("暂无优惠");
        }

        // This local String hides the Double field price for the rest of the method.
        String price;
        if (detailsBean.isShow_price()) {
            price = detailsBean.getPrice() + "元/吨（" + detailsBean.getPrice_type() + "）";
        } else {
            price = "待议（" + detailsBean.getPrice_type() + "）";
        }

        // For mine M, variety V, norm N and a shown price of 650.0 this gives "M , VN ,
        // 650.0元/吨（type）". Variety and norm are joined without a separator here.
        shareTitle = detailsBean.getCoal_mine() + " , " + detailsBean.getCoal_variety() + detailsBean.getCoal_norm() + " , " + price;
        type_tv.setText(detailsBean.getCoal_mine() + "  " + detailsBean.getCoal_variety() + "/" + detailsBean.getCoal_norm());
        coal_num_tv.setText(detailsBean.getTotal_count() + "吨");
        coal_address_tv.setText(detailsBean.getProvince() + detailsBean.getCity());
        String deadline = detailsBean.getDeadline();
        // A deadline longer than 9 characters keeps only its first 10 characters, so a
        // 19-character timestamp shows its first 10. Shorter values pass through unchanged.
        String date = (!StringUtils.isEmpty(deadline) && deadline.length() > 9)
                ? deadline.subSequence(0, 10).toString()
                :
                deadline;
        coal_date_tv.setText(date);
        coal_company_tv.setText(detailsBean.getName());

        tv_name_place.setText(detailsBean.getCoal_mine());//矿上名称
        tvIndexCategory.setText(detailsBean.getCoal_variety());//煤的类型
        tv_inventory_place.setText("库存 " + total_count + "吨");//库存
        tv_specification_place.setText(detailsBean.getCoal_variety() + " " + detailsBean.getCoal_norm());//煤的类别
        tvIndexCalorific.setText(DataUtils.getKcalStr(detailsBean.getEnergy_ar()));//发热量
        // Nine rows are added. Each row has two labels, a 0, and two values, with "-" filling an
        // unused second column. Moisture, sulfur and caking index each appear in two rows.
        indexRows.add(new PrimaryObjectiveBean("类别", "-", 0, detailsBean.getCoal_variety(), "-"));
        indexRows.add(new PrimaryObjectiveBean("发热量", "全水份", 0, DataUtils.getKcalStr(detailsBean.getEnergy_ar()), DataUtils.getFormatStr(detailsBean.getMoisture_mt())));
        indexRows.add(new PrimaryObjectiveBean("产地", "-", 0, detailsBean.getCity(), "-"));
        indexRows.add(new PrimaryObjectiveBean("全水份", "-", 0, DataUtils.getFormatStr(detailsBean.getMoisture_mt()), "-"));
        indexRows.add(new PrimaryObjectiveBean("灰份", "全硫份", 0, DataUtils.getFormatStr(detailsBean.getAshes_ar()), DataUtils.getFormatStr(detailsBean.getSulfur_ar())));
        indexRows.add(new PrimaryObjectiveBean("挥发份", "粘结指数(G)", 0, DataUtils.getFormatStr(detailsBean.getVolatile_ar()), DataUtils.getFormatStr(detailsBean.getCaking_index())));
        indexRows.add(new PrimaryObjectiveBean("全硫份", "-", 0, DataUtils.getFormatStr(detailsBean.getSulfur_ar()), "-"));
        indexRows.add(new PrimaryObjectiveBean("粘结指数", "-", 0, DataUtils.getFormatStr(detailsBean.getCaking_index()), "-"));
        indexRows.add(new PrimaryObjectiveBean("胶质层指数", "-", 0, DataUtils.getFormatStr(detailsBean.getThickness_colloidal_matter_layer()), "-"));
        // The index popup adapter is built in initPopIndex, which runs after the first request is
        // sent, so it can still be null here.
        if (null != goodsDetIndexAda)
            goodsDetIndexAda.notifyDataSetChanged();

        // The seller id is kept for the order screen.
        user_id = detailsBean.getUser_id();
        RequestOptions options = RequestOptions.circleCropTransform();
        // The avatar path is appended to Api.CN_BASE_URL and the image is drawn circle-cropped.
        Glide.with(getAct()).load(Api.CN_BASE_URL + detailsBean.getSeller_avatar()).apply(options).into(ivUserImg);
        tvUserName.setText(detailsBean.getName());
        tvSaleCount.setText("全部在售：" + detailsBean.getSale_goods_count() + "条");
        tvPlatformTime.setText("入驻平台：" + detailsBean.getLogon_time() + "天");
        Log.e("为什么a", detailsBean.getSale_goods().toString());
        // getSale_goods is expected to be non-null here, since the log line above already calls
        // toString on it.
        if (detailsBean.getSale_goods().size() > 0) {
            listSale.addAll(detailsBean.getSale_goods());
            if (onSaleDetailsAda != null)
                onSaleDetailsAda.notifyDataSetChanged();
        }

    }

    @Override
    public void fail(String msg) {
        // Passes false to ErrorConnect and then shows the presenter's message.
        ErrorConnect(false);
        showMsg(msg);
    }

    @Override
    public void net_fail(int i) {
        // Passes true to ErrorConnect, unlike fail. The retry then comes through
        // setNoConnectRefresh.
        ErrorConnect(true);
    }

    @Override
    public void getCouponStay(List<String> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }

        // An empty list hides the coupon strip, shows "暂无优惠" and turns off the coupon popup
        // through isCoupon.
        if (list.size() == 0) {
            isCoupon = false;
            tvCouponNo.setText("暂无优惠");
            tvCouponNo.setVisibility(View.VISIBLE);
            follow_iv.setVisibility(View.INVISIBLE);
            llCoupon.setVisibility(View.GONE);
        } else {
            isCoupon = true;
            tvCouponNo.setVisibility(View.GONE);
            llCoupon.setVisibility(View.VISIBLE);
            // At most three amounts are shown. For ["10","20","50","100"] the page shows 10元, 20元
            // and 50元, and any further amounts are not shown. Unused slots are set INVISIBLE, so
            // they keep their space.
            if (list.size() == 1) {
                tvCouponOne.setText(list.get(0) + "元");
                tvCouponTwo.setVisibility(View.INVISIBLE);
                tvContentThree.setVisibility(View.INVISIBLE);
            } else if (list.size() == 2) {
                tvCouponOne.setText(list.get(0) + "元");
                tvCouponTwo.setVisibility(View.VISIBLE);
                tvCouponTwo.setText(list.get(1) + "元");
                tvContentThree.setVisibility(View.INVISIBLE);
            } else {
                tvCouponOne.setText(list.get(0) + "元");
                tvCouponTwo.setVisibility(View.VISIBLE);
                tvCouponTwo.setText(list.get(1) + "元");
                tvContentThree.setVisibility(View.VISIBLE);
                tvContentThree.setText(list.get(2) + "元");
            }
        }
    }

    @Override
    public void getCouponDetails(List<CouponData> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        // The list is cleared even when the new list is null or empty, so the popup then shows no
        // coupons. The adapter is notified only when rows were added.
        listCoupon.clear();
        if (list != null && list.size() > 0) {
            listCoupon.addAll(list);
            if (null != goodsDetPopCouponAda)
                goodsDetPopCouponAda.notifyDataSetChanged();
        }


    }

    @Override
    public void getCouponGet(String msg) {
        // After a coupon is claimed, the presenter's message is shown and the whole details
        // request is sent again. This callback does not check "is_succeed".
        Toast.makeText(getAct(), msg, Toast.LENGTH_SHORT).show();
        loadDetails();
    }

    @Override
    public void getEvaluation(List<CoalDetailsBean.EvaluationData> list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        // At most the first two evaluations are shown, each as "user：content". With one
        // evaluation, the second line is hidden with GONE.
        if (list.size() > 0) {
            tv_evaluate_no.setVisibility(View.GONE);
            llGrade.setVisibility(View.VISIBLE);
            ll_comment.setVisibility(View.VISIBLE);
            if (list.size() > 1) {
                tvCommentOne.setText(list.get(0).getUser_name() + "：" + list.get(0).getContent());
                tvCommentTwo.setText(list.get(1).getUser_name() + "：" + list.get(1).getContent());
                tvCommentOne.setVisibility(View.VISIBLE);
                tvCommentTwo.setVisibility(View.VISIBLE);
            } else {
                tvCommentOne.setText(list.get(0).getUser_name() + "：" + list.get(0).getContent());
                tvCommentOne.setVisibility(View.VISIBLE);
                tvCommentTwo.setVisibility(View.GONE);
            }

        } else {
            llGrade.setVisibility(View.GONE);
            ll_comment.setVisibility(View.GONE);
            tv_evaluate_no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getEvaluationCon(float grade) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        // Stars follow the grade. An exact half value (0.5, 1.5, 2.5, 3.5, 4.5) draws a half star
        // at that place. Values between halves round to the nearest whole star: 3.2 gives three
        // full stars, 3.7 gives four and 0.3 gives none. A grade below 0 or above 5 matches no
        // branch, so the icons keep their previous images while the text still updates.
        tvGrade.setText("" + grade);
        if (grade >= 0 && grade < 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_no);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (grade == 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_ban);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (grade < 1.5 && grade > 0.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (grade == 1.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_ban);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (grade > 1.5 && grade < 2.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);

        } else if (grade == 2.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_ban);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (grade > 2.5 && grade < 3.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (grade == 3.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_ban);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (grade > 3.5 && grade < 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (grade == 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_ban);
        } else if (grade <= 5 && grade > 4.5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing);
        }
    }

    private void showPopCoupon() {
        // Dismissing first and then showing again re-anchors the popup below connect_fl if it was
        // already open. This popup does not dim the window.
        if (popupWindowCoupon.isShowing())
            popupWindowCoupon.dismiss();
        popupWindowCoupon.showAsDropDown(connect_fl);
    }

    private void initPop() {
        inflate = getLayoutInflater().inflate(R.layout.layout_coal_goods_details_pop, null);
        // Full-screen and focusable. With outside touches off, it closes through the rl background
        // view that initEvents wires, or through the system back action that a focusable popup
        // receives.
        popupWindowCoupon = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowCoupon.setOutsideTouchable(false);
        popupWindowCoupon.setFocusable(true);
        coupon_pop = inflate.findViewById(R.id.rlv_pop_coupon);
        coupon_ok_tv = inflate.findViewById(R.id.tv_yes);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        coupon_pop.setLayoutManager(linearLayoutManager);
        coupon_pop.addItemDecoration(new SpaceItemDecoration(0, 20));
        goodsDetPopCouponAda = new GoodsDetPopCouponAda(listCoupon, this);
        coupon_pop.setAdapter(goodsDetPopCouponAda);
        initEvents();
    }

    private void initEvents() {
        goodsDetPopCouponAda.setTvOnClickList(new GoodsDetPopCouponAda.TvOnClickList() {
            @Override
            public void onReceiveClick(int id) {
                // Claims the tapped coupon through the presenter. The result comes back through
                // getCouponGet, which reloads the details.
                coalP.getCouponGet(id);
            }
        });


        inflate.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the rl background closes the coupon popup.
                popupWindowCoupon.dismiss();
            }
        });
    }

    //点击索引
    private void initPopIndex() {
        inflateIndex = getLayoutInflater().inflate(R.layout.layout_goods_det_index_pop, null);
        // The height is a fixed 1600 pixels, because PopupWindow sizes are in pixels.
        popupWindowIndex = new PopupWindow(inflateIndex,
                ViewGroup.LayoutParams.MATCH_PARENT, 1600, true);
        popupWindowIndex.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //这里是处理屏幕背景的透明度。
                attributes.alpha = 1f;
                // Restores full opacity using the params object that showPopIndex dimmed.
                getWindow().setAttributes(attributes);
            }
        });
        popupWindowIndex.setFocusable(true);
        // The index layout reuses the ids rlv_pop_coupon and tv_yes for its list and its OK
        // button.
        index_pop_rlv = inflateIndex.findViewById(R.id.rlv_pop_coupon);
        index_ok_tv = inflateIndex.findViewById(R.id.tv_yes);
        index_pop_rlv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        index_pop_rlv.setLayoutManager(linearLayoutManager);
        // The adapter is given indexRows, which succeed refills and then notifies.
        goodsDetIndexAda = new GoodsDetIndexAda(getAct(), indexRows);
        index_pop_rlv.setAdapter(goodsDetIndexAda);

        inflateIndex.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowIndex.dismiss();//点击好了，弹窗消失
            }
        });
    }

    private void showPopIndex() {
        if (popupWindowIndex.isShowing())
            popupWindowIndex.dismiss();
        //让屏幕背景变暗,设置透明度,0.0f为完全透明，1.0f为完全不透明
        attributes = getWindow().getAttributes();
        // Dims the page behind the popup. The dismiss listener set in initPopIndex undoes this.
        attributes.alpha = 0.7f;
        getWindow().setAttributes(attributes);
        popupWindowIndex.showAsDropDown(connect_fl);
    }


    private void initPopPlace() {//购煤下单
        // Runs again on every details response. Each time it inflates a new sheet, replaces
        // popupWindowPlace and re-points all the sheet's view fields, so earlier sheets are no
        // longer referenced here.
        inflatePlace = getLayoutInflater().inflate(R.layout.layout_place_pop, null);
        // The height is a fixed 1050 pixels.
        popupWindowPlace = new PopupWindow(inflatePlace, ViewGroup.LayoutParams.MATCH_PARENT, 1050, true);
        popupWindowPlace.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //这里是处理屏幕背景的透明度。
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        popupWindowPlace.setFocusable(true);
        tv_name_place = inflatePlace.findViewById(R.id.tv_name);
        tv_specification_place = inflatePlace.findViewById(R.id.tv_specification);
        tv_money_place = inflatePlace.findViewById(R.id.tv_money);
        tv_inventory_place = inflatePlace.findViewById(R.id.tv_inventory);
        iv_jian = inflatePlace.findViewById(R.id.iv_jian);
        iv_jia = inflatePlace.findViewById(R.id.iv_jia);
        et_count = inflatePlace.findViewById(R.id.et_count);
        // The starting quantity is written before the watcher is attached on the next lines, so
        // this setText does not reach EditChangedListener.
        et_count.setText("1");
        // The total starts at price × 1. For example 650.0 becomes "650.0", and stripTrailingZeros
        // with toPlainString turns it into "650".
        BigDecimal bd = new BigDecimal("" + price * 1);
        String s2 = bd.stripTrailingZeros().toPlainString();
        tv_money_place.setText(s2);
        inflatePlace.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPlace.dismiss();
            }
        });
        et_count.addTextChangedListener(new EditChangedListener());

        count = Double.valueOf(et_count.getText().toString());
        Log.e("数量", count + "");
        // The minus icon and listener are chosen once, from the starting quantity. Afterwards
        // EditChangedListener only swaps the icon. Both listeners decrement only while count is
        // above 1.
        if (count > 1) {
            iv_jian.setImageResource(R.mipmap.jian);
            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (count > 1) {
                        count--;
                        // Example: count 3 at price 650 becomes 2, and mul gives 1300.0, shown as
                        // "1300". The setText on the field then runs the watcher, which recomputes
                        // the same total.
                        double newmoney = mul(price, count);
                        BigDecimal bd = new BigDecimal(String.valueOf(newmoney));
                        String s2 = bd.stripTrailingZeros().toPlainString();
                        tv_money_place.setText(s2);
                        BigDecimal bd2 = new BigDecimal(count + "");
                        String s1 = bd2.stripTrailingZeros().toPlainString();
                        et_count.setText("" + s1);
                    }
                }
            });
        } else {
            iv_jian.setImageResource(R.mipmap.no_jian);
            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (count > 1) {
                        count--;
                        // This branch multiplies price and count directly, without mul's rounding
                        // to two decimals.
                        BigDecimal bd = new BigDecimal("" + price * count);
                        String s2 = bd.stripTrailingZeros().toPlainString();
                        tv_money_place.setText(s2);
                        BigDecimal bd2 = new BigDecimal(count + "");
                        String s1 = bd2.stripTrailingZeros().toPlainString();
                        et_count.setText("" + s1);
                    }
                }
            });
        }
        Log.e("库存", total_count + "");
        // The plus listener is attached only when the stock is above the starting quantity. With
        // stock 1 or less, the sheet shows the disabled icon and has no plus listener.
        if (total_count > count) {
            iv_jia.setImageResource(R.mipmap.jia);
            iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one ton and clamps the result to the stock. For example, with stock 10,
                    // a count of 9.5 becomes 10.5 and is cut back to 10.
                    if (count < total_count) {
                        count++;
                        if (count > total_count) {
                            count = total_count;
                        }
                        BigDecimal bd2 = new BigDecimal("" + String.valueOf(count));
                        String s1 = bd2.stripTrailingZeros().toPlainString();
                        // This setText runs the watcher, which recomputes the total as well. The
                        // lines below then write the same value again.
                        et_count.setText("" + s1);
                        double newmoney = mul(price, count);
                        BigDecimal bd = new BigDecimal(String.valueOf(newmoney));
                        String s2 = bd.stripTrailingZeros().toPlainString();
                        tv_money_place.setText(s2);
                    }
                }
            });
        } else {
            iv_jia.setImageResource(R.mipmap.no_jia);
        }
        inflatePlace.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field, a lone decimal point, or a quantity of 0 is refused. Fractional
                // quantities pass.
                if (TextUtils.isEmpty(et_count.getText()) || ".".contentEquals(et_count.getText())
                        || Double.valueOf(et_count.getText().toString()) == 0) {
                    Toast.makeText(getAct(), "请选择购买数量", Toast.LENGTH_SHORT).show();
                } else {
                    if (detailsBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id_no", id_no);
                        bundle.putInt("user_id", user_id);
                        bundle.putString("norm_type", detailsBean.getCoal_variety());
                        // The price comes from the bean, while ctime, place and name are copied
                        // from the text already on screen.
                        bundle.putString("price", detailsBean.getPrice() + "");
                        bundle.putString("norm", detailsBean.getCoal_variety() + "/" + detailsBean.getCoal_norm());
                        bundle.putString("ctime", coal_date_tv.getText().toString());
                        bundle.putString("place", coal_address_tv.getText().toString());
                        bundle.putString("stock", total_count + "");
                        bundle.putString("name", coal_company_tv.getText().toString());
                        // The "money" key carries the quantity text as typed, not the computed
                        // total.
                        bundle.putString("money", et_count.getText().toString());
                        bundle.putString("company", detailsBean.getName());
                        bundle.putString("coal_mine", detailsBean.getCoal_mine());

                        mStartActivity(CoalGoodsDownOrderAct.class, bundle);
                    }
                    // Once the quantity passes the check, the sheet closes, whether or not the
                    // order screen was opened.
                    popupWindowPlace.dismiss();
                }
            }
        });

    }

    private void showPopPlace() {
        // popupWindowPlace is null until the first details response has run initPopPlace.
        if (popupWindowPlace == null) return;
        if (popupWindowPlace.isShowing())
            popupWindowPlace.dismiss();
        //让屏幕背景变暗,设置透明度,0.0f为完全透明，1.0f为完全不透明
        attributes = getWindow().getAttributes();
        attributes.alpha = 0.7f;
        getWindow().setAttributes(attributes);
        popupWindowPlace.showAsDropDown(connect_fl);
    }

    /**
     * Keeps count, the total and the minus and plus icons in step with the typed quantity. It also
     * enforces the stock limit for typed input, which the buttons enforce on their own.
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp = "";
        private int editStart;
        private int editEnd;
        /**
         * Captured once when the watcher is built. Since initPopPlace builds a new watcher after
         * setting total_count, this is the stock from that same response.
         */
        private final double stockCap = total_count;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i(TAG, "输入文本之前的状态");
            // The text passed here is what afterTextChanged parses.
            temp = s;

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i(TAG, "输入文字中的状态，count是一次性输入字符数");
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, "输入文字后的状态");
            // The cursor range is needed to remove the character before the cursor when input goes
            // over the stock.
            editStart = et_count.getSelectionStart();//获取光标开始位置
            editEnd = et_count.getSelectionEnd();//获取光标结束位置
            // An empty field or a lone "." cannot be parsed as a number, so both go to the else
            // branch below.
            if (temp.length() > 0 && !".".contentEquals(temp)) {

                // Example with stock 300 and price 650: parsing "3005" gives a count above 300.
                // The code shows the toast, deletes the character before the cursor, and replaces
                // the field with "300". It keeps the cursor within the new length and shows the
                // total 195000.0 as "195000".
                count = Double.valueOf(temp.toString());
                if (count > stockCap) {
                    Toast.makeText(getApplicationContext(), "购买数量不能超过库存", Toast.LENGTH_SHORT).show();
                    // The deletion runs from one before the cursor start to the cursor end. With
                    // the cursor at the end, this removes the character just typed.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    count = s.length() > 0 ? Double.valueOf(s.toString()) : 0;
                    BigDecimal bd2 = new BigDecimal("" + String.valueOf(stockCap));
                    String s1 = bd2.stripTrailingZeros().toPlainString();
                    // setText inside afterTextChanged runs this watcher again on the new text.
                    // That nested pass sees exactly the stock value, which is not above
                    // stockCap, so it does not repeat.
                    et_count.setText("" + s1);
                    et_count.setSelection(Math.min(tempSelection, et_count.getText().length()));
                    BigDecimal bd = new BigDecimal(String.valueOf(mul(price, stockCap)));
                    String s2 = bd.stripTrailingZeros().toPlainString();
                    tv_money_place.setText(s2);
                }
                // Re-reads the field so count matches the text now shown, including after the
                // stock clamp above.
                count = Double.valueOf(et_count.getText().toString());
                double newmoney = mul(price, count);
                BigDecimal bd = new BigDecimal(String.valueOf(newmoney));
                String s2 = bd.stripTrailingZeros().toPlainString();
                tv_money_place.setText(s2);
                // The minus icon is active above one ton and the plus icon below the stock. Only
                // the icons change here; the button listeners stay as initPopPlace set them.
                if (count > 1) {
                    iv_jian.setImageResource(R.mipmap.jian);
                } else {
                    iv_jian.setImageResource(R.mipmap.no_jian);
                }
                if (count < stockCap) {
                    iv_jia.setImageResource(R.mipmap.jia);
                } else {
                    iv_jia.setImageResource(R.mipmap.no_jia);
                }
            } else {
                // An empty field, or a lone decimal point, means zero tons: the total shows "0",
                // minus is greyed and plus stays active.
                count = 0;
                // With a zero count the total is 0.0, which is shown as "0".
                double newmoney = mul(price, count);
                BigDecimal bd = new BigDecimal(String.valueOf(newmoney));
                String s2 = bd.stripTrailingZeros().toPlainString();
                tv_money_place.setText(s2);
                iv_jia.setImageResource(R.mipmap.jia);
                iv_jian.setImageResource(R.mipmap.no_jian);
            }
        }
    }

    //乘法
    public static double mul(double v1, double v2) {
        // Going through Double.toString keeps the short decimal form of each value. For example
        // 0.1 × 3.0 becomes 0.30 rather than the binary result 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal bh = b1.multiply(b2);
        //保留2位小数
        bh = bh.setScale(2, RoundingMode.HALF_UP);
        // The product is rounded HALF_UP to two decimals before it is turned back into a double.
        // For example 650.555 × 1.0 gives 650.5550, which rounds to 650.56.
        return bh.doubleValue();
    }
}
