package com.weldavio.bean;

public class PaysTransLogBean {
}
