/*
 * Shows the screen where a social post is pinned to the top for a chosen number of days, paid from
 * the user's coin balance. The "tag" extra picks the mode: "issue" carries a post that has not
 * been published yet, with its text, media and location, and "mine" carries an existing post by
 * id. The presenter reports the balance through getWalletMine, and each option tap in the list
 * updates the price. The resulting pay-button label then decides whether a tap publishes or pins
 * the post or opens the top-up screen.
 */
package com.weldavio.ui.social.stick;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.weldavio.R;
import com.weldavio.adapter.StickSociaAda;
import com.weldavio.base.ActManager;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.LocalMedia;
import com.weldavio.bean.PointsTasksBean;
import com.weldavio.ui.MainActivity;
import com.weldavio.ui.mine.wallet.WalletTopUpAct;
import com.weldavio.ui.p.StickIssueSocialP;
import com.weldavio.ui.social.SocialAct;
import com.weldavio.ui.v.StickLssueSocialV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class StickSocialAct extends BaseAct implements StickLssueSocialV {

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rlv_stick)
    RecyclerView rlvStick;
    private StickIssueSocialP stickIssueSocialP;
    private TitleBar titleBar;
    private String content_str;
    private int sort_id;
    private String province;
    private String city;
    private String area;
    private String address;
    private int state;
    /**
     * Media kind of an "issue" post: 1 means images in selectList, 2 means a video in selectVideo,
     * 3 means text only.
     */
    private int isPo;
    private ArrayList<LocalMedia> selectList;
    private ArrayList<LocalMedia> selectVideo;
    private String userStr;
    private int share_id;
    private String stasks;
    /**
     * Price and day count of the selected option; the defaults match the first option in initAdd,
     * so they are valid before any tap.
     */
    private int moneyMei = 300;
    private int days = 3;
    private StickSociaAda stickSociaAda;
    private ArrayList<PointsTasksBean> list;
    /**
     * Balance last reported by getWalletMine; it stays 0 until that callback stores a value.
     */
    private int mineMei;
    /**
     * Mode from the launch extras; initContent, initTitle, setNetIssue callers and onViewClicked
     * all branch on it.
     */
    private String tag;
    private int id;
    private String image;
    /**
     * For "mine" posts: 0 means no image and 1 means an image loaded from a server-relative path.
     */
    private int code;
    private String main_body;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void $Click(View view) {
    }


    @Override
    protected BasePresenter initPresenter() {
        return stickIssueSocialP;
    }


    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {
        stickIssueSocialP.getPoiIntegralAmount();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_stick_social;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: initContent sets tag, which initTitle reads, and initAdd builds list
        // before initRlv hands it to the adapter.
        stickIssueSocialP = new StickIssueSocialP(getAct());
        initContent();
        initTitle();
        initAdd();
        initRlv();
    }

    /***
     * 内容
     */

    private void initContent() {
        // The extras and the "tag" string must be present, or the getString or equals calls below
        // throw.
        Bundle bundle = getIntent().getExtras();
        tag = bundle.getString("tag");
        if (tag.equals("issue")) {
            isPo = bundle.getInt("isPo");
            if (isPo == 1) {
                selectList = bundle.getParcelableArrayList("select");
            } else if (isPo == 2) {
                selectVideo = bundle.getParcelableArrayList("select");
            }
            content_str = bundle.getString("content_str");
            userStr = bundle.getString("userStr");
            sort_id = bundle.getInt("sort_id");
            province = bundle.getString("province");
            city = bundle.getString("city");
            area = bundle.getString("area");
            address = bundle.getString("address");
            state = bundle.getInt("state");
            share_id = bundle.getInt("share_id");
            stasks = bundle.getString("stasks");
            // Only issue content is rendered as HTML; "mine" text is shown as plain text.
            tvContent.setText(Html.fromHtml(content_str));
            Log.e("发布的内容:::", content_str);
            // The preview shows only the first image or video path; with isPo 1 or 2, an empty
            // list would throw on get(0).
            if (isPo == 3) {
                ivContent.setVisibility(View.GONE);
            } else if (isPo == 1) {
                ivContent.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.font_gray_x)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(selectList.get(0).getPath()).apply(requestOptions).into(ivContent);
            } else if (isPo == 2) {
                ivContent.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.font_gray_x)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(selectVideo.get(0).getPath()).apply(requestOptions).into(ivContent);
            }
        } else if (tag.equals("mine")) {
            id = bundle.getInt("id");
            image = bundle.getString("image");
            code = bundle.getInt("code");
            main_body = bundle.getString("main_body");
            tvContent.setText(main_body);
            if (code == 0) {
                ivContent.setVisibility(View.GONE);
            } else if (code == 1) {
                ivContent.setVisibility(View.VISIBLE);
                Log.e("图片路径：：", image);
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.font_gray_x)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // The stored image path is relative, so the API base URL is prepended.
                Glide.with(this).load(Api.CN_BASE_URL + image).apply(requestOptions).into(ivContent);
            }

        }

    }

    private void initRlv() {
        rlvStick.setLayoutManager(new LinearLayoutManager(this));
        stickSociaAda = new StickSociaAda(getAct(), list);
        rlvStick.setAdapter(stickSociaAda);
        stickSociaAda.setOnClickListSelect(new StickSociaAda.OnClickListSelect() {
            @Override
            public void onClickSelect(int money, int position, int day) {
                days = day;
                moneyMei = money;
                if (mineMei >= moneyMei) {
                    tvPay.setText("支付");
                } else
                    tvPay.setText("煤币不足，去充值");
                // Keeps exactly one option selected by clearing every other row before the adapter
                // redraws.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelect(true);
                    } else
                        list.get(i).setSelect(false);
                }
                stickSociaAda.notifyDataSetChanged();
            }
        });
    }

    /***
     * 初始化数据
     */
    private void initAdd() {
        // Each option costs 100 per day, from 3 days for 300 up to 30 days for 3000.
        list = new ArrayList<>();
        list.add(new PointsTasksBean(0, "3", "300", true));
        list.add(new PointsTasksBean(0, "5", "500", false));
        list.add(new PointsTasksBean(0, "7", "700", false));
        list.add(new PointsTasksBean(0, "15", "1500", false));
        list.add(new PointsTasksBean(0, "30", "3000", false));
    }


    private void initTitle() {
        titleBar = new TitleBar(this)
                .isCenterTitleBold(true)
                .setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.sticky_topi))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // Only an unpublished post gets the right-hand direct-publish action, which publishes with
        // 0 pin days.
        if (tag.equals("issue")) {
            titleBar.setTitleRight("直接发布")
                    .setRightIcoListening(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setNetIssue(0);
                        }
                    });
        }
    }

    /**
     * Chooses the upload path: images go first through uploadSocialIm; otherwise a video is
     * uploaded as a file; otherwise the plain post is sent with empty media fields. The stick
     * argument is the number of pin days, and 0 means no pin.
     */
    private void setNetIssue(int stick) {
        if (selectList == null || selectList.size() == 0) {
            if (selectVideo == null || selectVideo.size() == 0)
                stickIssueSocialP.issueSocial(content_str, "", "", userStr, sort_id, province, city, area, address, state, share_id, stick);
            else {
                Log.e("上传视频", "11111111111");
                stickIssueSocialP.uploadSocialVideo(FileUtils.getFileByPath(selectVideo.get(0).getPath()), content_str, userStr, sort_id, province, city, area, address, state, share_id, stick);
            }
        } else {
            stickIssueSocialP.uploadSocialIm(selectList, content_str, userStr, sort_id, province, city, area, address, state, share_id, stick);
        }
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:

                // The label set by getWalletMine or onClickSelect serves as the state here: only
                // the pay label triggers a request, and any other text opens the wallet top-up
                // screen.
                if (tvPay.getText().toString().equals("支付")) {
                    if (tag.equals("issue")) {
                        setNetIssue(days);
                    } else if (tag.equals("mine")) {
                        // An existing post is pinned by id for the selected days, without
                        // publishing again.
                        stickIssueSocialP.getStickTop(id, days);
                    }

                } else
                    mStartActivity(WalletTopUpAct.class);
                break;
        }
    }


    @Override
    public void issueSucceed(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        // Sets the shared refresh flag and closes the social screen before returning to the main
        // screen.
        MyApplication.ISREFRESH = true;
        ActManager.getInstance().finish(SocialAct.class);
        // Preferences are kept in a file named after the stored user id, which is "0" when no id
        // is stored; commit writes them synchronously before navigation.
        if (getSharedPreferences(PStoreUtils.getInt(StickSocialAct.this, "user_id", 0) + "", MODE_PRIVATE).getBoolean("doRelease", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences(PStoreUtils.getInt(StickSocialAct.this, "user_id", 0) + "", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("release", true);
            //提交当前数据
            edit.commit();
        }
        // The "release" flag is also set when the post was opened from the "release" task; both
        // branches then open the main screen and close this one.
        if ("release".equals(stasks)) {
            SharedPreferences sharedPreferences = getSharedPreferences(PStoreUtils.getInt(StickSocialAct.this, "user_id", 0) + "", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("release", true);
            //提交当前数据
            edit.commit();
            this.mStartActivity(MainActivity.class);
            finish();
        } else {
            this.mStartActivity(MainActivity.class);
            finish();
        }

    }

    @Override
    public void getWalletMine(int mine) {
        // When the "is_succeed" flag is set, the method returns before storing the balance, so
        // mineMei and the label keep their previous values.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        } else {
            setIsnoLoget(true);
            MyApplication.setIsNoLogin(true);
            ErrorConnect(false);
        }
        mineMei = mine;
        // The same >= comparison as in onClickSelect, applied to the currently selected price.
        if (mineMei >= moneyMei) {
            tvPay.setText("支付");
        } else
            tvPay.setText("煤币不足，去充值");
    }

    @Override
    public void getMei(int mei) {
        // Sets the shared refresh flag and closes the screen.
        MyApplication.ISREFRESH = true;
        finish();
    }

    @Override
    public void succeed(List object) {
        ErrorConnect(false);
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int error) {
        // Only a network failure shows the no-connection state; every other result clears it.
        ErrorConnect(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is requested whenever the user is logged in or the application's no-login
        // flag is false; it is skipped only when both checks fail.
        if (CommKey.checkLogin(getAct())) {
            stickIssueSocialP.getPoiIntegralAmount();
        } else if (!MyApplication.getIsNoLogin()) {
            stickIssueSocialP.getPoiIntegralAmount();
        }
    }
}
