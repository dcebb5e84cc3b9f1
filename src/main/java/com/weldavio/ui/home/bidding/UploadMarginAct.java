/*
 * Shows the margin-receipt screen for one auction number. On start it asks the presenter for the
 * existing margin record, shows its image and review state, and lets the user pick a picture,
 * upload it and submit. The presenter answers through the view callbacks: getInfo fills the
 * screen, upImS stores the uploaded file name, succeed closes the screen, and fail and net_fail
 * switch the error view. imStr and isAdd are shared state, and whichever of getInfo or upImS wrote
 * last decides what submit sends.
 */
package com.weldavio.ui.home.bidding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.UploadMarginBean;
import com.weldavio.ui.p.UploadMarginP;
import com.weldavio.ui.v.UploadMarginV;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;
import com.weldavio.widget.picture_select.PictureSelector;

import java.util.List;

//竞拍保证金凭证上传及审核状态
public class UploadMarginAct extends BaseAct implements UploadMarginV {


    /**
     * Read from the "auction_number" intent extra in initTitle. It is null if the extra is absent,
     * and it is passed unchanged to every presenter call.
     */
    String auction_number;
    /**
     * Assigned only in initTitle. initPresenter returns whatever this field holds at the time it
     * is called.
     */
    UploadMarginP infoP;
    @BindView(R.id.txt_num)
    TextView txt_num;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    /**
     * True submits a new record. getInfo sets it to false only for review state -1, so a
     * resubmission goes out with false.
     */
    boolean isAdd = true;
    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    @BindView(R.id.margin_im)
    ImageView margin_im;
    /**
     * File name of the receipt image that submit sends. It starts empty, then takes the server
     * record's name in getInfo or an uploaded name in upImS, whichever ran last.
     */
    String imStr = "";
    @BindView(R.id.is_click_ll)
    ViewOnClickLinearLayout is_click_ll;

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    @Override
    public void setNoConnectRefresh() {
        // A retry after a connection error repeats the initial load for the same auction number.
        infoP.getMarginInfoS(auction_number);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_upload_margin;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return infoP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initTitle reads the auction number and creates the presenter before
        // initData uses both.
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        infoP.getMarginInfoS(auction_number);
    }

    private void initUi() {
        // Clicks on all three views go to $Click, which switches on the view id.
        num_ll.setOnClickListener(this);
        margin_im.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    private void initTitle() {
        // Shown in txt_num right away and reused for loading and submitting.
        auction_number = getIntent().getStringExtra("auction_number");
        txt_num.setText(auction_number);
        infoP = new UploadMarginP(getAct());
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("上传保证金凭证")
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(view -> UploadMarginAct.this.finish());
    }

    //图片、拍照选择
    public void selectPicture() {
        //1对1
        PictureSelector.create(getActivity(), 21).selectPicture(false, (int) getResources().getDimension(R.dimen.dp_220), (int) getResources().getDimension(R.dimen.dp_220), 1, 1);
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.num_ll:

                break;
            // Opens the picker with request code 21, which onActivityResult checks before
            // uploading the chosen path.
            case R.id.margin_im:
                //选择凭证图片
                selectPicture();
                break;
            case R.id.submit_btn:
                // Sends imStr as it is now. It stays empty if no record was loaded and nothing was
                // uploaded.
                infoP.submitEnsure(isAdd, auction_number, imStr);
                break;
        }
    }


    @Override
    public void succeed(List info) {
        // Any successful submit closes the screen, and the list content is ignored.
        finish();
    }

    @Override
    public void fail(String info) {
        ErrorConnect(false);
        showMsg(info);
    }

    @Override
    public void net_fail(int code) {
        // Unlike fail, passes true to ErrorConnect. The code argument is not read.
        ErrorConnect(true);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param intent      请求码所返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Switching on resultCode first means a cancelled picker, or any result other than
        // RESULT_OK, does nothing. Request code 21 is checked inside that case.
        switch (resultCode) {
            //在相册里面按返回时intent为null，所以拦截
            case Activity.RESULT_OK:
                if (requestCode == 21 && intent != null) {
                    String picturePath = intent.getStringExtra("image_Path");
                    LogUtils.e("PICTURE_PATH", "" + picturePath);
                    // The chosen image is uploaded at once, and the presenter reports the stored
                    // name back through upImS.
                    infoP.uploadImBidding(FileUtils.getFileByPath(picturePath));
                }
                break;
        }
    }

    @Override
    public void upImS(String fileName) {
        // Overwrites any name loaded from the server, so the next submit uses the new upload.
        imStr = fileName;
        Glide
                .with(getAct())
                .load((Api.CN_BASE_URL + "/static/uploads/auction/" + imStr))
                .thumbnail(0.1f)
                .error(R.mipmap.bidding_add_ic)
                .into(margin_im);
    }

    /**
     * Keeps what follows the last '/' and then what follows the last '\\'. For example,
     * "a/b\\c.jpg" becomes "b\\c.jpg" and then "c.jpg". When a separator is absent, lastIndexOf
     * gives -1 and the string is kept whole, and a null path throws NullPointerException.
     */
    private String getEndPath(String path) {
        String filename = path.substring(path.lastIndexOf("/") + 1);
        return filename.substring(filename.lastIndexOf("\\") + 1);
    }

    @Override
    public void getInfo(UploadMarginBean info) {
        ErrorConnect(false);
        // When the stored "is_succeed" flag is true, the record is not shown and the screen keeps
        // its initial state.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }

        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);

        //保证金凭证
        Glide
                .with(getAct())
                .load((Api.CN_BASE_URL + "/static/uploads/auction/" + getEndPath(info.getExamine_img())))
                .thumbnail(0.1f)
                .error(R.mipmap.bidding_add_ic)
                .into(margin_im);
        // Keeps the existing receipt name, so resubmitting without picking a new picture sends the
        // same image.
        imStr = StringUtils.getEndPath(info.getExamine_img());
        // State -1 (rejected) reopens the form and switches submit to update mode. States 0 (under
        // review) and 1 (approved) lock the form, and any other value leaves the views as they
        // are.
        switch (info.getState()) {
            case -1:
                //不通过
                is_click_ll.setViewOnClick(true);
                submit_btn.setText("重新提交");
                submit_btn.setEnabled(true);
                isAdd = false;
                break;
            case 0:
                //审核中
                is_click_ll.setViewOnClick(false);
                submit_btn.setText("审核中");
                submit_btn.setEnabled(false);
                break;
            case 1:
                //通过
                is_click_ll.setViewOnClick(false);
                submit_btn.setText("审核通过");
                submit_btn.setEnabled(false);
                break;
        }
    }

}
