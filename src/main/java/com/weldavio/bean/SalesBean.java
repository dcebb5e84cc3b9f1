package com.weldavio.bean;

public class SalesBean {
}
