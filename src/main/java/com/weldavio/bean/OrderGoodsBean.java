package com.weldavio.bean;

public class OrderGoodsBean {
}
