package com.weldavio.bean;

public class OnSaleGoodsBean {
}
