/*
 * Collects string keys, plus two helpers that read and reset login data through PStoreUtils.
 * checkLogin treats the user as logged in when the mobile, auth token and user id reads succeed
 * and pass the emptiness checks. delPStore resets the token, the user id, the face URL and three
 * counters. Because delPStore blanks AUTH_TOKEN but leaves MOBILE untouched, a checkLogin call
 * made after it returns false.
 */
package com.weldavio.utils;

import android.content.Context;

public class CommKey {

    /**
     * Each value is the literal key, so changing a key used with PStoreUtils, such as AUTH_TOKEN,
     * means data saved under the old string is no longer found.
     */
    public static final String NAME = "name";
    public static final String MOBILE = "mobile";
    public static final String PUSH_MSG_TYPE = "push_msg_type";
    public static final String AUTH_TOKEN = "auth_token";
    public static final String USER_ID = "user_id";
    public static final String USER_IDENTITY = "user_identity";
    public static final String USER_FOLLOW_COUNT = "user_follow_count";
    public static final String USER_FANS_COUNT = "user_fans_count";
    public static final String COMPANY_NAME = "company_name";
    public static final String USER_RELEASE_COUNT = "user_release_count";
    public static final String MY_FACE_URL = "my_face_url";
    public static final String UPLOAD_HEAD_FILE = "upload_head_file";
    public static final String SALES_SEARCH = "sales_search";
    public static final String IS_USER_ID = "is_user_id";
    public static final String HEAD_UPDATE = "head_update";

    public static final String ON_USER_ID = "on_user_id";


    public static final String PIC_QUILTY = "pic_quilty";
    public static final String ORDER_GOODS = "order_goods";
    public static final String ORDER_GP = "order_gp";

    public static final String MSG_TYPE = "msg_type";
    public static final String POST_MSG = "post_msg";
    public static final String REFRESH_MSG = "refresh_msg";
    public static final String POST_REFRESH = "post_refresh";
    public static final String SUPPLY_REFRESH = "supply_refresh";
    public static final String SET_CURRENT_ITEM = "set_current_item";
    //找回密码
    public static final String IS_PAWESS = "is_pawess";
    public static final String IS_SUCCEED = "is_succeed";
    //是否自营
    public static final String IS_ZIYING = "ziying";
    //登陆用的id
    public static final String LOGIN_USER_ID = "login_user_id";
    public static final String LOGIN_MOBILE = "login_mobile";
    public static final String LOCATION = "location";
    //第一次进app
    public static final String IS_GUIDE = "is_guide";
    //微信
    public static final String WE_CHAT = "we_chat";
    //jpush
    public static final String JPUSH_TOKEN = "jpush_token";
    //设置半透明
    public static final String SET_HALF_TP = "set_half_tp";
    //设置输入密码
    public static final String SET_INOUT_ET = "set_input_et";
    //财务状态
    public static final String REVIEW_STATUS = "review_ status";
    public static final String IS_AUTH = "is_auto";
    //指纹支付状态
    public static final String FINGERPRINT_STATE = "fingerprint_state";
    //快捷支付状态
    public static final String QUICK_STATE = "quick_state";
    //判断是否结束页面的标识
    public static final String FINISH_RESULT = "finish_result";





    /**
     * 判断本地是否存有登陆信息
     */
    public static boolean checkLogin(Context context) {
        try {
            // The int id is turned into text by appending "", so the default 0 becomes "0" rather
            // than an empty string; the mobile and token reads are given "" as their default.
            if (!StringUtils.isEmpty(PStoreUtils.getString(context, MOBILE, "")) && !StringUtils.isEmpty(PStoreUtils
                    .getString(context, AUTH_TOKEN, "")) && !StringUtils.isEmpty(PStoreUtils.getInt(context, USER_ID, 0)
                    + "")) {
                return true;
            }

        } catch (Exception e) {
            // Any exception from these reads is printed and swallowed, and the method falls
            // through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清空用户信息
     */


    public static void delPStore(Context context) {
        // Empty strings and zeros overwrite the stored values rather than removing the keys;
        // MOBILE, LOGIN_USER_ID and LOGIN_MOBILE are left as they were.
        PStoreUtils.putString(context, CommKey.AUTH_TOKEN, "");
        PStoreUtils.putInt(context, CommKey.USER_ID, 0);
        PStoreUtils.putString(context, CommKey.MY_FACE_URL, "");
        PStoreUtils.putInt(context, CommKey.USER_FOLLOW_COUNT, 0);
        PStoreUtils.putInt(context, CommKey.USER_RELEASE_COUNT, 0);
        PStoreUtils.putInt(context, CommKey.USER_FANS_COUNT, 0);
    }
}
