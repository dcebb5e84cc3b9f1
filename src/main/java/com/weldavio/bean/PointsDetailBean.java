package com.weldavio.bean;

public class PointsDetailBean {
}
