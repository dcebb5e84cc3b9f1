package com.weldavio.bean;

public class TruckDemandBean {
}
