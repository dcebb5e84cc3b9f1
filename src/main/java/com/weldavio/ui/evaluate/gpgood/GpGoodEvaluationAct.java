/*
 * Screen for writing a product review. It shows the item's name, specification and index from the
 * launching Intent, and collects text, a 1–5 star rating, an anonymity flag and either pictures or
 * one video. Taps on the stars, the anonymity row and the media buttons all go to onViewClicked,
 * which updates selectXing, anonymity and the picker state. Picker results come back through
 * onActivityResult, which fills selectList or selectVideo, hands that list to the one shared
 * adapter and hides the add buttons. The title bar's right text runs setNetIssue, which validates
 * the input and makes one of four presenter calls; a nonzero code passed to net_fail opens a
 * dialog offering two ways to leave the screen.
 */
package com.weldavio.ui.evaluate.gpgood;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.manager.SelectionManager;
import com.weldavio.R;
import com.weldavio.adapter.GpGdEvaluationImgAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.LocalMedia;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.mine.evaluate.EvaluateAct;
import com.weldavio.ui.p.GpGoodsEvaluateP;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.PermissionUtils;
import com.weldavio.utils.SpaceItemDecoration;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.WaybillEvayesDia;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.mentions_edit.MentionEditText;
import com.weldavio.widget.recycler.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class GpGoodEvaluationAct extends BaseAct implements BaseView {
    @BindView(R.id.tv_coal_mine)
    TextView tvCoalMine;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_index)
    TextView tvIndex;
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
    @BindView(R.id.content_et)
    MentionEditText contentEt;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.connect_fl)
    LinearLayout connectFl;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    private GpGdEvaluationImgAda adapter;
    /**
     * Current star rating: 0 means none is chosen yet and blocks submission, and star taps set it
     * to 1 through 5.
     */
    private int selectXing = 0;

    private String name;
    private String specification;
    private String index;
    private int id;
    private boolean isAnonymity = false;//不显示昵称
    private String type;//评价类型，为 group_p 时调用 getGpEvaluate
    /**
     * 匿名选项，选中为1，未选中为0
     */
    private int anonymity = 0;
    /**
     * 可选照片的最大数量
     */
    private int selectNum = 9;
    /**
     * Pictures from the last image pick; whenever this is non-empty, setNetIssue uploads these and
     * ignores any video.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Video entries from the last video pick, which is capped at one; only the first element's
     * path is uploaded.
     */
    private ArrayList<LocalMedia> selectVideo = new ArrayList<>();
    public static final int RECORD_SYSTEM_VIDEO = 0x003;
    /**
     * 选择图片和视频界面的请求码
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private static final int REQUEST_SELECT_VIDEO_CODE = 0x02;
    /**
     * Paths from the latest picker result, read from the "selectItems" extra and replaced on every
     * pick.
     */
    private ArrayList<String> mImagePaths;
    private GpGoodsEvaluateP gpGoodsEvaluateP;
    /**
     * Cap handed to the adapter after an image pick; a video pick lowers the adapter's cap to 1
     * instead.
     */
    private int maxSelectNum = 9;


    @Override
    protected int getLayout() {
        return R.layout.activity_gp_good_evaluation;
    }

    /**
     * Hands the base class the presenter field, which is only assigned in init.
     */
    @Override
    protected BasePresenter initPresenter() {
        return gpGoodsEvaluateP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        gpGoodsEvaluateP = new GpGoodsEvaluateP(getAct());
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // Expects the launching Intent to carry extras with name, id, index, specification and
        // type; an absent id reads as 0.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        id = bundle.getInt("id");
        index = bundle.getString("index");
        specification = bundle.getString("specification");
        type = bundle.getString("type");
        tvIndex.setText(index);
        tvCoalMine.setText(name);
        tvSpecification.setText(specification);
        initTitle();
        initEdit();
        initRecycle();
    }

    /**
     * 获取网络数据提交事件
     */
    private void setNetIssue() {
        // Uses the formatted text from MentionEditText, trimmed, so input of only spaces counts as
        // empty and is rejected.
        String contentstr = contentEt.getFormatCharSequence().toString().trim();
        if (contentstr.equals("")) {
            ToastUtil.showMessage(getAct(), "请填写文本内容");
            return;
        }
        if (selectXing == 0) {
            ToastUtil.showMessage(getAct(), "请给商品评分");
            return;
        }
        // Pictures take priority over video: the video branch runs only when selectList is empty,
        // and the text-only call only when both lists are empty. For example, two pictures plus a
        // video upload only the two pictures.
        if (selectList == null || selectList.size() == 0) {
            if (selectVideo == null || selectVideo.size() == 0) {
                // "group_p" selects getGpEvaluate. Any other value goes to getGoodsEvaluate, and a null
                // type throws here.
                if (type.equals("group_p")) {
                    gpGoodsEvaluateP.getGpEvaluate(id, contentstr, selectXing, "", "", "", anonymity);
                } else {
                    gpGoodsEvaluateP.getGoodsEvaluate(id, contentstr, selectXing, "", "", "", anonymity);
                }
            } else {
                Log.e("上传视频", "11111111111");
                // Only the first video's path is turned into a File; type is passed on unchanged.
                gpGoodsEvaluateP.uploadSocialVideo(FileUtils.getFileByPath(selectVideo.get(0).getPath()), id,
                        contentstr, selectXing, anonymity, type);
            }
        } else {
            gpGoodsEvaluateP.uploadSocialIm(selectList, id, contentstr, selectXing, anonymity, type);
        }
    }

    /**
     * 评论输入框中手动输入的“@”会被删除
     */
    private void initEdit() {
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means a single character was inserted at start, so charAt(start) is
                // that character; a paste of several characters is not checked.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char c = s.toString().charAt(start);
                    if (c == '@') {//输入“@”时将其删除
                        int selectionStart = contentEt.getSelectionStart();
                        // Deletes the character just before the cursor, which is the inserted '@'
                        // when the cursor sits right after it; for example, typing '@' after "ab"
                        // gives start 2 and cursor 3, and removes the range 2 to 3.
                        contentEt.getText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        TitleBar bar = new TitleBar(GpGoodEvaluationAct.this);
        // The right title text submits through setNetIssue; the left back icon closes the screen,
        // and nothing entered is kept.
        bar.setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true)
                .setTitleText(getString(R.string.evaluate))
                .setTitleRight(getString(R.string.issue))
                .setRightTextColor(getResources().getColor(R.color.sign_count))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setNetIssue();
                    }
                }).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick({R.id.iv_grade_one, R.id.iv_grade_two, R.id.iv_grade_three, R.id.iv_grade_fore, R.id.iv_grade_five, R.id.rl_select,
            R.id.iv_picture, R.id.iv_video})
    public void onViewClicked(View view) {
        // Star ids map to ratings 1 to 5; each tap sets the rating outright, so tapping a lower
        // star lowers it.
        switch (view.getId()) {
            case R.id.iv_grade_one:
                selectXing = 1;
                initXing(selectXing);
                break;
            case R.id.iv_grade_two:
                selectXing = 2;
                initXing(selectXing);
                break;
            case R.id.iv_grade_three:
                selectXing = 3;
                initXing(selectXing);
                break;
            case R.id.iv_grade_fore:
                selectXing = 4;
                initXing(selectXing);
                break;
            case R.id.iv_grade_five:
                selectXing = 5;
                initXing(selectXing);
                break;
            case R.id.rl_select:
                // Toggles between 0 and 1, keeping anonymity, isAnonymity and the checkbox icon in
                // step.
                if (isAnonymity) {
                    anonymity = 0;
                    ivSelect.setImageResource(R.mipmap.coupon_wei);
                    isAnonymity = false;
                } else {
                    ivSelect.setImageResource(R.mipmap.coupon_yes);
                    anonymity = 1;
                    isAnonymity = true;
                }
                break;
            case R.id.iv_picture:
                // With selectNum at 9, which this class never changes, the test is true and the
                // picker opens.
                if ((selectNum <= 0 || selectNum >= 9) && selectNum != 0) {
                    // Pictures and a video are exclusive: starting a picture pick drops any chosen
                    // video and clears the picker's shared selection.
                    if (selectVideo != null && selectVideo.size() > 0) {
                        SelectionManager.getInstance().removeAll();
                        selectVideo.clear();
                    }
                    ImagePicker.getInstance()
                            .setTitle("选择图片")
                            .showCamera(true)
                            .showImage(true)
                            .showVideo(false)
                            .setMaxCount(selectNum)
                            .setImageLoader(new GlideLoader())
                            .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);//自定义图片加载器
                }
                break;
            case R.id.iv_video:
                // The video picker opens only when PermissionUtils reports the microphone
                // permission as held, with 273 given as its request code; otherwise a toast asks
                // the user to grant it.
                if (PermissionUtils.checkReadPermission(getAct(), Manifest.permission.RECORD_AUDIO, 273)) {
                    // Clears the shared selection so that earlier picks are not carried into the
                    // single-video picker.
                    SelectionManager.getInstance().removeAll();
                    ImagePicker.getInstance()
                            .setTitle("选择视频")
                            .showCamera(true)
                            .showImage(false)
                            .showVideo(true)
                            .setMaxCount(1)
                            .setImageLoader(new GlideLoader())
                            .start(getActivity(), REQUEST_SELECT_VIDEO_CODE);
                } else {
                    ToastUtil.showMessage(getAct(), "请打开麦克风权限");
                }
                break;
        }
    }

    /**
     * 初始化星星
     */
    private void initXing(int i) {
        // Lights the first i stars and dims the rest; for example, i = 3 lights stars one to three
        // and dims four and five. Values outside 0 to 5 change nothing.
        if (i == 0) {
            ivGradeOne.setImageResource(R.mipmap.xingxing_no);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (i == 1) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing_no);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (i == 2) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing_no);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (i == 3) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing_no);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (i == 4) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing_no);
        } else if (i == 5) {
            ivGradeOne.setImageResource(R.mipmap.xingxing);
            ivGradeTwo.setImageResource(R.mipmap.xingxing);
            ivGradeThree.setImageResource(R.mipmap.xingxing);
            ivGradeFore.setImageResource(R.mipmap.xingxing);
            ivGradeFive.setImageResource(R.mipmap.xingxing);
        }
    }


    /**
     * 初始化图片选取器
     */
    private void initRecycle() {
        // Horizontal thumbnail strip, shared by picture and video previews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAct());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.addItemDecoration(new SpaceItemDecoration(25, 0));
        recycler.setLayoutManager(layoutManager);
        // The adapter's add tile reopens the image picker with the same settings as the picture
        // button.
        adapter = new GpGdEvaluationImgAda(getAct(), new GpGdEvaluationImgAda.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setMaxCount(selectNum)
                        .setImageLoader(new GlideLoader())
                        .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);//自定义图片加载器
            }
        });
        // The adapter starts on selectList; onActivityResult later switches it to selectVideo and
        // back.
        adapter.setList(selectList);
        recycler.setAdapter(adapter);
        adapter.setOnDels(new GpGdEvaluationImgAda.onDel() {
            @Override
            public void onDel(int remaining) {
                // remaining is the item count left after a deletion. At zero the strip hides and
                // the picture and video buttons return; otherwise the strip stays and the buttons
                // stay hidden.
                if (remaining == 0) {
                    ivVideo.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                    ivPicture.setVisibility(View.VISIBLE);
                } else {
                    ivVideo.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    ivPicture.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches require RESULT_OK, so a cancelled picker leaves the current selection and
        // layout as they were.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ivVideo.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            ivPicture.setVisibility(View.GONE);
            onImagePicked(data);
        }
        if (requestCode == REQUEST_SELECT_VIDEO_CODE && resultCode == RESULT_OK) {
            // Empties the previous result list before the new one replaces the field.
            if (mImagePaths != null) {
                mImagePaths.clear();
            }
            ivVideo.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            ivPicture.setVisibility(View.GONE);
            mImagePaths = data.getStringArrayListExtra("selectItems");
            selectVideo.clear();
            for (int i = 0; i < mImagePaths.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(mImagePaths.get(i));
                selectVideo.add(localMedia);
            }
            // Caps the adapter at one item and points it at selectVideo, so the strip shows the
            // video instead of pictures.
            adapter.setSelectMax(1);
            adapter.setList(selectVideo);
        }
    }

    /**
     * 选取图片的集合
     */
    private void onImagePicked(Intent data) {
        // selectList ends up holding exactly the paths this pick returned, in their returned
        // order.
        selectList.clear();
        mImagePaths = data.getStringArrayListExtra("selectItems");
        for (int i = 0; i < mImagePaths.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(mImagePaths.get(i));
            selectList.add(localMedia);
        }
        // Restores the cap to maxSelectNum, which a video pick may have lowered to 1, and points
        // the adapter back at selectList.
        adapter.setSelectMax(maxSelectNum);
        adapter.setList(selectList);
    }


    @Override
    protected void onDestroy() {
        // Empties the picker's shared selection before the Activity goes away, so a later pick
        // starts with nothing selected.
        SelectionManager.getInstance().removeAll();
        super.onDestroy();
    }

    @Override
    public void $Click(View v) {

    }

    /**
     * Returns this Activity, which serves as both the context and, through getView, the BaseView
     * for the base class.
     */
    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void setNo_connect(boolean is) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    /**
     * Dialog with two exits, both of which dismiss it and finish this screen: search goes to
     * MainActivity, and topUp opens EvaluateAct.
     */
    private void initDia() {
        final WaybillEvayesDia evaluatedDia = new WaybillEvayesDia(this);
        evaluatedDia.show();
        evaluatedDia.setmListener(new WaybillEvayesDia.Listen() {
            @Override
            public void search() {
                mStartActivity(MainActivity.class);
                evaluatedDia.dismiss();
                finish();
            }

            @Override
            public void topUp() {
                Bundle bundle = new Bundle();
                // Forwards the type this screen was started with on to EvaluateAct.
                bundle.putString("type", type);
                mStartActivity(EvaluateAct.class, bundle);
                evaluatedDia.dismiss();
                finish();
            }
        });

    }


    @Override
    public void fail(String failReport) {

    }

    @Override
    public void net_fail(int code) {
        // Code 0 is ignored. Any other value sets Api.ISPOINTS and shows the follow-up dialog.
        if (code != 0) {
            Api.ISPOINTS = true;
            initDia();
        }
    }
}
