package com.weldavio.bean;

public class NoticeBean {
}
