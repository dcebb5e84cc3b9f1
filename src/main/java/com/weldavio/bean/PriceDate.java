package com.weldavio.bean;

public class PriceDate {
}
