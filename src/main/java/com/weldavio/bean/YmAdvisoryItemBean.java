package com.weldavio.bean;

public class YmAdvisoryItemBean {
}
