/*
 * Shows one logistics listing, read by its "id" intent extra, and lets the user call, message or
 * share it. init creates the presenter and asks it for the item; the presenter answers through
 * getItem, which stores the item in itemB and fills the views. itemB is the state every click
 * handler reads: calls, chat and every share option return without action until it is set. Chat
 * first checks that the messaging client has a signed-in user; if not, it asks the presenter
 * through getMolb, and yesJG sends the same message the direct path sends.
 */
package com.weldavio.ui.logistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.LogisticsItemB;
import com.weldavio.bean.SocialShareJsonBean;
import com.weldavio.ui.p.LogisticsItemP;
import com.weldavio.ui.social.FriendsListAct;
import com.weldavio.ui.social.IssueSocialAct;
import com.weldavio.ui.v.LogisticsItemV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.CircleImageView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.ContactPop;
import com.weldavio.widget.pop.ShareGCDialog;

import java.util.List;

public class LogisticsItemAct extends BaseAct implements LogisticsItemV {
  @BindView(R.id.head_ic)
  CircleImageView head_ic;
  @BindView(R.id.company_name_tv)
  TextView company_name_tv;
  @BindView(R.id.auth_iv)
  ImageView auth_iv;
  @BindView(R.id.auth_tv)
  TextView auth_tv;
  @BindView(R.id.start_tv)
  TextView start_tv;
  @BindView(R.id.end_tv)
  TextView end_tv;
  @BindView(R.id.freight_tv)
  TextView freight_tv;
  @BindView(R.id.cargo_name_tv)
  TextView cargo_name_tv;
  @BindView(R.id.car_demand_tv)
  TextView car_demand_tv;
  @BindView(R.id.ctime_tv)
  TextView ctime_tv;
  @BindView(R.id.remark_tv)
  TextView remark_tv;
  @BindView(R.id.customer_ll)
  LinearLayout customer_ll;
  @BindView(R.id.order_ll)
  LinearLayout order_ll;
  @BindView(R.id.bottom_ll)
  LinearLayout bottom_ll;
  /**
   * The presenter is created in init; itemB stays null until getItem receives a non-null item.
   */
  LogisticsItemP itemP;
  LogisticsItemB itemB;
  /**
   * -1 marks a missing "id" extra, and that value is still passed to the presenter as is.
   */
  private int id=-1;

  @Override
  protected Activity getAct() {
    return this;
  }

  @Override
  protected int getLayout() {
    return R.layout.act_logistics_item;
  }

  @Override
  protected BasePresenter initPresenter() {
    return itemP;
  }

  @Override
  protected BaseView getView() {
    return this;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // The presenter must exist before initData, which uses it right away.
    itemP=new LogisticsItemP(this);
    id=getIntent().getIntExtra("id",-1);
    initTitle();
    initUi();
    initData();
  }

  private void initData() {
    // The answer is not returned here; it arrives later through getItem.
    itemP.getLogisticsItem(id);
    // The popup gets two callbacks: the first dials the poster's mobile and the second the
    // receiver's mobile, each only when the item is loaded and the number passes isMobileNum.
    customer_ll.setOnClickListener(v->{
      new ContactPop(v
              , v.getContext(), v1 -> {
        if (itemB!=null&&StringUtils.isMobileNum(itemB.getMobile())){
          PhoneUtil.callPhone(getAct(),itemB.getMobile());
        }
      }, v1 -> {
        if (itemB!=null&&StringUtils.isMobileNum(itemB.getRec_mobile())){
          PhoneUtil.callPhone(getAct(),itemB.getRec_mobile());
        }

      }).isShowing();
    });
    // With no signed-in messaging user it calls getMolb on the presenter instead of sending, so
    // that tap sends no message.
    order_ll.setOnClickListener(v ->{
      if (JMessageClient.getMyInfo()==null){
        itemP.getMolb();
      }else {
        if (itemB==null)return;
        // The chat id is "0000" followed by the poster's user id, so user id 42 becomes "000042".
        DataUtils.sendConsMessage(getAct(),"0000"+itemB.getUser_id(),itemB.getUser_name());
      }
    });
  }

  private void initTitle() {
    new TitleBar(this)
             .setLeftIco(R.mipmap.back)
             .isCenterTitleBold(true)
             .setTitleText(getString(R.string.logistics_items))
             .setLeftIcoListening(v -> finish())
             .setRightIco(R.mipmap.share_icon_t)
             .setRightIcoListening(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                 new ShareGCDialog(getAct(), new ShareGCDialog.ShareClick() {
                   @Override
                   public void shareWx(View view) {
                     if (itemB==null)return;
                     // A price of 0 shows a fixed text in place of a number; any other price is
                     // shown with a per-ton unit, for example 85.5 gives "85.5元/吨".
                     String price=itemB.getPrice()==0?"面议":itemB.getPrice()+"元/吨";
                     // The integer argument is 0 here and 1 in shareWxSocial; the text is the same
                     // in both.
                     ShareUtil.wxShare("/ym56/logistics",getAct(),
                             0,"有煤",itemB.getCity()+" 到 "+itemB.getRec_city()+"   运价："+price);

                   }

                   @Override
                   public void shareQq(View view) {
                     if (itemB==null)return;
                     // A failure while sharing is only printed to the stack trace; the user gets
                     // no message.
                     try {
                       String price=itemB.getPrice()==0?"面议":itemB.getPrice()+"元/吨";

                       ShareUtil.shareQQ("有煤",itemB.getCity()+" 到 "+itemB.getRec_city()+"   运价："+
                               price, Api.CN_BASE_URL+"/ym56/logistics",getActivity(),1);
                     }catch ( Exception e){
                       e.printStackTrace();
                     }
                   }

                   @Override
                   public void shareQqSocial(View view) {
                     if (itemB==null)return;
                     try {
                       String price=itemB.getPrice()==0?"面议":itemB.getPrice()+"元/吨";
                       ShareUtil.shareQQ("有煤",itemB.getCity()+" 到 "+itemB.getRec_city()+"   运价："+
                               price, Api.CN_BASE_URL+"/ym56/logistics",getAct(),1);
                     }catch ( Exception e){
                       e.printStackTrace();
                     }
                   }

                   @Override
                   public void shareWxSocial(View view) {
                     if (itemB==null)return;
                     String price=itemB.getPrice()==0?"面议":itemB.getPrice()+"元/吨";
                     ShareUtil.wxShare("/ym56/logistics",getAct(),
                             1,"有煤",itemB.getCity()+" 到 "+itemB.getRec_city()+"   运价："+price);
                   }

                   @Override
                   public void shareContacts(View view) {
                     if (itemB!=null){
                       String price=itemB.getPrice()==0?"面议":itemB.getPrice()+"元/吨";
                       // The item is sent as JSON built from a SocialShareJsonBean of type
                       // "logistics" carrying its id, route and freight text, and FriendsListAct
                       // opens with it under "share_json".
                       Bundle bundle=new Bundle();
                       bundle.putString("share_json", StringUtils.toJson(new SocialShareJsonBean("",
                               String.valueOf(itemB.getId()),itemB.getCity()+" 到 "+itemB.getRec_city(),
                               "运费："+price,"","logistics"),1));
                       mStartActivity(FriendsListAct.class,bundle);
                     }

                   }

                   @Override
                   public void shareYm(View view) {
                     if (itemB!=null){
                       Bundle bundle=new Bundle();
                       // IssueSocialAct receives the whole item as a Serializable under "bean",
                       // with state 2.
                       bundle.putInt("state",2);
                       bundle.putSerializable("bean",itemB);
                       mStartActivity(IssueSocialAct.class,bundle);
                     }
                   }
                 });

               }
             });
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void getItem(LogisticsItemB itemB) {
    // When the stored "is_succeed" flag is true, the item is dropped before itemB is set, so the
    // views stay empty and every handler keeps returning early.
    if (PStoreUtils.getBoolean(getAct(), "is_succeed",
            false))return;
    MyApplication.setIsNoLogin(true);
    setIsnoLoget(true);
    // itemB is assigned before the null check, so a null answer also leaves the click handlers
    // returning early until the activity closes.
    this.itemB=itemB;
    if (itemB==null){
      ToastUtil.showMessage(getAct(),"没有此物流信息");
      finish();
      return;
    }
    // The avatar path is added to the base URL; Glide shows a one-tenth-size thumbnail first, then
    // the full image.
    Glide.with(getAct()).load(Api.CN_BASE_URL+itemB.getUser_avatar())
            .thumbnail(0.1f)
            .into(head_ic);
    company_name_tv.setText(itemB.getUser_name());
    // The badge shows only for driver_state 1; any other value hides it.
    if (itemB.getDriver_state()==1){
      auth_iv.setVisibility(View.VISIBLE);
    }else {
      auth_iv.setVisibility(View.GONE);
    }
    // When the signed-in user posted this item, the bottom bar is hidden; it is not set back to
    // visible here.
    if (PStoreUtils.getInt(getAct(),"user_id")==itemB.getUser_id()){
      bottom_ll.setVisibility(View.GONE);//发布人者不给看
    }
    String ctime=itemB.getC_time();
    if (!StringUtils.isEmpty(ctime)){
      // Only strings longer than nine characters are cut to their first ten, so a 19-character
      // timestamp keeps 10 and a shorter one is shown whole.
      if (ctime.length()>9){
        ctime=ctime.subSequence(0,10).toString();
      }
    }
    ctime_tv.setText(ctime);
    double price=itemB.getPrice();
    if (price==0){
      freight_tv.setText("面议");
    }else {
      // The number is added to the string as is, so 80 appears as "¥80.0元/吨".
      freight_tv.setText("¥"+price+"元/吨");
    }
    start_tv.setText(itemB.getProvince()+itemB.getCity()+itemB.getArea()+
            itemB.getAddress());
    end_tv.setText(itemB.getRec_province()+itemB.getRec_city()+itemB.getRec_area()+
            itemB.getRec_address());
    cargo_name_tv.setText(itemB.getGoods_name());
    car_demand_tv.setText(itemB.getVehicle_demand());
    // An empty remark shows "---" in place of blank text.
    String remarks=itemB.getRemarks().equals("")?"---":itemB.getRemarks();
    remark_tv.setText(remarks);
  }

  private void initUi() {
  }

  @Override
  public void succeed(List list) {
  }

  @Override
  public void fail(String messg) {
  }

  @Override
  public void $Click(View view) {

  }

  @Override
  public void setNoConnectRefresh() {

  }

  @Override
  public void setNo_connect(boolean noConnect) {

  }

  @Override
  public void yesJG(int m) {
    // Sends the same message as the signed-in branch of the order_ll handler, and sends nothing
    // while the item has not loaded.
    if (itemB==null)return;
    DataUtils.sendConsMessage(getAct(),"0000"+itemB.getUser_id(),itemB.getUser_name());
  }

  @Override
  public void net_fail(int m) {

  }


}
