package com.weldavio.bean;

public class DataNoticeBean {
}
