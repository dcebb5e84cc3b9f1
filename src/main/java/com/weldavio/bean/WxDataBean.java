package com.weldavio.bean;

public class WxDataBean {
}
