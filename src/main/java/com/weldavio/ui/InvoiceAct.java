/*
 * Shows an invoice screen for one order in one of two modes chosen by the "status" intent extra: 0
 * opens an editable application form and 1 opens a read-only view of an invoice already applied
 * for. init creates the presenter, reads the extras, switches the layout through setPageStatus,
 * then builds the title bar and fills the order and price fields. In form mode the user picks an
 * address, whose result comes back through onActivityResult, and chooses common or special type
 * with selectInvoiceType. Submitting runs checkInput and a confirm dialog before the presenter is
 * called. The presenter answers through succeed, fail, net_fail and submitSucceed, which share the
 * address, isSpecial and order fields with the form.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.InvoiceBean;
import com.weldavio.bean.InvoiceInfoBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.p.InvoiceP;
import com.weldavio.ui.v.InvoiceV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;
import com.weldavio.widget.pop.MyDialog;

import java.util.List;

/**
 * 发票页面
 */
public class InvoiceAct extends BaseAct implements InvoiceV {
    @BindView(R.id.bill_order_item_money_pay)
    TextView bill_order_item_money_pay;
    @BindView(R.id.invoice_price_txt)
    TextView invoice_price_txt;
    @BindView(R.id.invoice_duty_common_btn)
    TextView invoice_duty_common_btn;
    @BindView(R.id.invoice_duty_specially_btn)
    TextView invoice_duty_specially_btn;
    @BindView(R.id.invoice_duty_type_et)
    TextView invoice_duty_type_et;
    @BindView(R.id.invoice_duty_name_et)
    DecimalsEditText invoice_duty_name_et;
    @BindView(R.id.invoice_duty_account_et)
    DecimalsEditText invoice_duty_account_et;
    @BindView(R.id.invoice_company_address_et)
    DecimalsEditText invoice_company_address_et;
    @BindView(R.id.invoice_phone_et)
    DecimalsEditText invoice_phone_et;
    @BindView(R.id.invoice_bank_et)
    DecimalsEditText invoice_bank_et;
    @BindView(R.id.invoice_bank_account_et)
    DecimalsEditText invoice_bank_account_et;
    @BindView(R.id.invoice_context_txt)
    TextView invoice_context_txt;
    @BindView(R.id.invoice_status_ll)
    LinearLayout invoice_status_ll;
    @BindView(R.id.invoice_duty_select_ll)
    LinearLayout invoice_duty_select_ll;
    @BindView(R.id.invoice_duty_status_ll)
    LinearLayout invoice_duty_status_ll;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    @BindView(R.id.have_place_rl)
    RelativeLayout have_place_rl;
    @BindView(R.id.place_select_ll)
    LinearLayout place_select_ll;
    @BindView(R.id.none_place_tv)
    TextView none_place_tv;
    @BindView(R.id.invoice_duty_type_ll)
    LinearLayout invoice_duty_type_ll;
    @BindView(R.id.invoice_select_ll)
    ViewOnClickLinearLayout invoice_select_ll;
    @BindView(R.id.consignee_tv)
    TextView consignee_tv;
    @BindView(R.id.res_phone)
    TextView res_phone;
    @BindView(R.id.res_receiving_place_tv)
    TextView res_receiving_place_tv;

    /**
     * Address picked in the place screen. It stays null until onActivityResult receives one, and
     * checkInput rejects a submit while it is null.
     */
    private PlaceBean address;
    private InvoiceP invoiceP;

    /**
     * Screen mode from the "status" extra: 0 is the application form, 1 is the read-only view, and
     * the default -1 makes setPageStatus do nothing.
     */
    private int pageStatus = -1;
    /**
     * Order id from the "order" extra. It is shown on screen, sent with a submit, and used to
     * fetch existing invoice info in view mode.
     */
    private String order = "-1";
    /**
     * True for the special invoice and false for the common one. It decides which fields checkInput
     * requires and is passed to submitInvoice.
     */
    private boolean isSpecial = false;
    /**
     * Confirm dialog built once in initSubmitDialog and shown again on each submit click that
     * passes checkInput.
     */
    private MyDialog myDialog;
    /**
     * Price text from the "price" extra, shown between a currency sign and a unit suffix and
     * passed on unchanged when the screen reopens after a submit.
     */
    private String price = "-1";
    /**
     * Title text chosen by setPageStatus. It must be set before initTile reads it, which is why
     * init calls initData first.
     */
    private String title = "";

    @Override
    public void setNoConnectRefresh() {
        // Re-running the mode setup repeats the info request in view mode, so a failed load can be
        // retried.
        setPageStatus();
    }

    @Override
    public void setNo_connect(boolean isNoConnect) {

    }

    @Override
    protected BasePresenter initPresenter() {
        return invoiceP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before initData, because setPageStatus calls
        // invoiceP.getInvoiceInfo when the status is 1.
        invoiceP = new InvoiceP(getAct());
        initData();
        initTile();
        setData();
    }

    private void initTile() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(title)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void setData() {
        bill_order_item_money_pay.setText(order);
        invoice_price_txt.setText("￥" + price + "元");
        // While no place has been picked, only the empty-address hint is shown.
        if (address == null) {
            none_place_tv.setVisibility(View.VISIBLE);
            have_place_rl.setVisibility(View.GONE);
        }
    }

    private void initData() {
        order = getIntent().getStringExtra("order");
        pageStatus = getIntent().getIntExtra("status", -1);
        price = getIntent().getStringExtra("price");
        bottom_ll.setOnClickListener(this);
        place_select_ll.setOnClickListener(this);
        invoice_duty_common_btn.setOnClickListener(this);
        invoice_duty_specially_btn.setOnClickListener(this);
        initSubmitDialog();
        setPageStatus();
    }

    private void setPageStatus() {
        if (pageStatus == -1)
            return;
        // Any status other than 0 or 1 leaves the layout as inflated and the title empty.
        switch (pageStatus) {
            case 0:
                // Form mode: the status rows and the type row are hidden, the common/special
                // chooser is shown, and the common type is preselected.
                MyApplication.setIsNoLogin(true);
                setIsnoLoget(true);
                title = "审核开票";
                invoice_status_ll.setVisibility(View.GONE);
                invoice_duty_select_ll.setVisibility(View.VISIBLE);
                invoice_duty_type_ll.setVisibility(View.GONE);
                selectInvoiceType(true);
                break;
            case 1:
                // View mode: the submit bar is hidden, clicks on invoice_select_ll are turned off,
                // and the stored invoice is requested; its data arrives in succeed.
                title = "开具发票";
                invoice_status_ll.setVisibility(View.VISIBLE);
                invoice_duty_select_ll.setVisibility(View.GONE);
                invoice_duty_type_ll.setVisibility(View.VISIBLE);
                bottom_ll.setVisibility(View.GONE);
                invoice_select_ll.setViewOnClick(false);
                invoiceP.getInvoiceInfo(order);
                break;
        }
    }

    private void initSubmitDialog() {
        myDialog = new MyDialog(getAct()).setTitleText("是否确定提交该发票申请？").setOkListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six fields are sent trimmed, even for a common invoice whose special fields
                // are hidden, together with the picked address and the isSpecial flag.
                invoiceP.submitInvoice(order, invoice_duty_name_et.getText().toString().trim(),
                        invoice_duty_account_et.getText().toString().trim(), invoice_company_address_et.getText().toString().trim(),
                        invoice_phone_et.getText().toString().trim(), invoice_bank_et.getText().toString().trim(),
                        invoice_bank_account_et.getText().toString().trim(), address, isSpecial);
                myDialog.dismissDialog();
            }
        }).setCancelListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismissDialog();
            }
        }).setCanceled(true);
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.invoice_duty_common_btn://普通发票
                selectInvoiceType(true);
                break;
            case R.id.invoice_duty_specially_btn://专用发票
                selectInvoiceType(false);
                break;
            case R.id.bottom_ll://发票提交
                String checkResult = checkInput();
                // "1" is the success value from checkInput; any other value is the message to show.
                if (checkResult.equals("1")) {
                    myDialog.showDialog();
                } else {
                    ToastUtil.showMessage(getAct(), checkResult);
                }
                break;
            case R.id.place_select_ll://地址选择
                // Opens the place list with type 1 and request code 300; onActivityResult matches
                // that code to read the chosen place.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                $startActivityForResult(ManagePlaceAct.class, bundle, 300);
                break;
        }
    }

    /**
     * 判断信息是否为空
     */
    private String checkInput() {
        if (address == null) {
            return "请选择收货地址！";
        }
        if (StringUtils.isViewText(invoice_duty_name_et)) {
            return "发票抬头不能为空";
        }
        if (StringUtils.isViewText(invoice_duty_account_et)) {
            return "纳税人识别号不能为空";
        }

        if (isSpecial) {
            if (StringUtils.isViewText(invoice_company_address_et)) {
                return "注册地址不能为空";
            }
            if (StringUtils.isViewText(invoice_phone_et)) {
                return "注册手机号不能为空";
            }
            if (!StringUtils.isMobileNum(invoice_phone_et.getText().toString().trim()))
                return "注册手机号不能为空";

            if (StringUtils.isViewText(invoice_bank_et)) {
                return "银行账户不能为空";
            }

            if (StringUtils.isViewText(invoice_bank_account_et)) {
                return "开户银行不能为空";
            }
        }


        return "1";
    }


    /**
     * @param common 普通发票（true），专用发票（false）
     */
    private void selectInvoiceType(boolean common) {
        // The stored flag is the inverse of common: true (common) stores false, and false (special)
        // stores true.
        if (common) {
            invoice_duty_common_btn.setBackgroundResource(R.drawable.red_bg);
            invoice_duty_common_btn.setTextColor(getResources().getColor(R.color.white));
            invoice_duty_specially_btn.setBackgroundResource(R.drawable.invoice_btn_gray_bg);
            invoice_duty_specially_btn.setTextColor(getResources().getColor(R.color.font_gray_xx));
            invoice_duty_status_ll.setVisibility(View.GONE);
            isSpecial = false;
        } else {
            invoice_duty_common_btn.setBackgroundResource(R.drawable.invoice_btn_gray_bg);
            invoice_duty_common_btn.setTextColor(getResources().getColor(R.color.font_gray_xx));
            invoice_duty_specially_btn.setBackgroundResource(R.drawable.red_bg);
            invoice_duty_specially_btn.setTextColor(getResources().getColor(R.color.white));
            invoice_duty_status_ll.setVisibility(View.VISIBLE);
            isSpecial = true;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the current address as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 300) {
            // The chosen place arrives as the serializable "place" extra; a null value is stored
            // but not shown.
            address = (PlaceBean) data.getExtras().getSerializable("place");
            if (address == null)
                return;
            showAddress(address);

        }
    }

    @SuppressLint("SetTextI18n")
    private void showAddress(PlaceBean address) {
        have_place_rl.setVisibility(View.VISIBLE);
        none_place_tv.setVisibility(View.GONE);
        consignee_tv.setText(address.getRec_name());
        res_phone.setText(address.getRec_mobile());
        res_receiving_place_tv.setText(address.getRec_province() + address.getRec_city()
                + address.getRec_area() + address.getRec_address());
    }

    @Override
    public void succeed(List list) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        InvoiceInfoBean bean = (InvoiceInfoBean) list.get(0);
        InvoiceBean data = bean.getInvoice();
        if (data.getInvoice_type().equals("special")) {
            invoice_phone_et.setText(data.getConsignee_mobile());
            invoice_bank_account_et.setText(data.getBand_account());
            invoice_company_address_et.setText(data.getRegister_address());
            invoice_bank_et.setText(data.getDeposit_bank());
            invoice_duty_type_et.setText("增值税专用发票");
            selectInvoiceType(false);
        } else {
            selectInvoiceType(true);
            invoice_duty_type_et.setText("增值税普通发票");
            invoice_duty_status_ll.setVisibility(View.GONE);
        }
        have_place_rl.setVisibility(View.VISIBLE);
        none_place_tv.setVisibility(View.GONE);
        invoice_duty_name_et.setText(data.getInvoice_header());
        invoice_duty_account_et.setText(data.getTaxpayer_num());
        invoice_context_txt.setText(data.getInvoice_center());

        consignee_tv.setText(data.getConsignee_name());
        res_phone.setText(data.getConsignee_mobile());
        res_receiving_place_tv.setText(data.getConsignee_address());
    }

    @Override
    public void fail(String message) {
        // A reply that reached the server but failed is shown as a toast and not as a
        // no-connection state.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), message);
    }

    @Override
    public void net_fail(int code) {
        // Only the reply code is received; it is not shown.
        ErrorConnect(true);
    }

    @Override
    public void submitSucceed(String data) {
        ToastUtil.showMessage(getAct(), data);
        Bundle bundle = new Bundle();
        bundle.putString("order",order);
        bundle.putInt("status",1);
        bundle.putString("price",price);
        mStartActivity(InvoiceAct.class, bundle);
        finish();
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_invoice;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
