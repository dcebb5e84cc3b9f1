package com.weldavio.bean;

public class RiZhiShuBean {
}
