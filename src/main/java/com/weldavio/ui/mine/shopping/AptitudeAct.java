/*
 * Displays the qualification details of one party, either a driver or a company: the identity
 * text, one or two licence images, and a plate number or business address. initView reads a type
 * extra that picks the source. For group, goods and yun, the details arrive as a Serializable bean
 * in the extras and are drawn at once. For gp, only an id is passed, the presenter fetches the
 * record, and succeed draws it. The chosen bean is kept in a field so that onViewClicked can later
 * build the full-size image URLs from the same data and open ImageShowMoreAct.
 */
package com.weldavio.ui.mine.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.activity.ImageShowMoreAct;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CloudDetailsBean;
import com.weldavio.bean.GoodsOrderDetailsBean;
import com.weldavio.bean.GpAptitudeBean;
import com.weldavio.bean.GroupOrderDetailsBean;
import com.weldavio.ui.p.GpAptitudeP;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.anim.ActivityAnimationHelper;
import com.weldavio.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

 public class AptitudeAct extends BaseAct implements BaseView {

    
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.iv_driving)
    ImageView ivDriving;
    /**
     * Identity label taken from the aptitude extra; equality with 司机 selects the driver layout,
     * both here and in onViewClicked.
     */
    private String aptitude;
    /**
     * Source selector from the type extra: group, goods, gp or yun; any other value leaves the
     * views as laid out.
     */
    private String type;
    /**
     * Set only in succeed for the gp source, so it is null until the presenter answers;
     * onViewClicked checks for this.
     */
    private GpAptitudeBean gpAptitudeBean;
    /**
     * Each detail bean is filled only when type names its source; the other beans stay null.
     */
    private GroupOrderDetailsBean groupDetailsBean;
    private GoodsOrderDetailsBean goodsDetailsBean;
    /**
     * Reused buffer of full image URLs handed to the viewer; each branch clears it before adding.
     */
    private ArrayList<String> list = new ArrayList<>();
    private GpAptitudeP gpAptitudeP;
    /**
     * Record id sent to the presenter for the gp source.
     */
    private int id;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.driving)
    TextView driving;
    /**
     * Details for the yun source; company data here, including the business licence, sits under
     * getUser_company rather than on the bean itself.
     */
    private CloudDetailsBean.DataBean detailsBeanyun;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return gpAptitudeP;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_aptitude;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initView();
    }

    /**
     * Requires extras that carry type and aptitude; a missing bundle or a missing type throws a
     * NullPointerException before anything is shown. The presenter is created first because the gp
     * branch calls it.
     */
    private void initView() {
        gpAptitudeP = new GpAptitudeP(getAct());
        aptitude = getIntent().getExtras().getString("aptitude");
        type = getIntent().getExtras().getString("type");
        // Shown as is; for gp, succeed later replaces it with a label mapped from the server
        // identity when that identity is a known one.
        tvIdentity.setText(aptitude);

        if (type.equals("group")) {
            groupDetailsBean = (GroupOrderDetailsBean) getIntent().getExtras().getSerializable("detailsBean");
            // Driver layout: ivBusiness shows the driver's licence, ivDriving shows the driving
            // licence, and the address row shows the car plate instead.
            if (aptitude.equals("司机")) {
                GroupOrderDetailsBean.DriverDataBean driver_data = groupDetailsBean.getDriver_data();
                ivDriving.setVisibility(View.VISIBLE);
                driving.setVisibility(View.VISIBLE);
                business.setText("驾驶证：");
                address.setText("车牌号：");
                tvAddress.setText(driver_data.getCar_number());
                // Image paths in the beans are relative, so each is joined to Api.CN_BASE_URL; a
                // path a/b.jpg becomes the base URL directly followed by a/b.jpg.
                Glide.with(getAct()).load(Api.CN_BASE_URL + driver_data.getDriver_license()).into(ivBusiness);
                Glide.with(getAct()).load(Api.CN_BASE_URL + driver_data.getDriving_license()).into(ivDriving);
            } else {
                // The company layout needs only one image, so the second image and its label are
                // hidden.
                ivDriving.setVisibility(View.GONE);
                driving.setVisibility(View.GONE);
                business.setText("营业执照：");
                address.setText("经营地址：");
                // The four address parts are joined with no separator, so province P, city C, area
                // A and street S show as PCAS; a null part prints as the text null.
                tvAddress.setText(groupDetailsBean.getCompany_place().getProvince() + groupDetailsBean.getCompany_place().getCity() + groupDetailsBean.getCompany_place().getArea() + groupDetailsBean.getCompany_place().getAddress());
                Glide.with(getAct()).load(Api.CN_BASE_URL + groupDetailsBean.getBusiness_license()).into(ivBusiness);
            }
        } else if (type.equals("goods")) {
            // Same two layouts as the group source, read from a GoodsOrderDetailsBean.
            goodsDetailsBean = (GoodsOrderDetailsBean) getIntent().getExtras().getSerializable("detailsBean");
            if (aptitude.equals("司机")) {
                GoodsOrderDetailsBean.DriverDataBean driver_data = goodsDetailsBean.getDriver_data();
                ivDriving.setVisibility(View.VISIBLE);
                driving.setVisibility(View.VISIBLE);
                business.setText("驾驶证：");
                address.setText("车牌号：");
                tvAddress.setText(driver_data.getCar_number());
                Glide.with(getAct()).load(Api.CN_BASE_URL + driver_data.getDriver_license()).into(ivBusiness);
                Glide.with(getAct()).load(Api.CN_BASE_URL + driver_data.getDriving_license()).into(ivDriving);
            } else {
                ivDriving.setVisibility(View.GONE);
                driving.setVisibility(View.GONE);
                business.setText("营业执照：");
                address.setText("经营地址：");
                tvAddress.setText(goodsDetailsBean.getCompany_place().getProvince() + goodsDetailsBean.getCompany_place().getCity() + goodsDetailsBean.getCompany_place().getArea() + goodsDetailsBean.getCompany_place().getAddress());
                Glide.with(getAct()).load(Api.CN_BASE_URL + goodsDetailsBean.getBusiness_license()).into(ivBusiness);
            }
        } else if (type.equals("gp")) {
            // No bean is passed for gp, only the id, so the views keep their laid-out state until
            // succeed runs with the fetched record.
            id = getIntent().getExtras().getInt("id");
            gpAptitudeP.getAptitude(id);
        }else if (type.equals("yun")){
            detailsBeanyun = (CloudDetailsBean.DataBean) getIntent().getExtras().getSerializable("detailsBean");
            // Same two layouts again, read from the user_driver and user_company parts of the
            // bean.
            if (aptitude.equals("司机")) {
                CloudDetailsBean.DataBean.UserDriverBean user_driver = detailsBeanyun.getUser_driver();
                ivDriving.setVisibility(View.VISIBLE);
                driving.setVisibility(View.VISIBLE);
                business.setText("驾驶证：");
                address.setText("车牌号：");
                tvAddress.setText(user_driver.getCar_number());
                Glide.with(getAct()).load(Api.CN_BASE_URL + user_driver.getDriver_license()).into(ivBusiness);
                Glide.with(getAct()).load(Api.CN_BASE_URL + user_driver.getDriving_license()).into(ivDriving);
            } else {
                ivDriving.setVisibility(View.GONE);
                driving.setVisibility(View.GONE);
                business.setText("营业执照：");
                address.setText("经营地址：");
                tvAddress.setText(detailsBeanyun.getUser_company().getProvince() + detailsBeanyun.getUser_company().getCity() + detailsBeanyun.getUser_company().getArea() + detailsBeanyun.getUser_company().getAddress());
                Glide.with(getAct()).load(Api.CN_BASE_URL + detailsBeanyun.getUser_company().getBusiness_license()).into(ivBusiness);
            }
        }
    }

    private void initTitle() {
        // The back arrow and the back text both sit on the left; tapping the arrow closes the
        // screen.
        new TitleBar(this).setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true).setTitleText(getString(R.string.aptitude)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void setNoConnectRefresh() {
    }

    /**
     * Receives the gp record from the presenter and draws it with the same two layouts that
     * initView uses. The layout is picked from the record's own identity rather than from the
     * aptitude extra.
     */
    @Override
    public void succeed(List objects) {
        // While the stored is_succeed flag is true, the result is ignored and the views keep their
        // initial state.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // Expects at least one element, with a GpAptitudeBean first; an empty list throws
        // IndexOutOfBoundsException.
        gpAptitudeBean = (GpAptitudeBean) objects.get(0);
        // A record without an identity throws a NullPointerException here.
        if (gpAptitudeBean.getUser_identity().equals("driver")) {
            tvIdentity.setText("司机");
            GpAptitudeBean.DriverDataBean driver_data = gpAptitudeBean.getDriver_data();
            ivDriving.setVisibility(View.VISIBLE);
            driving.setVisibility(View.VISIBLE);
            business.setText("驾驶证：");
            address.setText("车牌号：");
            tvAddress.setText(driver_data.getCar_number());
            Glide.with(getAct()).load(Api.CN_BASE_URL + driver_data.getDriver_license()).into(ivBusiness);
            Glide.with(getAct()).load(Api.CN_BASE_URL + driver_data.getDriving_license()).into(ivDriving);
        } else {
            // Maps known identities to display labels, for example mk_user to 煤矿. An unknown
            // identity keeps the text taken from the aptitude extra, yet it still gets the company
            // layout below.
            switch (gpAptitudeBean.getUser_identity()) {
                case "mk_user":
                    tvIdentity.setText("煤矿");
                    break;
                case "xxb_user":
                    tvIdentity.setText("信息部");
                    break;
                case "other_user":
                    tvIdentity.setText("其他用户");
                    break;
            }
            ivDriving.setVisibility(View.GONE);
            driving.setVisibility(View.GONE);
            business.setText("营业执照：");
            address.setText("经营地址：");
            tvAddress.setText(gpAptitudeBean.getCompany_place().getProvince() + gpAptitudeBean.getCompany_place().getCity() + gpAptitudeBean.getCompany_place().getArea() + gpAptitudeBean.getCompany_place().getAddress());
            Glide.with(getAct()).load(Api.CN_BASE_URL + gpAptitudeBean.getBusiness_license()).into(ivBusiness);
        }
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int postion) {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    /**
     * Opens the tapped licence image at full size. The URL is read from the same bean and layout
     * choice used to draw it, so type and aptitude decide which field is read.
     */
    @OnClick({R.id.iv_business, R.id.iv_driving})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business:
                if (type.equals("group")) {
                    if (groupDetailsBean != null) {
                        if (aptitude.equals("司机")) {
                            // Cleared first so that only the tapped image is passed on, not URLs
                            // left over from an earlier tap.
                            list.clear();
                            GroupOrderDetailsBean.DriverDataBean driver_data = groupDetailsBean.getDriver_data();
                            if (driver_data.getDriver_license() != null) {
                                String url = Api.CN_BASE_URL + driver_data.getDriver_license();
                                list.add(url);
                            }
                        } else {
                            list.clear();
                            if (groupDetailsBean.getBusiness_license() != null) {
                                String url = Api.CN_BASE_URL + groupDetailsBean.getBusiness_license();
                                list.add(url);
                            }
                        }
                    }
                } else if (type.equals("goods")) {
                    if (goodsDetailsBean != null) {
                        if (aptitude.equals("司机")) {
                            list.clear();
                            GoodsOrderDetailsBean.DriverDataBean driver_data = goodsDetailsBean.getDriver_data();
                            if (driver_data.getDriver_license() != null) {
                                String url = Api.CN_BASE_URL + driver_data.getDriver_license();
                                list.add(url);
                            }
                        } else {
                            list.clear();
                            if (goodsDetailsBean.getBusiness_license() != null) {
                                String url = Api.CN_BASE_URL + goodsDetailsBean.getBusiness_license();
                                list.add(url);
                            }
                        }
                    }
                } else if (type.equals("gp")) {
                    // Until succeed has stored the record, a tap here adds nothing to the list.
                    if (gpAptitudeBean != null) {
                        // Chooses between driver and company from the aptitude extra, not from the
                        // identity in the fetched record.
                        if (aptitude.equals("司机")) {
                            list.clear();
                            GpAptitudeBean.DriverDataBean driver_data = gpAptitudeBean.getDriver_data();
                            if (driver_data.getDriver_license() != null) {
                                String url = Api.CN_BASE_URL + driver_data.getDriver_license();
                                list.add(url);
                            }
                        } else {
                            list.clear();
                            if (gpAptitudeBean.getBusiness_license() != null) {
                                String url = Api.CN_BASE_URL + gpAptitudeBean.getBusiness_license();
                                list.add(url);
                            }
                        }
                    }
                }else if (type.equals("yun")){
                    if (detailsBeanyun!=null){
                        if (aptitude.equals("司机")) {
                            list.clear();
                            CloudDetailsBean.DataBean.UserDriverBean user_driver = detailsBeanyun.getUser_driver();
                            if (user_driver.getDriver_license() != null) {
                                String url = Api.CN_BASE_URL + user_driver.getDriver_license();
                                list.add(url);
                            }
                        } else {
                            list.clear();
                            if (detailsBeanyun.getUser_company().getBusiness_license() != null) {
                                String url = Api.CN_BASE_URL + detailsBeanyun.getUser_company().getBusiness_license();
                                list.add(url);
                            }
                        }
                    }
                }
                // With no URL, for example when the licence path is null, no viewer is started.
                if (list.size() > 0) {
                    Intent intent = new Intent(this, ImageShowMoreAct.class);
                    Bundle args = new Bundle();
                    args.putStringArrayList("url_path", list);
                    // Start index 0 points at the single URL in the list.
                    args.putInt("imageP0osition", 0);
                    intent.putExtras(args);
                    ActivityAnimationHelper.startActivity(this, intent, ivBusiness);
                }
                break;
            // The second image is visible only in the driver layout, so each branch here requires
            // the driver label before it reads the driving licence.
            case R.id.iv_driving:
                if (type.equals("group")) {
                    if (groupDetailsBean != null && aptitude.equals("司机")) {
                        list.clear();
                        GroupOrderDetailsBean.DriverDataBean driver_data = groupDetailsBean.getDriver_data();
                        if (driver_data.getDriving_license() != null) {
                            String url = Api.CN_BASE_URL + driver_data.getDriving_license();
                            list.add(url);
                        }
                    }
                } else if (type.equals("goods")) {
                    if (goodsDetailsBean != null && aptitude.equals("司机")) {
                        list.clear();
                        GoodsOrderDetailsBean.DriverDataBean driver_data = goodsDetailsBean.getDriver_data();
                        if (driver_data.getDriving_license() != null) {
                            String url = Api.CN_BASE_URL + driver_data.getDriving_license();
                            list.add(url);
                        }
                    }
                } else if (type.equals("gp")) {
                    if (gpAptitudeBean != null && aptitude.equals("司机")) {
                        list.clear();
                        GpAptitudeBean.DriverDataBean driver_data = gpAptitudeBean.getDriver_data();
                        if (driver_data.getDriving_license() != null) {
                            String url = Api.CN_BASE_URL + driver_data.getDriving_license();
                            list.add(url);
                        }
                    }
                }
                // Same launch as for the first image, with ivDriving handed to the helper instead
                // of ivBusiness.
                if (list.size() > 0) {
                    Intent intent = new Intent(this, ImageShowMoreAct.class);
                    Bundle args = new Bundle();
                    args.putStringArrayList("url_path", list);
                    args.putInt("imageP0osition", 0);
                    intent.putExtras(args);
                    ActivityAnimationHelper.startActivity(this, intent, ivDriving);
                }
                break;
        }
    }
}
