package com.weldavio.bean;

public class WeekPriceDataBean {
}
