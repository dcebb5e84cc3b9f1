package com.weldavio.bean;

public class NotificationsBean {
}
