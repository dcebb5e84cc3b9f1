package com.weldavio.bean;

public class PointsConverBean {
}
