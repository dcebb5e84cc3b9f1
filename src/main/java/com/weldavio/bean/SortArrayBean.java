package com.weldavio.bean;

public class SortArrayBean {
}
