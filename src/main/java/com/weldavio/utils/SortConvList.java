/*
 * Comparator that sorts conversations by last-message timestamp, with later values first.
 */
package com.weldavio.utils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * 按最后一条消息时间倒序排列会话
 */
public class SortConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation conv1, Conversation conv2) {
        // Explicit comparisons avoid casting a long difference to int, which could overflow; equal
        // timestamps compare as 0.
        if (conv1.getLastMsgDate() > conv2.getLastMsgDate()) {
            return -1;
        } else if (conv1.getLastMsgDate() < conv2.getLastMsgDate()) {
            return 1;
        } else {
            return 0;
        }
    }
}
