package com.weldavio.bean;

public class PoiAddressBean {
}
