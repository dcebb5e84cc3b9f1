package com.weldavio.utils;

import android.content.Context;

import com.weldavio.base.MyApplication;

/**
 * 会话列表的设置
 */
public class SharePreferenceManager {
    private static final String CANCEL_TOP_SIZE = "cancel_top_size";

    /**
     * Number of conversations pinned at the top of the chat list, which sorting leaves in place.
     * 0 while none is stored or before the application has started.
     */
    public static int getCancelTopSize() {
        Context context = MyApplication.getContext();
        return context == null ? 0 : PStoreUtils.getInt(context, CANCEL_TOP_SIZE, 0);
    }
}
