package com.weldavio.bean;

public class RlvGroupBean {
}
