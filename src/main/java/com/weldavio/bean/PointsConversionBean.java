package com.weldavio.bean;

public class PointsConversionBean {
}
