package com.weldavio.bean;

public class RoadBean {
}
