package com.weldavio.bean;

public class TitleBean {
}
