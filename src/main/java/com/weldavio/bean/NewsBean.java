package com.weldavio.bean;

public class NewsBean {
}
