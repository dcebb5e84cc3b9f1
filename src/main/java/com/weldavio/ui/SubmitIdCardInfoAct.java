/*
 * Collects an identity card photo and submits it together with the name, id, bank number and bank
 * phone passed in the intent extras. Tapping the image opens a picture picker with request code
 * 21. onActivityResult then shows the chosen file and hands it to the presenter for upload, and
 * uploadingImSucceed stores the returned url in id_url. Tapping the bottom button sends all five
 * values to the presenter's confirmBankCheck, so id_url is still null until an upload has reported
 * success.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.SubIdCardInfoP;
import com.weldavio.ui.v.IdCardInfoV;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.ImageUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.picture_select.PictureSelector;

import java.util.List;

/**
 * @名称： 提交身份证信息
 */
public class SubmitIdCardInfoAct extends BaseAct implements IdCardInfoV {

    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;           //确认提交
    @BindView(R.id.submit_image_im)
    ImageView submit_image_im;          //证件图片

    /**
     * All are filled from the intent extras in initUi except id_url, which uploadingImSucceed
     * sets.
     */
    private String name, id, bank_num, bank_phone, id_url;
    /**
     * Created in initUi, which init calls before initData sets any click listener.
     */
    private SubIdCardInfoP infoP;           //图片上传 & 提交信息
    private Bundle bundle;

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return infoP;
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout. act_id_card;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        // The activity is the listener for both views; $Click tells them apart by id.
        submit_image_im.setOnClickListener(this);
        bottom_title_tv.setOnClickListener(this);
    }

    private void initUi() {
        infoP = new SubIdCardInfoP(getAct());

        // getString returns null for any of these keys missing from the extras.
        bundle = this.getIntent().getExtras();
        name = bundle.getString("name");
        id = bundle.getString("id");
        bank_num = bundle.getString("bank_num");
        bank_phone = bundle.getString("bank_phone");

        bottom_title_tv.setText("确认提交");
    }

    /**
     * 初始化 title
     */
    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.id_card_info_photo))
                .setLeftIcoListening(new View.OnClickListener() {      //关闭
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.submit_image_im:
                selectPicture();
                break;
            case R.id.bottom_title_tv:
                // Sends whatever id_url holds at this moment, which is null when no upload has
                // succeeded yet.
                infoP.confirmBankCheck(name, bank_phone, bank_num, id, id_url);
                break;
        }
    }

    /**
     * 选择照片
     */
    public void selectPicture() {
        // getDimension returns pixels as a float, and the cast truncates it, e.g. 770.6 becomes
        // 770.
        int sizeW = (int) getResources().getDimension(R.dimen.dp_280);
        int sizeH = (int) getResources().getDimension(R.dimen.dp_220);

        // Request code 21 must match the case in onActivityResult.
        PictureSelector.create(getAct(), 21)
                .selectPicture(true, sizeW, sizeH, 1, 1);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, leaving the image and id_url unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 21:
                if (data != null) {
                    // The picker returns the file path under the extra key image_Path.
                    String image_path = data.getStringExtra("image_Path");
                    //并没有缩小图片
                    submit_image_im.setImageBitmap(ImageUtils.getBitmap(image_path));

                    //上传图片返回id
                    infoP.uploadIdAuthIm(FileUtils.getFileByPath(image_path));
                }
                break;
        }
    }

    @Override
    public void succeed(List result) {

    }

    @Override
    public void fail(String msg) {
        // Presenter failures are shown as a toast with the given message.
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void uploadingImSucceed(String img_url) {
        // Kept only in memory; a later pick replaces it once that upload succeeds.
        id_url = img_url;
    }

    @Override
    public void setNo_connect(boolean flag) {

    }
}
