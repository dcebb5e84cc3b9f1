/*
 * Builds the screen for composing and publishing a community post: the text may carry @mentions,
 * up to nine images or one video, an optional location, and a card for a shared coal source, coal
 * goods item or logistics entry chosen by the "state" extra. init runs initTitle, then initUi,
 * then initData. That order matters because initUi reads state and calls setRightTitle, and both
 * depend on initTitle having set state and titleBar. Results from the picker, mention and location
 * screens return through onActivityResult and fill the shared fields. setNetIssue later reads
 * those fields, and the InvitIssueDia choice either hands them to the IssueSocialP presenter or
 * forwards them in a Bundle to StickSocialAct. When the presenter reports success, issueSucceed
 * broadcasts a refresh, records release flags and returns to MainActivity.
 */
package com.weldavio.ui.social;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.manager.SelectionManager;
import com.weldavio.R;
import com.weldavio.adapter.SocialSelectImageAda;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalDetailsBean;
import com.weldavio.bean.LocalMedia;
import com.weldavio.bean.LogisticsItemB;
import com.weldavio.bean.PoiAddressBean;
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.StockCoalGoodsDetailsAct;
import com.weldavio.ui.p.IssueSocialP;
import com.weldavio.ui.social.stick.StickSocialAct;
import com.weldavio.ui.v.IssueSocialV;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PermissionUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.dialog.InvitIssueDia;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.mentions_edit.MentionEditText;
import com.weldavio.widget.mentions_edit.model.User;
import com.weldavio.widget.recycler.FullyGridLayoutManager;
import com.weldavio.widget.recycler.GlideLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class IssueSocialAct extends BaseAct implements IssueSocialV {
    @BindView(R.id.content_et)
    MentionEditText content_et;
    @BindView(R.id.share_goods_cop_name_txt)
    TextView share_goods_cop_name_txt;
    @BindView(R.id.share_goods_norm_txt)
    TextView share_goods_norm_txt;
    @BindView(R.id.share_goods_price_txt)
    TextView share_goods_price_txt;
    @BindView(R.id.share_goods_ll)
    LinearLayout share_goods_ll;
    @BindView(R.id.share_cop_name_txt)
    TextView share_cop_name_txt;
    @BindView(R.id.share_norm_txt)
    TextView share_norm_txt;
    @BindView(R.id.share_price_txt)
    TextView share_price_txt;
    @BindView(R.id.share_coal_ll)
    LinearLayout share_coal_ll;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.select_aite_im)
    ImageView select_aite_im;
    @BindView(R.id.select_picture_im)
    ImageView select_picture_im;
    @BindView(R.id.select_video_im)
    ImageView select_video_im;
    @BindView(R.id.share_im)
    ImageView share_im;
    @BindView(R.id.location_ims)
    ImageView location_im;
    @BindView(R.id.share_logistics_ll)
    LinearLayout share_logistics_ll;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.end_tv)
    TextView end_tv;
    @BindView(R.id.f_price_tv)
    TextView f_price_tv;
    @BindView(R.id.location_ll)
    LinearLayout location_ll;
    @BindView(R.id.location_tv)
    TextView location_tv;
    @BindView(R.id.close_location_ll)
    LinearLayout close_location_ll;

    private TitleBar titleBar;
    private IssueSocialP socialP;
    /**
     * 选择的图片
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * 选择的视频
     */
    private ArrayList<LocalMedia> selectVideo = new ArrayList<>();
    /**
     * Selection limit given to the adapter after an image result, so the grid can show up to nine
     * images again after a video result has lowered it to one.
     */
    private int maxSelectNum = 9;
    /**
     * 可选择的图片数量
     */
    private int selectNum = 9;
    private SocialSelectImageAda adapter;
    private static final int REQUEST_SELECT_IMAGES_CODE = 1;
    public static final int RECORD_SYSTEM_VIDEO = 3;
    private static final int REQUEST_SELECT_VIDEO_CODE = 2;
    private ArrayList<String> mImagePaths;
    /**
     * Each chosen mention adds "-" plus the user id, so picking ids 12 and then 34 gives "-12-34".
     */
    private String userStr="" ;//提醒谁看
    private String stasks;//任务标记，为 release 时设置发布标记
    /**
     * Read from the launching intent in initUi and passed unchanged to every publish path; -1 when
     * the extra is absent.
     */
    int sort_id = -1;
    /**
     * province, city, area and address are filled from the location picker result; empty strings
     * mean no location is attached.
     */
    String province = "";
    String city = "";
    String area = "";
    String address = "";
    int share_id = -1;//分享的煤炭或者物流ID

    /**
     * detailsBean is filled only when state is 0 or 1, and itemB only when state is 2.
     */
    CoalDetailsBean detailsBean;
    LogisticsItemB itemB;

    /**
     * 分享类型：0 煤源，1 煤炭商品，2 物流
     */
    int state = -1;
    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_issue_social;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return socialP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //设置为不登录用
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);

        initTitle();
        initUi();
        initData();
    }

    private InvitIssueDia invitIssueDia;

    private void initData() {
        // The watcher does two jobs: it removes a typed '@' character, so mentions are added only
        // through the user picker, and it toggles the publish button with the text length.
        content_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was inserted in this change; pastes and
                // deletions are ignored.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    //获取输入的字符
                    char c = s.toString().charAt(start);
                    //获取当前光标位置
                    int curpos = content_et.getSelectionStart();
                    if (c == '@') {//检测输入的字符是@后删除这个字符
                        //删除这个字符
                        content_et.getText().delete(curpos - 1, curpos);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables publishing, and clearing the field disables it again.
                // Whitespace-only text still enables the button; setNetIssue rejects it later.
                if (s.length() > 0) {
                    setRightTitle(false);
                } else {
                    setRightTitle(true);
                }
            }
        });
    }

    /**
     * disabled == true puts the right title button in the disabled, grey state. false enables it
     * with the red background.
     */
    private void setRightTitle(boolean disabled) {
        TextView tv = titleBar.getTv_title_right();
        tv.setPadding(30, 14, 30, 14);
        tv.setEnabled(!disabled);
        tv.setTextColor(disabled ? getResources().getColor(R.color.font_search) : getResources().getColor(R.color.white));
        tv.setBackgroundResource(disabled ? R.drawable.msg_send_gray_bg : R.drawable.msg_send_red_bg);
    }


    //发布社区动态内容
    private void setNetIssue() {
        // Uses the mention field's formatted sequence rather than the raw text, then trims it, so
        // text made only of spaces counts as empty.
        final String content_str = content_et.getFormatCharSequence().toString().trim();
        if (content_str.equals("")) {
            ToastUtil.showMessage(getAct(), "请填写文本内容");
            return;
        }


        // The dialog is shown only once the text check passes. Its two callbacks each dismiss it
        // after acting.
        invitIssueDia = new InvitIssueDia(IssueSocialAct.this);
        invitIssueDia.show();
        invitIssueDia.setmListener(new InvitIssueDia.Listen() {
            @Override
            public void search() {
                MyApplication.ISREFRESH = true;
                // Images take priority over video: if both lists held items, only the images would
                // be uploaded. With neither, the post is sent with empty media arguments. Only the
                // first video entry is uploaded.
                if (selectList == null || selectList.size() == 0) {
                    if (selectVideo == null || selectVideo.size() == 0) {
                        socialP.issueSocial(content_str, "", "", userStr, sort_id, province, city, area, address, state, share_id);
                    } else {
                        socialP.uploadSocialVideo(FileUtils.getFileByPath(selectVideo.get(0).getPath()), content_str, userStr, sort_id, province, city, area, address, state, share_id);
                    }
                } else {
                    socialP.uploadSocialIm(selectList, content_str, userStr, sort_id, province, city, area, address, state, share_id);
                }
                invitIssueDia.dismiss();
            }

            @Override
            public void topUp() {
                // Sends the same data the direct publish would use to StickSocialAct. "isPo"
                // encodes the media kind: 1 for images, 2 for video, 3 for text only. The media
                // list is added only for 1 and 2.
                Bundle b = new Bundle();
                if (selectList == null || selectList.size() == 0) {
                    if (selectVideo == null || selectVideo.size() == 0) {
                        b.putInt("isPo", 3);
                    } else {
                        b.putInt("isPo", 2);
                        b.putParcelableArrayList("select", selectVideo);
                    }
                } else {
                    b.putInt("isPo", 1);
                    b.putParcelableArrayList("select", selectList);
                }
                b.putString("content_str", content_str);
                b.putString("userStr", userStr);
                b.putInt("sort_id", sort_id);
                b.putString("province", province);
                b.putString("city", city);
                b.putString("area", area);
                b.putString("address", address);
                b.putInt("state", state);
                b.putInt("share_id", share_id);
                b.putString("stasks", stasks);
                b.putString("tag", "issue");
                mStartActivity(StickSocialAct.class, b);

                invitIssueDia.dismiss();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initUi() {
        // sort_id and stasks must be read here so that publish and issueSucceed can see them.
        // stasks equal to "release" changes what issueSucceed writes.
        sort_id = getIntent().getIntExtra("sort_id", -1);
        stasks = getIntent().getStringExtra("stasks");


        select_aite_im.setOnClickListener(this);
        select_picture_im.setOnClickListener(this);
        select_video_im.setOnClickListener(this);
        location_ll.setOnClickListener(this);
        close_location_ll.setOnClickListener(this);


        // The publish button starts disabled because the text field is empty when the screen
        // opens.
        setRightTitle(true);
        initRecycle();

        // state picks which share card is shown and filled. Each branch also sets share_id, which
        // the publish calls send along with state.
        if (state == 0) {
            detailsBean = (CoalDetailsBean) getIntent().getSerializableExtra("bean");
            // For coal sources the id comes from the "id_no" extra (default -1). For logistics it
            // comes from the bean itself.
            share_id = getIntent().getIntExtra("id_no", -1);

            share_coal_ll.setBackgroundColor(getResources().getColor(R.color.bg_x));
            share_coal_ll.setOnClickListener(this::$Click);
            share_coal_ll.setVisibility(View.VISIBLE);

            share_cop_name_txt.setText(detailsBean.getName());
            Glide.with(getAct()).load(detailsBean.getCoal_mine_image()).thumbnail(0.1f).into(share_im);

            String sort = detailsBean.getCoal_variety();
            String name = "";
            // The spec label depends on the coal variety: anthracite shows sulfur with "%S",
            // coking coal shows "G:" and "Y:" values, and any other variety shows energy with
            // "Kcal". For example, anthracite with sulfur 0.5 and norm N renders as "无烟煤 / N /
            // 0.5%S".
            if (sort.equals("无烟煤")) {
                //硫,显示数值+%S
                name = detailsBean.getSulfur_ar() + "%S";
            } else if (sort.equals("炼焦煤")) {
                //结焦指数和黏结层
                name = "G:" + detailsBean.getCaking_index() + " Y:" + detailsBean.getThickness_colloidal_matter_layer();
            } else {
                //热值,显示数值+Kcal
                name = detailsBean.getEnergy_ar() + "Kcal";
            }

            share_norm_txt.setText(sort + " / " + detailsBean.getCoal_norm() + " / " + name);
            // A price of zero or below is shown as negotiable text instead of a number.
            if (detailsBean.getPrice() <= 0) {
                share_price_txt.setText("待议");
            } else {
                share_price_txt.setText(detailsBean.getPrice() + "元/吨");
            }


        } else if (state == 1) {
            detailsBean = (CoalDetailsBean) getIntent().getSerializableExtra("bean");
            share_id = getIntent().getIntExtra("id_no", -1);


            share_goods_ll.setBackgroundColor(getResources().getColor(R.color.bg_x));
            share_goods_ll.setOnClickListener(this::$Click);
            share_goods_ll.setVisibility(View.VISIBLE);


            share_goods_cop_name_txt.setText(detailsBean.getName());
            String sort = detailsBean.getCoal_variety();
            String name = "";
            // Uses the same variety-based label rules as the coal source card above, but writes
            // into the goods card views.
            if (sort.equals("无烟煤")) {
                //硫,显示数值+%S
                name = detailsBean.getSulfur_ar() + "%S";
            } else if (sort.equals("炼焦煤")) {
                //结焦指数和黏结层
                name = "G:" + detailsBean.getCaking_index() + " Y:" + detailsBean.getThickness_colloidal_matter_layer();
            } else {
                //热值,显示数值+Kcal
                name = detailsBean.getEnergy_ar() + "Kcal";
            }
            share_goods_norm_txt.setText(sort + " / " + detailsBean.getCoal_norm() + " / " + name);

            if (detailsBean.getPrice() <= 0) {
                share_goods_price_txt.setText("待议");
            } else {
                share_goods_price_txt.setText(detailsBean.getPrice() + "元/吨");
            }


        } else if (state == 2) {//物流

            itemB = (LogisticsItemB) getIntent().getSerializableExtra("bean");
            share_id = itemB.getId();

            share_logistics_ll.setBackgroundColor(getResources().getColor(R.color.bg_x));
            share_logistics_ll.setOnClickListener(this::$Click);
            share_logistics_ll.setVisibility(View.VISIBLE);

            start_tv.setText(itemB.getCity());
            end_tv.setText(itemB.getRec_city());

            // The price is a double, so string concatenation prints it with a decimal part: 120
            // becomes "120.0元/吨", and exactly 0 shows the negotiable text.
            double price = itemB.getPrice();
            if (price == 0) {
                f_price_tv.setText("面议");
            } else {
                f_price_tv.setText(price + "元/吨");
            }

        }
    }

    private void initRecycle() {
        // Three-column grid for the thumbnails of the selected images or video.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getAct(),
                3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The grid's add tile opens the image picker with the selectNum limit directly. It does
        // not apply the guard used by the picture button and does not clear a selected video.
        adapter = new SocialSelectImageAda(getAct(), new SocialSelectImageAda.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                int size = selectNum;
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(selectNum)//设置最大选择图片数目
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
            }
        });
        // The adapter is handed the selectList object itself. request and the video branch clear
        // and refill lists and then call setList again to refresh the view.
        adapter.setList(selectList);
        recycler.setAdapter(adapter);
    }

    private void initTitle() {

        // state must be set before initUi runs, because initUi branches on it.
        state = getIntent().getIntExtra("state", -1);

        // The presenter is created here and returned by initPresenter.
        socialP = new IssueSocialP(getAct());
        titleBar = new TitleBar(IssueSocialAct.this)
                .isCenterTitleBold(true)
                .setTitleText(getIntent().getStringExtra("title"))
                .setTitleTextLeft(getString(R.string.cancel))
                .setTitleRight("发布")
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right title button publishes; setRightTitle enables it only while
                        // the text field is non-empty.
                        setNetIssue();
                    }
                })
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
            case R.id.select_aite_im://选择用户
                //选择用户
                Bundle b = new Bundle();
                b.putInt("is_follow", 2);
                // Request code 4 returns the chosen User to onActivityResult, which appends the id
                // to userStr and inserts the mention into the text.
                $startActivityForResult(MyFollowAct.class, b, 4);
                break;
            case R.id.select_picture_im://选择图片
                // The picker opens only when selectNum is outside 0..8. At its initial value of 9
                // the check passes; a value from 0 to 8 would skip picking entirely.
                if (selectNum > 0 && selectNum < 9 || selectNum == 0) {
                    break;
                }
                //选择图片时，要删除已选择的视频
                if (selectVideo != null && selectVideo.size() > 0) {
                    SelectionManager.getInstance().removeAll();
                    selectVideo.clear();
                }
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(selectNum)//设置最大选择图片数目
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                break;
            case R.id.select_video_im://选择视频
                // The video picker is gated on the RECORD_AUDIO permission check with request code
                // 0x111. If the check fails, only a toast is shown.
                if (PermissionUtils.checkReadPermission(getAct(), Manifest.permission.RECORD_AUDIO, 0x111)) {
                    // Clears the picker's shared selection so earlier image picks are not carried
                    // into the single-video session.
                    SelectionManager.getInstance().removeAll();
                    ImagePicker.getInstance()
                            .setTitle("选择视频")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(false)//设置是否展示图片
                            .showVideo(true)//设置是否展示视频
                            .setMaxCount(1)//设置最大选择数目
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start(getActivity(), REQUEST_SELECT_VIDEO_CODE);//REQUEST_SELECT_VIDEO_CODE为Intent调用的requestCode


                } else {
                    ToastUtil.showMessage(getAct(), "请打开麦克风权限");
                }
                break;
            case R.id.location_ll:
                // Request code 300 returns a PoiAddressBean under "place" to onActivityResult.
                $startActivityForResult(SelectLocationAct.class, 300);
                break;
            case R.id.close_location_ll:
                location_im.setImageResource(R.mipmap.social_location_gray_ic);
                location_tv.setText(getString(R.string.location_on));
                close_location_ll.setVisibility(View.GONE);
                province = "";

                break;
            case R.id.share_coal_ll:
                b = new Bundle();

                // The stock coal detail screen receives the id as a String, while the goods detail
                // screen below receives it as an int.
                b.putString("id_no", String.valueOf(share_id));
                b.putBoolean("isCoalX", false);
                mStartActivity(StockCoalGoodsDetailsAct.class, b);
                break;
            case R.id.share_goods_ll:
                b = new Bundle();
                b.putInt("id_no", share_id);
                mStartActivity(CoalGoodsDetailsAct.class, b);
                break;
        }
    }


    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void succeed(List t) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are 1 for images, 2 for video, 4 for a mentioned user and 300 for a
        // location. Each is handled only when the result is RESULT_OK.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            request(data);
        }

        if (requestCode == 300 && resultCode == RESULT_OK) {
            // The location text shows city followed by the detailed address. The close row appears
            // so the location can be removed again.
            PoiAddressBean bean = (PoiAddressBean) data.getExtras().getSerializable("place");

            province = bean.getProvince();
            city = bean.getCity();
            area = bean.getDistrict();
            address = bean.getDetailAddress();

            location_im.setImageResource(R.mipmap.social_location_ic);
            location_tv.setText(city + address);
            close_location_ll.setVisibility(View.VISIBLE);


        }
        if (requestCode == 4 && resultCode == RESULT_OK) {
            User user = (User) data.getExtras().getSerializable("user");
            Log.e("用户名：：：", user.toString());
            // Appends rather than replaces, so mentioning the same user twice records the id
            // twice.
            userStr = userStr + "-" + user.getUserId();
            content_et.insert(user);
        }


        if (requestCode == REQUEST_SELECT_VIDEO_CODE && resultCode == RESULT_OK) {
            if (mImagePaths != null) {
                mImagePaths.clear();
            }
            // A video result clears both lists, so the post carries either images or video, never
            // both. The adapter limit drops to 1.
            mImagePaths = data.getStringArrayListExtra("selectItems");
            selectVideo.clear();
            selectList.clear();
            for (int i = 0; i < mImagePaths.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(mImagePaths.get(i));
                selectVideo.add(localMedia);
            }
            //通知图片列表适配器更新视图
            adapter.setSelectMax(1);
            adapter.setList(selectVideo);
        }
    }

    private void request(Intent data) {
        // The picker returns the full selection each time, so the list is rebuilt from scratch
        // rather than appended to. Selected videos are not cleared on this path.
        selectList.clear();
        mImagePaths = data.getStringArrayListExtra("selectItems");
        for (int i = 0; i < mImagePaths.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(mImagePaths.get(i));
            selectList.add(localMedia);
        }
        //通知图片列表适配器更新视图
        adapter.setSelectMax(maxSelectNum);
        adapter.setList(selectList);
    }

    @Override
    protected void onDestroy() {
        // The picker's SelectionManager is cleared on exit so its selection does not carry into
        // the next session.
        SelectionManager.getInstance().removeAll();
        super.onDestroy();
    }

    @Override
    public void net_fail(int id) {

    }

    @Override
    public void issueSucceed(String msg) {
        // Broadcasts the message under the "post_refresh" tag and closes SocialAct before
        // returning to the main screen.
        EventBus.getDefault().post(msg, "post_refresh");
        ToastUtil.showMessage(getAct(), msg);
        ActManager.getInstance().finish(SocialAct.class);

        // Flags are stored in a preferences file named after the stored user id, for example "57",
        // or "0" when none is saved. commit writes synchronously before MainActivity starts.
        if (getSharedPreferences(PStoreUtils.getInt(this, "user_id", 0) + "", MODE_PRIVATE)
                .getBoolean("doRelease", false)) {


            SharedPreferences userPrefs = getSharedPreferences(PStoreUtils.getInt(this, "user_id", 0)
                    + "", MODE_PRIVATE);
            SharedPreferences.Editor edit = userPrefs.edit();
            edit.putBoolean("release", true);
            edit.commit();
        }


        // A "release" task sets the same flag a second time. Both branches then open MainActivity
        // and close this screen.
        if ("release".equals(stasks)) {

            SharedPreferences userPrefs = getSharedPreferences(PStoreUtils.getInt(this, "user_id", 0)
                    + "", MODE_PRIVATE);
            SharedPreferences.Editor edit = userPrefs.edit();
            edit.putBoolean("release", true);
            edit.commit();

            mStartActivity(MainActivity.class);
            finish();
        } else {
            mStartActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean isConnect) {

    }
}
