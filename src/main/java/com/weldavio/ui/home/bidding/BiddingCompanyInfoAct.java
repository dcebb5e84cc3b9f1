/*
 * Shows a company filing form as a list of editable rows, loads any earlier filing into it, and
 * submits it. initTitle creates the BiddingCompanyInfoP presenter and initRecycler creates the
 * adapter before initData starts the load, because the getInfoS callback writes into that
 * adapter's rows by fixed index. An image row goes through upIm, which stores the row in pickRow
 * and opens the picker. onActivityResult uploads the chosen file, and upImS writes the path back
 * into that row. The submit button sends the adapter's rows together with isAdd, and succeed
 * closes this screen along with BiddingRuleAct.
 */
package com.weldavio.ui.home.bidding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.BiddingCompanyInfoAda;
import com.weldavio.base.ActManager;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseRefAct;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.AuctionBean;
import com.weldavio.bean.BiddingCopInfoAllBean;
import com.weldavio.bean.BiddingCopInfoBean;
import com.weldavio.ui.p.BiddingCompanyInfoP;
import com.weldavio.ui.v.BiddingCopInfoV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.TimeCount;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;
import com.weldavio.widget.picture_select.PictureSelector;
import com.weldavio.widget.selector.builder.TimePickerBuilder;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BiddingCompanyInfoAct extends BaseRefAct implements BiddingCopInfoV, GeneralV<AuctionBean> {


    /**
     * Created in initTitle, and initPresenter returns this field, so it stays null until initTitle
     * has run.
     */
    BiddingCompanyInfoP biddingP;

    BiddingCompanyInfoAda infoAda;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.is_click_ll)
    ViewOnClickLinearLayout is_click_ll;
    BiddingCopInfoAllBean bean;
    /**
     * Row index of the image pick in progress, set by upIm and read by upImS. Only one pick can be
     * tracked at a time: a second upIm call replaces the row before the first result arrives.
     */
    int pickRow;
    /**
     * Sent with every submit. It starts true and is set to false only when getInfoS sees state -1,
     * so a rejected filing is resubmitted with false.
     */
    boolean isAdd = true;


    @Override
    protected BasePresenter initPresenter() {
        return biddingP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_bidding_company_info;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void initUi(Bundle savedInstanceState) {
        // These two flags are set again in getInfoS after each load that gets past the is_succeed
        // check.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // Order matters here. initTitle creates the presenter and initRecycler creates the
        // adapter, and the load started by initData needs both.
        initTitle();
        initRecycler();
        initUi();
        initData();

    }

    @Override
    public void setRefresh_tv(View view) {
        //点击重新加载
        setNetInfo();
    }

    @Override
    public void setOnRefreshListener() {
        setNetInfo();
    }

    @Override
    public void setNoConnectRefresh() {
        setNetInfo();
    }

    private void initData() {
        setNetInfo();

    }

    private void initUi() {
        submit_btn.setOnClickListener(this);
    }

    /**
     * Every reload path ends here: the retry tap, pull refresh, the no-connection refresh and the
     * first load. Each one requests the whole filing again, and the reply arrives in getInfoS.
     */
    private void setNetInfo() {
        biddingP.getBiddingCopInfo();
    }

    private void initRecycler() {
        // DataUtils.getBiddingCopInfo supplies the row template. getInfoS reads rows 0 to 26 by
        // index, so the template needs at least 27 rows in that order.
        infoAda = new BiddingCompanyInfoAda(getAct(), DataUtils.getBiddingCopInfo());
        LinearLayoutManager manager = new LinearLayoutManager(getAct());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(infoAda);
        recycler.setNestedScrollingEnabled(false);
        isInput = false;
        // setItemV hands the adapter this activity, the receiver of upIm and dateSelect, which
        // both take a row index.
        infoAda.setItemV(this);
    }

    private void initTitle() {
        biddingP = new BiddingCompanyInfoP(getAct());
        TitleBar titleBar = new TitleBar(this);
        titleBar
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("企业信息备案")
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(view -> finish());
    }

    @Override
    public void $Click(View v) {
        int id = v.getId();
        if (id == R.id.submit_btn) {
            // Sends the current rows, holding the user's edits and the values filled in by
            // getInfoS. isAdd is true unless the loaded filing was rejected.
            biddingP.CompanyInfoBiddingAdd(infoAda.getList(), isAdd);
        }
    }

    @Override
    public void net_fail(int ret) {
        // A network failure passes true to ErrorConnect, while fail and getInfoS pass false.
        ErrorConnect(true);
    }

    @Override
    public void succeed(List bean) {
        //提交完成
        ActManager.getInstance().finish(BiddingRuleAct.class);
        finish();
    }

    @Override
    public void backData(AuctionBean bean) {

    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
    }

    @Override
    public void upIm(int i) {
        // The row must be stored before the picker opens, because the result comes back later
        // through onActivityResult and upImS without any row attached.
        pickRow = i;
        selectPicture();
    }

    @Override
    public void upImS(String path) {
        // The uploaded path goes into the row recorded by the most recent upIm call.
        infoAda.setIm(pickRow, path);
    }


    @Override
    public void dateSelect(final int pos) {
        // The soft keyboard is hidden before the picker dialog is shown.
        hideKeyboard();
        new TimePickerBuilder(getAct(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // TimeCount.getTime formats the chosen date, which replaces the text of the first
                // content entry of row pos. The row is changed in place, so notifyDataSetChanged
                // is needed to redraw it.
                infoAda.getList().get(pos).getContent().get(0).setText(TimeCount.getTime(date));
                infoAda.notifyDataSetChanged();
            }
        })
                .setTitleText("时间选择")
                .setDividerColor(getResources().getColor(R.color.freight_hui))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build().show();
    }

    @Override
    public void getInfoS(BiddingCopInfoAllBean bean) {
        // This runs before the is_succeed check, so it takes effect even when the method returns
        // early.
        ErrorConnect(false);
        // When the stored is_succeed flag is true, the buttons, the lock state and the rows are
        // all left as they are.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false))
            return;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        //1:成功,0:待审核,-1审核失败
        switch (bean.getState()) {
            case 0:
                is_click_ll.setViewOnClick(false);
                submit_btn.setText("审核中");
                submit_btn.setEnabled(false);
                break;
            case -1:
                is_click_ll.setViewOnClick(true);
                submit_btn.setText("重新提交");
                submit_btn.setEnabled(true);
                isAdd = false;
                break;
            case 1:
                is_click_ll.setViewOnClick(false);
                submit_btn.setText("审核通过");
                submit_btn.setEnabled(false);
                break;
        }


        // Rows 0, 1, 2 and 14 are choice rows, and each loop selects the option whose text equals
        // the server value. If nothing matches, the earlier selection stays. If several options
        // match, the last one wins because the loop never stops early.
        ArrayList<BiddingCopInfoBean> list = infoAda.getList();
        for (int i = 0; i < list.get(0).getContent().size(); i++) {
            if (list.get(0).getContent().get(i).getText().equals(bean.getTrader_type()))
                list.get(0).setSelect(i);
        }
        for (int i = 0; i < list.get(1).getContent().size(); i++) {
            if (list.get(1).getContent().get(i).getText().equals(bean.getIndustry_type()))
                list.get(1).setSelect(i);
        }

        for (int i = 0; i < list.get(2).getContent().size(); i++) {
            if (list.get(2).getContent().get(i).getText().equals(bean.getCompany_type()))
                list.get(2).setSelect(i);
        }
        for (int i = 0; i < list.get(14).getContent().size(); i++) {
            if (list.get(14).getContent().get(i).getText().equals(bean.getCompany_nature()))
                list.get(14).setSelect(i);
        }
        // Each text row takes the server value in its first content entry. Row 7 has two entries,
        // filled with the ID card front and back images.
        list.get(3).getContent().get(0).setText(bean.getCompany_name());
        list.get(4).getContent().get(0).setText(bean.getCompany_mobile());
        list.get(5).getContent().get(0).setText(bean.getLegal_person());
        list.get(6).getContent().get(0).setText(bean.getLegal_person_number());
        // Image fields go through getEndPath, so the row shows only the file name.
        list.get(7).getContent().get(0).setText(getEndPath(bean.getLegal_person_ID_card_just_img()));
        list.get(7).getContent().get(1).setText(getEndPath(bean.getLegal_person_ID_card_back_img()));
        list.get(8).getContent().get(0).setText(bean.getRegister_address());
        list.get(9).getContent().get(0).setText(bean.getPostal_address());
        list.get(10).getContent().get(0).setText(bean.getContacts_name());
        list.get(11).getContent().get(0).setText(bean.getContacts_mobile());
        list.get(12).getContent().get(0).setText(bean.getContacts_mailbox());
        list.get(13).getContent().get(0).setText(bean.getEnterprise_fax());
        list.get(15).getContent().get(0).setText(bean.getCompany_website());
        list.get(16).getContent().get(0).setText(bean.getCompany_profile());

        list.get(17).getContent().get(0).setText(bean.getCompany_address());
        list.get(18).getContent().get(0).setText(bean.getBusiness_license_number());
        list.get(19).getContent().get(0).setText(bean.getBusiness_license_validity());
        list.get(20).getContent().get(0).setText(bean.getBusiness_license_unit());
        list.get(21).getContent().get(0).setText(getEndPath(bean.getBusiness_license_img()));
        list.get(22).getContent().get(0).setText(bean.getBasic_open_bank());
        list.get(23).getContent().get(0).setText(bean.getBasic_open_bank_number());

        list.get(24).getContent().get(0).setText(getEndPath(bean.getOpen_permit_img()));
        list.get(25).getContent().get(0).setText(getEndPath(bean.getContract_chapter_img()));
        list.get(26).getContent().get(0).setText(getEndPath(bean.getLegal_person_chapter_img()));
        LogUtils.i("getInfoS", "初始化成功");
        // This is the same list object that getList returned, changed in place, and setList hands
        // it back to the adapter.
        infoAda.setList(list);
    }


    /**
     * Keeps the text after the last forward slash, then the text after the last backslash, so both
     * separator styles are stripped. For example, "up/img\\a.jpg" becomes "img\\a.jpg" and then
     * "a.jpg". With no separator, lastIndexOf gives -1, so the substring starts at 0 and the whole
     * string is kept.
     */
    private String getEndPath(String path) {
        path = path.substring(path.lastIndexOf("/") + 1);
        return path.substring(path.lastIndexOf("\\") + 1);
    }

    /**
     * 图片选择
     */

    public void selectPicture() {
        // Request code 21 must match the case in onActivityResult, otherwise the picked image is
        // ignored.
        PictureSelector.create(getActivity(), 21).selectPicture(false
                , (int) getResources().getDimension(R.dimen.dp_220), (int) getResources().getDimension(R.dimen.dp_220), 1, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns here, a cancelled pick for example, and the row
        // at pickRow is left unchanged.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            case 21:
                // Without a result intent there is no image path to upload.
                if (null == data)
                    return;
                LogUtils.e("requestCode", "" + pickRow);
                String picturePath = data.getStringExtra("image_Path");
                LogUtils.e("PICTURE_PATH", "" + picturePath);
                // The picked file is uploaded. The result reaches the row recorded in pickRow through
                // upImS.
                biddingP.uploadImBidding(FileUtils.getFileByPath(picturePath));
                break;
        }
    }

    @Override
    public void setNo_connect(boolean z) {

    }
}
