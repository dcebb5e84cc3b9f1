/*
 * Runs the company certification screen: it loads the user's existing certification record through
 * the presenter, shows its review state, and lets the user pick a role, photograph the business
 * license and submit name, address, image and role. The license photo goes through the OCR camera
 * and business-license recognition, which fill in form fields, and the image is uploaded at once.
 * The upload result comes back through pathFile. The shared fields path, company_role, bean and
 * hasGotToken carry state between these callbacks. init must create the presenter before the other
 * setup steps, because initData already calls it, and the camera is only opened once an OCR token
 * has been obtained.
 */
package com.weldavio.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.BusinessLicenseB;
import com.weldavio.bean.CompanyAuthBean;
import com.weldavio.bean.PlaceBean;
import com.weldavio.bean.PlaceJsonBean;
import com.weldavio.ui.p.CompanyAuthP;
import com.weldavio.ui.setting.DealersAuthAct;
import com.weldavio.ui.v.CompanyAuthV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.FileUtil;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.ImageUtils;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PermissionUtils;
import com.weldavio.utils.PlaceUtils;
import com.weldavio.utils.RecognizeService;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.PhotoUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAuthAct extends BaseAct implements CompanyAuthV {

    /**
     * Presenter for fetching, uploading and submitting; its results come back through succeed,
     * fail, net_fail, succeedMsg and pathFile.
     */
    private CompanyAuthP authP;
    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;
    @BindView(R.id.company_name_et)
    EditText company_name_et;
    @BindView(R.id.city_ll)
    LinearLayout city_ll;
    @BindView(R.id.license_img)
    ImageView license_img;
    @BindView(R.id.address_et)
    EditText address_et;
    @BindView(R.id.show_all)
    ViewOnClickLinearLayout show_all;
    @BindView(R.id.auth_id_tv)
    TextView auth_id_tv;

    private PlaceBean placeBean = new PlaceBean();
    TitleBar titleBar;
    private PhotoUtils photoUtils;
    /**
     * Image value sent on submit: the bare file name in succeed, the name returned by the upload
     * in pathFile, or the local absolute file after an OCR capture until pathFile replaces it.
     */
    private String path;
    private PlaceUtils dialogUtils;
    /**
     * Set only by the picker message in dialogHandler and submitted as-is, so it stays null until
     * the user picks a role; succeed writes a local of the same name, not this field.
     */
    private String company_role;
    private Thread thread;
    //OCR的token是否已获取
    private boolean hasGotToken = false;
    /**
     * Request code for the OCR camera; it is kept apart from codes 2, 3 and 4, which
     * onActivityResult hands to PhotoUtils.
     */
    private static final int REQUEST_CODE_BUSINESS_LICENSE = 123;
    /**
     * Latest record from succeed; read by showReviewStatus, setClickData, the DealersAuthAct extra
     * and onResume.
     */
    private CompanyAuthBean bean;

    @Override
    public void setNoConnectRefresh() {
        // Retry after the no-connection state just fetches the record again.
        authP.getCompanyAuth();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_company_authentication;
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
        return authP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        authP = new CompanyAuthP(getAct());
        initTitle();
        initAccessToken();
        initAccessTokenWithAkSk();
        initUi();
        initData();
    }

    private void initData() {
        // PlaceUtils is given dialogHandler, so a picker selection arrives back as message what 1.
        dialogUtils = new PlaceUtils(getAct(), dialogHandler);
        if (thread == null) {//如果已创建就不再重新创建子线程了
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each option pairs a display label with a role code; the codes are the same
                    // ones succeed switches on.
                    ArrayList<PlaceJsonBean> options1Items = new ArrayList<>();
                    options1Items.add(new PlaceJsonBean("煤矿", "mk_user"));
                    options1Items.add(new PlaceJsonBean("信息部", "xxb_user"));
                    options1Items.add(new PlaceJsonBean("其他（发运户/洗煤厂/贸易/经营/电力/ 冶金/化工/建材企）", "other_user"));
                    dialogUtils.setOptions1Items(options1Items);
                }
            });
            thread.start();
        }
        // Runs without waiting for the option thread, so the record fetch and the picker setup
        // proceed independently.
        authP.getCompanyAuth();
    }

    private void initUi() {
        // Either callback shows the picked image in license_img and uploads it; the server's
        // stored name later arrives in pathFile.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                // Turns the content Uri into a file path so the same bitmap and upload helpers as
                // onPhotoPath can be used.
                String realFilePathFromUri = FileUtils.getFilePathByUri(getAct(), uri);
                license_img.setImageBitmap(ImageUtils.getBitmap(realFilePathFromUri));
                Log.e("我走了这里：：","1111");
                authP.uploadAuthImage(FileUtils.getFileByPath(realFilePathFromUri));
            }

            @Override
            public void onPhotoCancel() {

            }

            @Override
            public void onPhotoPath(String path) {
                Log.e("我走了这里面：：；","222222");
                license_img.setImageBitmap(ImageUtils.getBitmap(path));
                authP.uploadAuthImage(FileUtils.getFileByPath(path));
            }
        }, false);
        // $Click has no case for city_ll, so clicking it has no visible effect.
        city_ll.setOnClickListener(this);
        license_img.setOnClickListener(this);
        bottom_title_tv.setOnClickListener(this);
        auth_id_tv.setOnClickListener(this);
        bottom_title_tv.setText("提交资料");
    }

    private void initTitle() {
        titleBar = new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("企业认证")
                .setTitleTextLeft("返回")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.bottom_title_tv:
                // Submits the trimmed name and address with the current path and company_role,
                // whichever of their sources set them last.
                authP.setCompanyAuth(company_name_et.getText().toString().trim(),address_et.getText().toString().trim(), path, company_role);
                break;
            case R.id.license_img:
                // 动态请求相机和储存权限
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
                // Request code 2 is used for the permission prompt; a grant goes to
                // onRequestPermissionsResult, and the camera only opens on a later tap.
                if (PermissionUtils.checkPermissionSecond(getActivity(), 2, permissions)) {
                    selectPicture();
                } else {
                    showMsg("未获得权限");
                }
                break;
            case R.id.auth_id_tv:
                // The chosen option comes back through dialogHandler, not as a return value.
                dialogUtils.showPickerViewOne();
                break;
        }
    }

    /**
     * 判断token是否获取成功
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * 调用摄像头拍照选择图片
     */
    public void selectPicture() {
        // Without a token the method only shows the toast from checkTokenStatus and returns.
        if (!checkTokenStatus()) {
            return;
        }
        Intent intent = new Intent(getAct(), CameraActivity.class);
        // The camera writes to the file from FileUtil.getSaveFile; onActivityResult reads that
        // same file back for recognition.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType",
                "general");
        startActivityForResult(intent, REQUEST_CODE_BUSINESS_LICENSE);
    }

    /**
     * 用ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // Second way to get a token, using an API key and secret; it runs alongside
        // initAccessToken, and either success opens the camera path.
        OCR.getInstance(getAct()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                LogUtils.i("AK，SK方式获取token失败" + error.getMessage());
                showMsg("AK，SK方式获取token失败");
            }
        }, getApplicationContext(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance(this).release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked; a grant retries the license-file token
        // request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            ToastUtil.showMessage(getApplicationContext(), "请允许读取电话的状态权限", Toast.LENGTH_LONG);
        }
    }

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        // Token request that uses the license file bundled with the app; a failure only shows a
        // message.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                showMsg("licence方式获取token失败");
            }
        }, getApplicationContext());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void succeed(List list) {
        // If the stored is_succeed flag is true, the whole result is ignored and the form keeps
        // its current contents.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false))
            return;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // Only the first element is used; an empty list throws IndexOutOfBoundsException here.
        bean = (CompanyAuthBean) list.get(0);
        //绑定“省-市-区”数据
        placeBean.setRec_province(bean.getProvince());
        placeBean.setRec_city(bean.getCity());
        placeBean.setRec_area(bean.getArea());
        //绑定上传后的图片
        String imgPath = Api.CN_BASE_URL + bean.getFile_name();
        path = getEndPath(bean.getFile_name());  //set一个相对路径用于提交数据
        //绑定身份
        String company_role = bean.getCompany_role();
        // "normal" and "other_user" both show 其他, and any other code leaves the text unchanged; a
        // null role throws NullPointerException in a switch on a String.
        switch (company_role) {
            case "normal":
                auth_id_tv.setText("其他");
                break;
            case "mk_user":
                auth_id_tv.setText("煤矿");
                break;
            case "xxb_user":
                auth_id_tv.setText("信息部");
                break;
            case "other_user":
                auth_id_tv.setText("其他");
                break;
        }
        LogUtils.i("=====", imgPath);
        // Glide shows a thumbnail at 10% size while the full image loads.
        Glide.with(getAct()).load(imgPath).thumbnail(0.1f).into(license_img);
        showReviewStatus(bean.getReview_status());
    }

    /**
     * 截取路径中的文件名用于提交服务器
     */
    private String getEndPath(String file_name) {
        // Keeps the text after the last '/' and then after the last '\\', so
        // "/static/uploads/company_auth/a.jpg" gives "a.jpg"; with no separator, lastIndexOf
        // returns -1, +1 makes 0, and the whole string is kept.
        String name = file_name.substring(file_name.lastIndexOf("/") + 1);
        return name.substring(name.lastIndexOf("\\") + 1);
    }

    @SuppressLint("SetTextI18n")
    private void showReviewStatus(int reviewStatus) {
        if (reviewStatus == 0) {
            setClickData("审核中");
            return;
        } else if (reviewStatus == 2) {
            setClickData("审核中");
            return;
        } else if (reviewStatus == 1) {//审核通过跳转
            setClickData("审核通过");
            titleBar.setTitleRight("认证自营");
            titleBar.getTv_title_right().setTextColor(getResources().getColor(R.color.blue_bg));
            titleBar.setRightIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With ISPOINTS false, the next onResume skips its refresh and sets the flag
                    // back to true.
                    Api.ISPOINTS = false;
                    Intent intent = new Intent(getAct(), DealersAuthAct.class);
                    intent.putExtra("data", bean);
                    startActivity(intent);
                }
            });
        } else if (reviewStatus == -1) {
            ToastUtil.showMessage(getAct(), "审核不通过");
            bottom_title_tv.setText("重新提交");
            bottom_title_tv.setBackgroundColor(getResources().getColor(R.color.font_pink));
            address_et.setText(bean.getProvince()+bean.getCity()+bean.getArea());
            // Each call to setText replaces the previous text, so the address field ends up
            // holding bean's address.
            address_et.setText(bean.getAddress());
            company_name_et.setText(bean.getName());
            return;
        } else {
            bottom_title_tv.setText("提交");
            bottom_title_tv.setBackgroundColor(getResources().getColor(R.color.font_pink));
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommKey.checkLogin(getAct())) {
            if (Api.ISPOINTS) {
                if (bean != null)
                    if (bean.getReview_status() == 1)
                        authP.getCompanyAuth();
            } else
                Api.ISPOINTS = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void setClickData(String str) {
        show_all.setViewOnClick(false);
        bottom_title_tv.setEnabled(false);
        bottom_title_tv.setText(str);
        bottom_title_tv.setBackgroundColor(getResources().getColor(R.color.pro_bg));
        address_et.setText(bean.getAddress());
        company_name_et.setText(bean.getName());
    }

    @Override
    public void fail(String msg) {
        // A server-side failure hides the no-connection state and shows the message; net_fail
        // instead shows it, and setNoConnectRefresh retries.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including results for PhotoUtils' codes, is dropped here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_BUSINESS_LICENSE && resultCode == Activity.RESULT_OK) {
            // Recognizes the license in the file the OCR camera wrote.
            RecognizeService.recBusinessLicense(this,
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Whatever the recognition outcome, the captured file is shown and
                                // uploaded, and path holds its local path until pathFile replaces
                                // it.
                                path = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                                license_img.setImageBitmap(ImageUtils.getBitmap(path));
                                Log.e("上传图片：：：企业", path);
                                authP.uploadAuthImage(FileUtils.getFileByPath(path));
                                // Fields are parsed only when resid is not 282103.
                                if (!String.valueOf(jsonObject.get("resid")).equals("282103")) {
                                    LogUtils.i("REQUEST_CODE_BUSINESS_LICENSE", result);
                                    BusinessLicenseB businessLicenseB = new Gson().fromJson(result, BusinessLicenseB.class);
                                    // The company name is filled when it is not 无; the address is
                                    // looked at only when the name is 无.
                                    if (!businessLicenseB.getWords_result().getCompanyName().getWords().equals("无")) {
                                        company_name_et.setText(businessLicenseB.getWords_result().getCompanyName().getWords());
                                    } else if (!businessLicenseB.getWords_result().getAddress().getWords().equals("无")) {
                                        address_et.setText(businessLicenseB.getWords_result().getAddress().getWords());
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            return;
        } else if (requestCode == 2 || requestCode == 3 || requestCode == 4) {
            if (photoUtils != null) {
                photoUtils.onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void add_place(PlaceBean bean) {
        // Joins province, city and area into one address string with no separators.
        address_et.setText(bean.getRec_province() + bean.getRec_city() + bean.getRec_area());
    }

    @Override
    public void succeedMsg(String msg) {
        // After a successful submit, the record is fetched again so the new review status is
        // shown.
        ToastUtil.showMessage(getAct(), msg);
        authP.getCompanyAuth();
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void pathFile(String obj) {
        // The server returns only the stored file name; the display URL is built under the
        // company_auth uploads folder, and path keeps the bare name for submit.
        String imgPath = Api.CN_BASE_URL + "/static/uploads/company_auth/" + obj;
        Glide.with(getAct()).load(imgPath).thumbnail(0.1f).into(license_img);
        path = obj;
    }

    @SuppressLint("HandlerLeak")
    private Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://选择器1
                    Bundle bundle = msg.getData();
                    auth_id_tv.setText(bundle.getString("opt1tx"));
                    company_role = bundle.getString("opt1other");
                    break;
            }
        }
    };

}
