package com.weldavio.bean;

public class MarketDataBean {
}
