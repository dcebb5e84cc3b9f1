package com.weldavio.bean;

public class MoreB {
}
