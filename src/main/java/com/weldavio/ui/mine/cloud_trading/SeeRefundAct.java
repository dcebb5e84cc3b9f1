/*
 * Shows the details of one refund, whose id arrives in the "id_no" intent extra. init creates the
 * presenter, builds the title bar and requests the details. The presenter answers through succeed
 * or fail. succeed fills the amount, then shows one of two layouts depending on the pay type: a
 * single time and account line for "offline", or a three-step progress row for any other type,
 * whose steps are marked by the payment status. A stored "is_succeed" flag makes succeed ignore
 * the response.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.RefundDetailsBean;
import com.weldavio.ui.p.SeeRefundP;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class SeeRefundAct extends BaseAct implements BaseView {

    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.vv_one)
    View vvOne;
    @BindView(R.id.vv_two)
    View vvTwo;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_one_time)
    TextView tvOneTime;
    @BindView(R.id.tv_two_time)
    TextView tvTwoTime;
    @BindView(R.id.tv_three_time)
    TextView tvThreeTime;
    @BindView(R.id.connect_fl)
    LinearLayout connectFl;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    /**
     * Refund id read from the launching intent and passed unchanged to the presenter's
     * refund_details request.
     */
    private String id_no;
    private SeeRefundP seeRefundP;

    @Override
    protected BasePresenter initPresenter() {
        return seeRefundP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before the request at the end of init is sent through it.
        seeRefundP = new SeeRefundP(getAct());
        // getExtras returns null when the intent carries no extras, so the launcher must always
        // put "id_no" in them.
        id_no = getIntent().getExtras().getString("id_no");
        Log.e("传过来的id：：", id_no);
        initTilit();
        seeRefundP.refund_details(id_no);
    }

    /**
     * The back icon only finishes the activity; no result is returned to the caller.
     */
    private void initTilit() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.refund_title))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void succeed(List list) {
        // When the stored "is_succeed" flag is true the response is dropped and every view keeps
        // its layout state.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {

        } else {
            // These two calls run for every response that is not dropped, including one with an
            // empty list.
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            // An empty list changes nothing else. Only the first element is read, and it must be a
            // RefundDetailsBean or the cast throws.
            if (list.size() > 0) {
                RefundDetailsBean refundDetailsBean = (RefundDetailsBean) list.get(0);
                // The amount is shown as the bean returns it after a currency sign, with no number
                // formatting.
                tvPrice.setText("￥" + refundDetailsBean.getRefund_amount());
                // equals is called on the pay type, so the bean must supply a non-null value.
                // Every type other than "offline" takes the step-progress branch.
                if (refundDetailsBean.getPays_type().equals("offline")) {
                    llRefund.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(refundDetailsBean.getRefunding_time() + "卖家退款");
                    tvYes.setText("退款成功");
                    tvAddress.setText("退回" + refundDetailsBean.getRefund_account() + "公司对公账户");
                } else {
                    llRefund.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    // The first five characters of the refunding time are dropped, which throws if
                    // the string is shorter. The same trimmed value goes to both the first and
                    // second step.
                    String time = refundDetailsBean.getRefunding_time().substring(5);
                    tvTwoTime.setText(time);
                    tvOneTime.setText(time);
                    // Status 2 marks all three steps done and shows the trimmed refund time on the
                    // third. Status 3 marks two steps done and hides the third time. Any other
                    // status leaves icons and connectors as laid out.
                    switch (refundDetailsBean.getPayment_status()) {
                    case 2:
                        tvYes.setText("退款成功");
                        // The refund time is read only for status 2 and is trimmed the same way,
                        // so it must also be at least five characters long.
                        String end_time = refundDetailsBean.getRefund_time().substring(5);
                        tvThreeTime.setText(end_time);
                        tvTwoTime.setVisibility(View.VISIBLE);
                        tvThreeTime.setVisibility(View.VISIBLE);
                        vvOne.setBackground(getResources().getDrawable(R.drawable.bg_vv_refund));
                        vvTwo.setBackground(getResources().getDrawable(R.drawable.bg_vv_refund));
                        ivOne.setImageResource(R.mipmap.coupon_yes);
                        ivTwo.setImageResource(R.mipmap.coupon_yes);
                        ivThree.setImageResource(R.mipmap.coupon_yes);

                        break;

                    case 3://退款中
                        tvYes.setText("退款中");
                        tvTwoTime.setVisibility(View.VISIBLE);
                        tvThreeTime.setVisibility(View.GONE);
                        vvOne.setBackground(getResources().getDrawable(R.drawable.bg_vv_refund));
                        // The second connector gets the not-reached background, so the progress
                        // line stops at the second step.
                        vvTwo.setBackground(getResources().getDrawable(R.drawable.bg_vv_refund_no));
                        ivOne.setImageResource(R.mipmap.coupon_yes);
                        ivTwo.setImageResource(R.mipmap.coupon_yes);
                        ivThree.setImageResource(R.drawable.logistics_white_dot);
                    }
                }
            }
        }
    }

    @Override
    public void fail(String msg) {
        // On failure only a toast is shown. The views keep whatever the layout or an earlier
        // response set.
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_see_refund;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean b) {

    }

    /**
     * Network failure codes are ignored on this page; no retry state is shown.
     */
    @Override
    public void net_fail(int code) {
    }

}
