/*
 * Static helpers for an Android app. They build OkHttp request bodies and form-data key strings
 * for uploads, and add a unit to numeric strings unless the value is the dash placeholder. Most
 * methods return a newly built list of grid, menu, filter or reason items whose labels come from
 * the given Context's string resources or from inline arrays. Three methods open ChatActivity with
 * conversation extras, and getBiddingCopInfo turns a fixed JSON array into form-field objects
 * through Gson. Apart from the RES constant no state is kept between calls, so callers may change
 * any returned list without affecting later calls.
 */
package com.weldavio.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.R;
import com.weldavio.bean.BiddingCopInfoBean;
import com.weldavio.bean.DisOrderB;
import com.weldavio.bean.HomeTabNavigationBean;
import com.weldavio.bean.ItemEntry;
import com.weldavio.bean.MoreB;
import com.weldavio.bean.TitleBean;
import com.weldavio.widget.chat.act.ChatActivity;
import com.weldavio.widget.pop_menu.PopMenuMoreItem;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataUtils {

    /**
     * Three mipmap resource ids, read by index 0 to 2 in the order listed here.
     */
    public static final int[] RES = {R.mipmap.banner_two, R.mipmap.banner_three, R.mipmap.banner_four};

    /**
     * Wraps the file as an OkHttp request body with media type multipart/form-data. OkHttp reads
     * the file content when the body is written, not here, so the file must still exist and be
     * readable when the request is sent.
     */
    public static RequestBody parseRequestBody(File f){
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        return requestBody;
    }

    /**
     * Same media type as parseRequestBody, but the body content is the characters of the given
     * string, so a text value can be sent as its own part next to file parts built by
     * parseRequestBody.
     */
    public static RequestBody parseRequestBodys(String f){
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        return requestBody;
    }

    /**
     * Builds a key that also carries a file name once it is placed inside the quotes of a
     * form-data part name. Key "img" and filename "a.jpg" give img"; filename="a.jpg, and inside
     * name="…" that reads name="img"; filename="a.jpg". Neither argument is escaped, so a quote in
     * either one changes the header text. The same string goes to the error log under tag pinjiie
     * on every call.
     */
    public static String parseMapKey(String key , String filename ){
        Log.e("pinjiie",key+"\"; filename=\""+filename);
        return key+"\"; filename=\""+filename;
    }

    /**
     * 处理百分号的字段
     */
    /**
     * The number in s, or 0 when s is not a number, e.g. a lone "." typed into a count field.
     */
    public static double parseOrZero(String s) {
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3",
            // "NaN" and "Infinity", so those return numbers rather than 0. An empty string fails
            // and gives 0. A null argument throws NullPointerException, which this catch does not
            // handle.
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            // The fallback is the same 0 that a real "0" would give, so callers cannot tell bad
            // input from zero by the result alone.
            return 0;
        }
    }

    public static String getFormatStr(String str){
        // The dash placeholder is returned unchanged so a missing value is not shown as "-%".
        // "12.5" gives "12.5%" and "-" gives "-". An empty string gives "%", and null throws
        // NullPointerException because equals is called on it.
        if(str.equals("-")){
            return str;
        }else{
            return str+"%";
        }
    }



    public static String getKcalStr(String str){
        // Same rule as getFormatStr with the unit Kcal and no space before it: "5500" gives
        // "5500Kcal" and "-" stays "-". Null throws NullPointerException.
        if(str.equals("-")){
            return str;
        }else{
            return str+"Kcal";
        }
    }

    /**
     * 主页底部的九宫格导航栏
     */
    public static ArrayList<HomeTabNavigationBean> getHomeTabNavigation(Context context){
        // Builds eleven entries in list order, each with an icon, a label read from the context's
        // resources and a number. Down the list the numbers run 12, 2, 8, 6, 3, 9, 7, 5, 4, 11,
        // 10, so position and number differ. The first item carries 12 and the item at index 2
        // carries 8. Number 1 is not used. Code that reacts to a tapped item has to go by the
        // number stored in it, not by its index. A new entry with an unused number keeps the
        // existing numbers unchanged.
        ArrayList<HomeTabNavigationBean> navigationBeans=new ArrayList<>();
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_cloud_trading, context.getResources().getString(R.string.cloud_trading), 12));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_gp_ic, context.getResources().getString(R.string.ym_group), 2));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_bidding_ic, context.getResources().getString(R.string.bidding_buy), 8));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_coal_price_ic, context.getResources().getString(R.string.today_coal_price), 6));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_ym_msg_ic, context.getResources().getString(R.string.buy_info), 3));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_logistics_ic, context.getResources().getString(R.string.logistics), 9));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_ym_video_msg_ic, context.getResources().getString(R.string.ym_video_msg), 7));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_market_ic, context.getResources().getString(R.string.market), 5));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_cci_ic, context.getResources().getString(R.string.port_price),4));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.freight_data,context.getResources().getString(R.string.freight_data),11));
        navigationBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_highway_ic, context.getResources().getString(R.string.high_speed_road), 10));
        return navigationBeans;
    }

    /**
     * 主页底部的九宫格好友委托
     */
    public static ArrayList<HomeTabNavigationBean> getHomeEntrustBeans(Context context){
        // Four entries numbered 1 to 4 in list order, so here each number is its index plus one.
        // The logistics label also appears in getHomeTabNavigation with number 9, so a label is
        // not a unique key across these lists.
        ArrayList<HomeTabNavigationBean> homeEntrustBeans=new ArrayList<>();
        homeEntrustBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_purchase_icon, context.getResources().getString(R.string.my_purchase), 1));
        homeEntrustBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_supply_icon, context.getResources().getString(R.string.my_supply), 2));
        homeEntrustBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_logistics_icon, context.getResources().getString(R.string.logistics), 3));
        homeEntrustBeans.add(new HomeTabNavigationBean(R.mipmap.home_tab_financing_icon, context.getResources().getString(R.string.financing), 4));

        return homeEntrustBeans;
    }


    public static ArrayList<TitleBean> getCoalPrice(Context context){
        ArrayList<TitleBean> coalPrice=new ArrayList<>();

        return coalPrice;
    }

    /**
     * 我的页面
     */
    public static ArrayList<HomeTabNavigationBean> getMineNavigation(Context context){
        // Thirteen entries. Their numbers, in list order, are 5, 6, 3, 4, 10, 8, 7, 1, 11, 2, 9,
        // 12, 13. Inserting an entry moves the later entries down the list, but every entry keeps
        // its number. The context is needed only to read the label strings.
        ArrayList<HomeTabNavigationBean> mineBeans=new ArrayList<>();
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_issue_supply_icon,context.getResources().getString(R.string.coal_info),5));
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_issue_demand_icon,context.getResources().getString(R.string.demand_manger),6));
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_address_icon,context.getResources().getString(R.string.address_manage),3));
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_group_manage_icon,context.getResources().getString(R.string.group_manage),4));

        // The mine_single_coal icon is used here with number 10 and again further down with number
        // 11. The two entries can be told apart by number or label, not by icon.
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_single_coal,context.getResources().getString(R.string.my_extract_coal),10));

        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_car_ic,context.getResources().getString(R.string.my_car),8));
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_settlement_ic,context.getResources().getString(R.string.settlement_center),7));
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_wallet_icon,context.getResources().getString(R.string.wallet),1));

        // Shares its icon with the entry that has number 10. It sits between the wallet entry
        // (number 1) and the company authentication entry (number 2), so it is the ninth item in
        // the list.
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_single_coal,context.getResources().getString(R.string.send_extract_coal),11));


        mineBeans.add(new HomeTabNavigationBean(R.mipmap.mine_company_authentication_icon,context.getResources().getString(R.string.company_authentication),2));
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.evalu_man,context.getResources().getString(R.string.evalu_man),9));
        // The last two entries carry 12 and 13, the two highest numbers in this list, so a new
        // entry that takes number 14 does not collide with any existing one.
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.cloud_detail,context.getResources().getString(R.string.history_bill),12));
        mineBeans.add(new HomeTabNavigationBean(R.mipmap.transaction_data,context.getResources().getString(R.string.transaction_data),13));
        return mineBeans;

    }


    /**
     * 我的钱包页面
     */
    public static ArrayList<HomeTabNavigationBean> getMineWallet(Context context){
        // Four entries. The last two carry numbers 4 and 3, so the third item has number 4 and the
        // fourth has number 3. A handler keyed on index instead of number would mix up those two.
        ArrayList<HomeTabNavigationBean> mineWallet=new ArrayList<>();
        mineWallet.add(new HomeTabNavigationBean(R.mipmap.wallet_creation,context.getResources().getString(R.string.wallet_creation1),1));
        mineWallet.add(new HomeTabNavigationBean(R.mipmap.wallet_recort,context.getResources().getString(R.string.wallet_recort),2));
        mineWallet.add(new HomeTabNavigationBean(R.mipmap.wallet_stick,context.getResources().getString(R.string.wallet_stick),4));
        mineWallet.add(new HomeTabNavigationBean(R.mipmap.wallet_bill,context.getResources().getString(R.string.wallet_bill),3));
        return mineWallet;
    }


    /**
     * 指纹链接页面
     */
    public static ArrayList<MoreB> getFingerLoginMore(Context context){
        ArrayList<MoreB> moreBS = new ArrayList<>();
        // Each entry's first argument equals its index (0, 1, 2), and all three pass -1 as the
        // last argument, so these values can be read as positions.
        moreBS.add(new MoreB(0,context.getResources().getString(R.string.account_login), -1));
        moreBS.add(new MoreB(1,context.getResources().getString(R.string.wx_login), -1));
        moreBS.add(new MoreB(2, context.getResources().getString(R.string.forget_pwd), -1));
        return moreBS;
    }

    public static ArrayList<MoreB> getMotorcadeGpManage(Context context){
        ArrayList<MoreB> all = new ArrayList<>();
        // A one-entry list built the same way, with first argument 0 and last argument -1.
        all.add(new MoreB(0,context.getResources().getString(R.string.gp_manage), -1));
        return all;
    }


    public static ArrayList<PopMenuMoreItem> getGpPopAllOperation(boolean todaySign){
        ArrayList<PopMenuMoreItem>  all = new ArrayList<>();
        String all_list[];
        // Labels come from an inline array, and each item's id is its index in that array. With
        // todaySign true the menu has four items, ids 0 to 3. With false a fifth label is appended
        // with id 4. The extra label goes last, so ids 0 to 3 stand for the same labels in both
        // cases, and a handler can use the id without checking todaySign.
        if(todaySign){
            all_list = new String[]{"添加吨数", "调价", "停止", "成团"};
        }else {
            all_list = new String[]{"添加吨数", "调价", "停止", "成团", "删除"};
        }
        for (int i = 0; i < all_list.length; i++) {
            // The id comes from the loop counter, so reordering the array changes which label each
            // id names.
            all.add(new PopMenuMoreItem(i,all_list[i]));
        }
        return all;

    }


    public static ArrayList<PopMenuMoreItem> getGpManageShipmentsPop(){
        ArrayList<PopMenuMoreItem>  all = new ArrayList<>();
        // Two items with ids 0 and 1, in array order.
        String all_list[] = new String[]{"已发货", "不发货"};
        for (int i = 0; i < all_list.length; i++) {
            all.add(new PopMenuMoreItem(i,all_list[i]));
        }
        return all;

    }





    public static ArrayList<PopMenuMoreItem> getGpManageDetailAllPop(){
        ArrayList<PopMenuMoreItem>  all = new ArrayList<>();
        // Three items with ids 0, 1 and 2. Id 0 is always the first label of this array.
        String all_list[] = new String[]{"全部", "待付款", "待发货"};
        for (int i = 0; i < all_list.length; i++) {
            all.add(new PopMenuMoreItem(i,all_list[i]));
        }
        return all;

    }


    public static ArrayList<PopMenuMoreItem> getGpManageAllPop(){
        ArrayList<PopMenuMoreItem>  all = new ArrayList<>();
        // Six items with ids 0 to 5 in array order. Adding a label anywhere but at the end shifts
        // the id of every later label by one.
        String all_list[] = new String[]{"全部", "待审核", "未过审核", "进行中", "已停止", "已成团"};
        for (int i = 0; i < all_list.length; i++) {
            all.add(new PopMenuMoreItem(i,all_list[i]));
        }
        return all;

    }
    public static ArrayList<PopMenuMoreItem> getGpManageStatusPop(boolean todaySign){
        ArrayList<PopMenuMoreItem>  all = new ArrayList<>();
        String all_list[];
        // Built exactly like getGpPopAllOperation except for the first label. todaySign true gives
        // ids 0 to 3, and false appends a fifth item with id 4, so ids 1 to 3 have the same labels
        // in both menus.
        if(todaySign){
            all_list = new String[]{"修改", "调价", "停止", "成团"};
        }else {
            all_list = new String[]{"修改", "调价", "停止", "成团", "删除"};
        }
        for (int i = 0; i < all_list.length; i++) {
            all.add(new PopMenuMoreItem(i,all_list[i]));
        }
        return all;

    }


    /**
     * 发动消息
     */
    public static void sendConsMessage(Context context,String targetId,String conv_title){
        // An empty targetId skips the launch and nothing signals it. A null targetId throws
        // NullPointerException, because equals is called on it. The intent carries the title, the
        // target id and a fixed app key under the extra names conv_title, targetId and
        // targetAppKey. No intent flags are set.
        if(!targetId.equals("")){
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("conv_title",conv_title);
            intent.putExtra("targetId",targetId);
            intent.putExtra("targetAppKey", "YOUR_APP_KEY");
            context.startActivity(intent);
        }
    }


    public static void sendConsMessage(Context context,String targetId,String conv_title,String key,int type){
        // Same empty-id check and same extras as the three-argument form. Here the app key comes
        // from the key argument instead of the fixed string, and an int extra named type is added.
        // A null key is stored as a null extra.
        if(!targetId.equals("")){

            // Writes targetId to the error log on every launch that passes the check.
            Log.e("这里是什么：：：",targetId);
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("conv_title",conv_title);
            intent.putExtra("targetId",targetId);
            intent.putExtra("targetAppKey", key);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }




    public static void sendSocialConsMessage(Context context,String targetId,String conv_title,String json){
        // Same empty-id check, title, target id and fixed app key as the three-argument
        // sendConsMessage. The json string is added under share_json, and the boolean true under
        // is_share. A null json is stored as a null extra.
        if(!targetId.equals("")){
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("conv_title",conv_title);
            intent.putExtra("targetId",targetId);
            intent.putExtra("share_json", json);
            intent.putExtra("is_share", true);
            intent.putExtra("targetAppKey", "YOUR_APP_KEY");
            context.startActivity(intent);
        }
    }

    public static ArrayList<ItemEntry> getLicencePlate(Context context){
        // Turns thirty one-character names into ItemEntry objects. The context argument is never
        // read.
        ArrayList<ItemEntry> data=new ArrayList<>();
        String[] names={"京","津","沪","渝","冀","豫","云","辽","黑","湘","皖","鲁","新","苏","浙","赣","鄂","桂","甘","晋","蒙","陕","吉","闽","贵","粤","青","藏","川","宁"};
        // The counter starts at -1 and is incremented before each use, so ids equal array
        // positions: the first name gets 0 and the thirtieth gets 29.
        int i=-1;
        for (String str : names) {
            i++;
            ItemEntry itemEntry = new ItemEntry();
            itemEntry.setName(str);
            itemEntry.setId(i);
            data.add(itemEntry);
        }
        return data;
    }

    public static ArrayList<ItemEntry> getAToZ(Context context){
        // Same loop as getLicencePlate over the 26 capital letters, so "A" gets id 0 and "Z" gets
        // 25. The context argument is never read.
        ArrayList<ItemEntry> data=new ArrayList<>();
        String[] names= {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
        int i=-1;
        for (String str : names) {
            i++;
            ItemEntry itemEntry = new ItemEntry();
            itemEntry.setName(str);
            itemEntry.setId(i);
            data.add(itemEntry);
        }
        return data;
    }

    public static ArrayList<DisOrderB> getDisOrderSell(Context context){
        // Four reasons numbered 1 to 4. Only the first is built with true and the others with
        // false, so exactly one entry starts in the true state. The last label is the same
        // other_reason resource used in getDisOrderBuy, also with number 4.
        ArrayList<DisOrderB> disOrder=new ArrayList<>();
        disOrder.add(new DisOrderB(true,context.getResources().getString(R.string.none_cargo_sell),1));
        disOrder.add(new DisOrderB(false,context.getResources().getString(R.string.stop_business_sell),2));
        disOrder.add(new DisOrderB(false,context.getResources().getString(R.string.road_blocked_sell),3));
        disOrder.add(new DisOrderB(false,context.getResources().getString(R.string.other_reason),4));

        return disOrder;
    }

    public static ArrayList<DisOrderB> getDisOrderBuy(Context context){
        // Same layout as getDisOrderSell: the first entry is true, the numbers run 1 to 4, and
        // only the first three labels differ.
        ArrayList<DisOrderB> disOrder=new ArrayList<>();
        disOrder.add(new DisOrderB(true,context.getResources().getString(R.string.none_want_buy),1));
        disOrder.add(new DisOrderB(false,context.getResources().getString(R.string.info_error_buy),2));
        disOrder.add(new DisOrderB(false,context.getResources().getString(R.string.sell_none_cargo_buy),3));
        disOrder.add(new DisOrderB(false,context.getResources().getString(R.string.other_reason),4));

        return disOrder;
    }



    public static ArrayList<PopMenuMoreItem> getBiddingAllPop(){
        ArrayList<PopMenuMoreItem>  all = new ArrayList<>();
        // Four items with ids 0 to 3 in array order.
        String all_list[] = new String[]{"全部", "即将开始", "竞价中", "已结束"};
        for (int i = 0; i < all_list.length; i++) {
            all.add(new PopMenuMoreItem(i,all_list[i]));
        }
        return all;
    }

    public static ArrayList<BiddingCopInfoBean> getBiddingCopInfo(){
        // A new Gson parses the text from getCopInfoStr on every call, so each caller gets its own
        // list of new objects. The anonymous TypeToken subclass keeps the element type that
        // erasure would otherwise lose, so each array element becomes a BiddingCopInfoBean rather
        // than a generic map. JSON keys with no matching field are skipped. Fields whose key is
        // missing from an entry keep their default values. The text is fixed, so a syntax error
        // added while editing it only appears at run time, as a JsonSyntaxException on the first
        // call.
        Gson gson =new Gson();
        ArrayList<BiddingCopInfoBean> data= gson.fromJson(getCopInfoStr(), new TypeToken<ArrayList<BiddingCopInfoBean>>(){}.getType());
        return data;
    }

    private static String getCopInfoStr() {
        // A JSON array of 27 objects whose order the parsed list keeps. Every object has
        // importance, title, content (a list of objects with a text field), type and id, and id is
        // 0 in all of them. Type 0 entries list their choices in content (2, 11, 3 and 12
        // choices). Type 2 entries hold one empty text, a hint and a max_length. Type 1 entries
        // and the type 3 entry have no hint, and the type 3 entry holds two empty texts. The
        // single type 4 entry has no select, top, max_length or txt_type.
        String infoStr="[\n" +
                "    {\n" +
                "        \"importance\":false,\n" +
                "        \"title\":\"交易商类型\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"一般交易商\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"特别交易商\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":0,\n" +
                "        \"id\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":7\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"行业类型\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"电力\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"冶金\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"化工\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"建材\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"运输\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"居民生活\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"其它\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"特别交易商\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"煤炭经营／贸易\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"煤炭生产\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"煤炭发运\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":0,\n" +
                "        \"id\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"企业类型\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"消费（电力，冶金，化工，建材等终端企业）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"经营（达云户，洗煤厂，贸易，经营）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"生产（煤矿）\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":0,\n" +
                "        \"id\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":7\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"企业全称\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入企业全称\",\n" +
                "        \"select\":0,\n" +
                "        \"max_length\":20,\n" +
                "        \"txt_type\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"企业电话\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入企业电话\",\n" +
                "        \"select\":0,\n" +
                "        \"max_length\":11,\n" +
                "        \"txt_type\":2,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"法定代表人\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"max_length\":8,\n" +
                "        \"txt_type\":0,\n" +
                "        \"hint\":\"请输入法定代表人姓名\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":7\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"法定代表人身份证号\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"max_length\":18,\n" +
                "        \"txt_type\":5,\n" +
                "        \"hint\":\"请输入法定代表人身份证号码\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"法定代表人身份证图\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":3,\n" +
                "        \"id\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"注册地址\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入公司注册地址\",\n" +
                "        \"select\":0,\n" +
                "        \"max_length\":50,\n" +
                "        \"txt_type\":0,\n" +
                "        \"top\":7\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"通讯地址\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入公司通讯地址\",\n" +
                "        \"select\":0,\n" +
                "        \"max_length\":50,\n" +
                "        \"txt_type\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"联系人\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"max_length\":8,\n" +
                "        \"txt_type\":0,\n" +
                "        \"hint\":\"请输入联系人姓名\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"联系人电话\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"max_length\":11,\n" +
                "        \"txt_type\":1,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入联系人电话\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":false,\n" +
                "        \"title\":\"联系人邮箱\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入联系人邮箱\",\n" +
                "        \"select\":0,\n" +
                "        \"max_length\":40,\n" +
                "        \"txt_type\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":false,\n" +
                "        \"title\":\"企业传真\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入企业传真\",\n" +
                "        \"max_length\":8,\n" +
                "        \"txt_type\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":7\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":false,\n" +
                "        \"title\":\"企业性质\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"有限公司（旧）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"国有企业（旧）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"集体企业（旧）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"股份公司（旧）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"个人独资（旧）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"其它（旧）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"有限责任公司（旧）\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"有限公司\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"一人有限责任公司\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"上市股份公司\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"非上市股份公司\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"text\":\"股份公司\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":0,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":false,\n" +
                "        \"title\":\"企业网址\",\n" +
                "        \"max_length\":30,\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入企业网址\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":false,\n" +
                "        \"title\":\"企业简介\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"max_length\":50,\n" +
                "        \"txt_type\":0,\n" +
                "        \"hint\":\"请输入企业简介\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"所属地区\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入所属地区\",\n" +
                "        \"txt_type\":0,\n" +
                "        \"select\":0,\n" +
                "        \"max_length\":20,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"营业执照号／统一社会信用代码\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"max_length\":17,\n" +
                "        \"txt_type\":5,\n" +
                "        \"hint\":\"请输入9-17位统一社会信用代码\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":7\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"营业执照有效期\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":4,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请选择日期\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"营业执照发证单位\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"max_length\":30,\n" +
                "        \"txt_type\":0,\n" +
                "        \"hint\":\"请输入营业执照发证单位\",\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"营业执照副本图\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":1,\n" +
                "        \"id\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"银行基本户开户行\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入银行基本户开户行\",\n" +
                "        \"select\":0,\n" +
                "        \"max_length\":20,\n" +
                "        \"txt_type\":0,\n" +
                "        \"top\":7\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"银行基本账号\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":2,\n" +
                "        \"id\":0,\n" +
                "        \"hint\":\"请输入银行基本账号\",\n" +
                "        \"select\":0,\n" +
                "        \"txt_type\":1,\n" +
                "        \"max_length\":19,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"开户许可证图\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":1,\n" +
                "        \"id\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"合同章\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":1,\n" +
                "        \"id\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":7\n" +
                "    },\n" +
                "    {\n" +
                "        \"importance\":true,\n" +
                "        \"title\":\"法人章\",\n" +
                "        \"content\":[\n" +
                "            {\n" +
                "                \"text\":\"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"type\":1,\n" +
                "        \"id\":0,\n" +
                "        \"select\":0,\n" +
                "        \"top\":1\n" +
                "    }\n" +
                "]";
        // Worked values from the text: the first entry and entries 13 to 17 have importance false,
        // and the other 21 have true. top is 1 or 7 wherever it appears. The first phone entry has
        // max_length 11 and txt_type 2, while the contact phone entry has max_length 11 and
        // txt_type 1. The two code entries both use txt_type 5, with max_length 18 and 17. The web
        // address entry has max_length 30 but no txt_type key.
        return infoStr;
    }

}
