package com.weldavio.bean;

public class MineBean {
}
