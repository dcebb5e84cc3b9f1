package com.weldavio.bean;

public class SortBean {
}
