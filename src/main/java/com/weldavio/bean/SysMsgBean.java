/*
 * Carries a system-notification result: an int total, an unread flag and a list of
 * NotificationsBean, set and read through plain accessors with no checks; toString prints the list
 * through each element's own toString.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统通知消息
 */
public class SysMsgBean implements Serializable {
    private int total;
    /**
     * Defaults to false, so a bean never given this value reports nothing unread.
     */
    private boolean unreadsystems;
    private List<NotificationsBean> notifications;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isUnreadsystems() {
        return unreadsystems;
    }

    public void setUnreadsystems(boolean unreadsystems) {
        this.unreadsystems = unreadsystems;
    }

    public List<NotificationsBean> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<NotificationsBean> notifications) {
        this.notifications = notifications;
    }

    @Override
    public String toString() {
        return "SysMsgBean{" +
                "total=" + total +
                ", unreadsystems=" + unreadsystems +
                ", notifications=" + notifications +
                '}';
    }
}
