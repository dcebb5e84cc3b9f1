/*
 * Shows one points-exchange item and runs its exchange flow. The presenter's callbacks fill the
 * page and three popups with the goods image, name, description, price, type and stock. The price
 * and stock also decide whether the exchange button is usable. A click on the button branches on
 * the goods type: "entity" opens a popup where an address picked in ManagePlaceAct is submitted,
 * "coupon" sends the request at once, and "refillable_card" opens a phone-number popup. When
 * net_fail reports 200, the exchange has gone through. The local balance is then reduced, and the
 * details are requested again so the button reflects the new balance.
 */
package com.weldavio.ui.mine.points;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.adapter.PointsCinverParticImgAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.ManagePlaceAct;
import com.weldavio.ui.p.PointsConverParticP;
import com.weldavio.ui.v.PointsConverParticV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//积分兑换详情
public class PointsConverParticAct extends BaseAct implements PointsConverParticV {
    @BindView(R.id.iv_conver_partic)
    ImageView ivConverPartic;
    @BindView(R.id.tv_partic_name)
    TextView tvParticName;
    @BindView(R.id.tv_integral_partic)
    TextView tvIntegralPartic;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.rlv_goodImg)
    RecyclerView rlvGoodImg;
    @BindView(R.id.rl_tv_bt)
    RelativeLayout rlTvBt;
    @BindView(R.id.rl_zhu)
    RelativeLayout rlZhu;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_number_sheng)
    TextView tv_number_sheng;

    private PointsConverParticP pointsConverParticP;
    private PointsCinverParticImgAda pointsCinverParticImgAda;
    private List<String> goodInfoImg = new ArrayList<>();
    /**
     * popupWindow is the full-screen delivery-address popup for "entity" goods, couponPopup is the
     * countdown popup shown after a coupon exchange, and phonePopup takes the phone number for
     * "refillable_card" goods.
     */
    private PopupWindow popupWindow, couponPopup, phonePopup;
    private View addressPopView, inflatephone;
    private TextView tv_info_pop, tv_name_pop, tv_bt_pop, tv_integral_pop, tv_rec_name_pop, tv_phone_pop, tv_phone_name, tv_bt_pop_phone;
    private ImageView iv_img;
    private EditText et_phone;
    /**
     * Window attributes from showPopUps, dimmed to 0.7 alpha there and reset to 1 by the phone
     * popup's dismiss listener.
     */
    private WindowManager.LayoutParams lp;
    /**
     * userPoints is the user's point balance taken from the intent, goodsPoints is the goods price
     * from the last getPointsIntegral, and id is the goods id. Exchange is offered only while
     * userPoints >= goodsPoints.
     */
    private int userPoints, goodsPoints, id;
    /**
     * id_no is the id of the address picked in ManagePlaceAct and is sent as the address argument
     * of an entity exchange. type comes from getGoodType and selects which exchange flow the
     * button runs.
     */
    private String id_no, type;
    private PlaceBean place;

    /**
     * time is the coupon popup countdown and is reset to 2 before each coupon request. remainCount is
     * the remaining stock. It starts at 100 so the button works until getNumber reports, and 0
     * blocks both the exchange and price updates.
     */
    private int time = 2, remainCount = 100;

    @Override
    protected BasePresenter initPresenter() {
        return pointsConverParticP;
    }

    @Override
    public void setNoConnectRefresh() {
        // Retries after a connection error by reloading the details of the same goods id.
        pointsConverParticP.getPoiIntegralAmount(id);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_points_conver_partic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before the detail request below is sent.
        pointsConverParticP = new PointsConverParticP(this);
        initTitle();
        // Both values come from the launching intent's extras. An id of 0 skips the detail
        // request, so the page keeps its empty views.
        id = getIntent().getExtras().getInt("id");
        userPoints = getIntent().getExtras().getInt("count");
        Log.e("count::", userPoints + "");
        if (id != 0) {
            pointsConverParticP.getPoiIntegralAmount(id);
        }

        // The popups are built here in init, before any click can show them. The detail callbacks
        // also write into their views.
        initImg();
        initPop();
        initPopPhone();
    }

    private void initPopPhone() {
        inflatephone = this.getLayoutInflater().inflate(R.layout.points_conver_phone_pop, null);
        // Fixed height of 800 px at full width. The true flag makes the popup focusable, so the
        // phone field can take input.
        phonePopup = new PopupWindow(inflatephone, WindowManager.LayoutParams.MATCH_PARENT, 800, true);
        phonePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // lp was set by showPopUps before the popup was shown, so this undoes the dimming.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        phonePopup.setFocusable(true);
        tv_phone_name = inflatephone.findViewById(R.id.tv_name_phone);
        et_phone = inflatephone.findViewById(R.id.et_phone);
        tv_bt_pop_phone = inflatephone.findViewById(R.id.tv_bt_pop_phone);
        inflatephone.findViewById(R.id.iv_guan_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phonePopup.dismiss();
            }
        });
        inflatephone.findViewById(R.id.tv_bt_pop_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field and a malformed number each get their own toast, and only a
                // number that StringUtils.isMobileNum accepts is sent.
                if (et_phone.getText().toString().isEmpty()) {
                    Toast.makeText(getAct(), "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isMobileNum(et_phone.getText().toString().trim())) {
                    // A phone exchange passes an empty address id together with the trimmed
                    // number.
                    pointsConverParticP.getPoinForGoods(id, "", et_phone.getText().toString().trim());
                } else {
                    Toast.makeText(getAct(), "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showPopUp() {
        // Dismissing before showing again keeps one instance on screen. The popup is anchored
        // below rlZhu.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();        //如果已经有窗体显示，先隐藏了
        }
        popupWindow.showAsDropDown(rlZhu);
    }

    private void showPopUps() {
        if (phonePopup.isShowing()) {
            phonePopup.dismiss();        //如果已经有窗体显示，先隐藏了
        }
        lp = this.getWindow().getAttributes();
        lp.alpha = 0.7f;
        this.getWindow().setAttributes(lp);
        phonePopup.showAsDropDown(rlZhu);
    }

    private void initPop() {
        addressPopView = this.getLayoutInflater().inflate(R.layout.layout_points_partic_popwin, null);
        //params 设置宽高匹配父窗口
        popupWindow = new PopupWindow(addressPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Full-screen popup that ignores outside touches, so it closes only through iv_guan or
        // after a successful exchange.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        iv_img = addressPopView.findViewById(R.id.iv_img);
        tv_integral_pop = addressPopView.findViewById(R.id.tv_integral_pop);
        tv_name_pop = addressPopView.findViewById(R.id.tv_name_pop);
        tv_bt_pop = addressPopView.findViewById(R.id.tv_bt_pop);
        tv_rec_name_pop = addressPopView.findViewById(R.id.tv_name_weizhi_pop);
        tv_phone_pop = addressPopView.findViewById(R.id.tv_phone_weizhi_pop);
        tv_info_pop = addressPopView.findViewById(R.id.tv_Info_weizhi_pop);

        // The listeners are wired only after the popup views above have been looked up, because
        // the submit check reads them.
        initEvents();
    }

    private void initEvents() {
        addressPopView.findViewById(R.id.iv_guan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        addressPopView.findViewById(R.id.rl_bt_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 is passed to the address manager. Request code 300 is the one
                // onActivityResult matches to read the chosen PlaceBean back.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                $startActivityForResult(ManagePlaceAct.class, bundle, 300);
            }
        });
        addressPopView.findViewById(R.id.tv_bt_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_rec_name_pop always holds at least the prompt, so the phone and address texts,
                // filled only by add_place, decide whether an address was chosen. The request also
                // needs id_no and a non-zero id.
                if (tv_rec_name_pop.getText().toString().isEmpty() || tv_phone_pop.getText().toString().isEmpty() || tv_info_pop.getText().toString().isEmpty()) {
                    Toast.makeText(PointsConverParticAct.this, "请选择配送地址！", Toast.LENGTH_SHORT).show();
                } else if (id_no != null && id != 0) {
                    pointsConverParticP.getPoinForGoods(id, id_no, "");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the previous address and id_no as they were. Other request codes
        // fall through the switch.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 300:
                // The picked address comes back as the Serializable extra "place". add_place
                // ignores a null value.
                place = (PlaceBean) data.getExtras().getSerializable("place");
                add_place(place);
                break;
        }
    }

    private void add_place(PlaceBean place) {
        if (place != null) {
            id_no = place.getId_no();
            tv_info_pop.setVisibility(View.VISIBLE);
            tv_phone_pop.setVisibility(View.VISIBLE);
            tv_rec_name_pop.setText(place.getRec_name());
            tv_phone_pop.setText(place.getRec_mobile());
            // The full address is province, city, area and street joined with no separators.
            tv_info_pop.setText(place.getRec_province() + place.getRec_city() + place.getRec_area() + place.getRec_address());

        }
    }


    @Override
    public void getPointsIntegral(int price) {
        // When the stored "is_succeed" flag is true, the whole update is skipped, including the
        // login flags and the price.
        if (PStoreUtils.getBoolean(this.getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // When stock is 0, the price texts are left alone so the "已兑完" label set by getNumber
        // stays. Otherwise the price is copied to the page and to all three popups.
        if (remainCount != 0) {
            this.goodsPoints = price;
            tvIntegralPartic.setText(price + "");
            tv_integral_pop.setText(price + "积分");
            tv_bt_pop_phone.setText(price + "积分兑换");
            tv_bt_pop.setText(price + "积分兑换");
            // Example: with a balance of 500 and a price of 300 the button reads "300积分兑换". With a
            // balance of 200 it reads "积分不足", which onViewClicked treats as blocked.
            if (userPoints >= price) {
                tvBt.setText(price + "" + "积分兑换");
            } else {
                tvBt.setText("积分不足");
            }
        }
    }

    private void initImg() {
        rlvGoodImg.setLayoutManager(new LinearLayoutManager(this));
        pointsCinverParticImgAda = new PointsCinverParticImgAda(this.getAct(), goodInfoImg);
        rlvGoodImg.setHasFixedSize(true);
        rlvGoodImg.setNestedScrollingEnabled(false);
        rlvGoodImg.setAdapter(pointsCinverParticImgAda);
    }

    private void initTitle() {
        new TitleBar(this.getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.points_conversion))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void getGoodImg(String img_url) {
        ErrorConnect(false);
        // The image path is relative to Api.CN_BASE_URL. The same image goes to the page header
        // and to the address popup.
        Glide.with(this).load(Api.CN_BASE_URL + img_url).into(ivConverPartic);
        Glide.with(this).load(Api.CN_BASE_URL + img_url).into(iv_img);
    }

    @Override
    public void getGoodInfo(String goods_description) {
        ErrorConnect(false);
        tvDetails.setText(goods_description);
    }

    @Override
    public void getGoodName(String text) {
        ErrorConnect(false);
        tvParticName.setText(text);
        // The name is shown on the page, in the address popup and in the phone popup.
        tv_name_pop.setText(text);
        tv_phone_name.setText(text);
    }

    @Override
    public void getGoodInfoImg(List<String> goods_img_info_arr) {
        ErrorConnect(false);
        // Null or empty lists are ignored. New items replace the previous contents of
        // goodInfoImg.
        if (goods_img_info_arr != null && goods_img_info_arr.size() > 0) {
            goodInfoImg.clear();
            for (int i = 0; i < goods_img_info_arr.size(); i++) {
                goodInfoImg.add(goods_img_info_arr.get(i));
            }
            Log.e("图片", goodInfoImg.toString());
            pointsCinverParticImgAda.notifyDataSetChanged();
        }
    }

    @Override
    public void getGoodType(String type) {
        // Stored for onViewClicked and net_fail, which compare it with "entity", "coupon" and
        // "refillable_card".
        this.type = type;
    }

    @Override
    public void getGoodResidue(int count) {

    }

    @Override
    public void getNumber(int count, int remaining) {
        // -1 means stock is not shown; remainCount keeps its previous value.
        if (count == -1) {
            tv_number.setVisibility(View.GONE);
            tv_number_sheng.setVisibility(View.GONE);
        } else {
            tv_number_sheng.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.VISIBLE);
            tv_number.setText("商品数量：" + count);
            tv_number_sheng.setText("剩余数量：" + remaining);
            remainCount = remaining;
            if (remaining == 0) {
                tvBt.setText("已兑完");
            }
        }
    }

    @Override
    public void succeed(List msg) {

    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(this.getAct(), msg);
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int extra) {
        // A code of 200 is handled as a completed exchange. Any other value shows the
        // connection-error state.
        if (extra == 200) {
            if (type.equals("coupon")) {
                // The balance is lowered locally by the last known price. For example, 500 - 300
                // leaves 200, so the reload below makes getPointsIntegral show "积分不足" for a
                // 300-point item.
                userPoints = userPoints - goodsPoints;
                initCouponPop();
            } else {
                userPoints = userPoints - goodsPoints;
                Toast.makeText(this, "兑换成功！", Toast.LENGTH_SHORT).show();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (phonePopup != null) {
                    phonePopup.dismiss();
                }
            }
            // Reloading refreshes the price, stock and button text against the reduced balance.
            pointsConverParticP.getPoiIntegralAmount(id);
        } else {
            ErrorConnect(true);
        }
    }

    private Timer timer;
    /**
     * Field-initialised, so it is bound to the looper of the thread that builds the activity. This
     * lets the Timer thread's messages run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // With time reset to 2, the ticks at 1 s and 2 s count it down to 0, and the tick
                // at 3 s dismisses the popup and stops the timer.
                if (time == 0) {
                    couponPopup.dismiss();
                    timer.cancel();
                } else {
                    time--;
                }
            }
            super.handleMessage(msg);
        }
    };

    private void initCouponPop() {
        View view = this.getLayoutInflater().inflate(R.layout.ponits_partic_conver_pop, null);
        couponPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A new popup and timer are created for each coupon exchange. The first tick fires after
        // 1000 ms and then every 1000 ms.
        couponPopup.showAsDropDown(rlZhu);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void $Click(View v) {
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @OnClick(R.id.tv_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bt:
                // Before getGoodType has run, type is null and clicks do nothing.
                if (type != null) {
                    if (type.equals("entity")) {
                        // Each type is blocked in the same two cases: the button shows "积分不足", or
                        // the stock reported by getNumber is 0.
                        if (tvBt.getText().equals("积分不足") || remainCount == 0) {

                        } else {
                            // The popup is reset to its prompt with the phone and address lines
                            // hidden. Until add_place fills them again, the submit check rejects
                            // the exchange.
                            tv_rec_name_pop.setText("请选择配送地址");
                            tv_phone_pop.setVisibility(View.GONE);
                            tv_info_pop.setVisibility(View.GONE);
                            showPopUp();
                        }
                    } else if (type.equals("coupon")) {
                        //优惠卷
                        if (tvBt.getText().equals("积分不足") || remainCount == 0) {

                        } else {
                            // A coupon needs neither an address nor a phone, so it is requested at
                            // once. time is reset first so the next countdown popup lasts its full
                            // length.
                            time = 2;
                            pointsConverParticP.getPoinForGoods(id, "", "");
                        }
                    } else if (type.equals("refillable_card")) {
                        if (tvBt.getText().equals("积分不足") || remainCount == 0) {

                        } else {
                            // A rechargeable card needs a phone number, so the dimmed phone popup
                            // is shown instead.
                            showPopUps();
                        }
                    }
                }
                break;
        }
    }
}
