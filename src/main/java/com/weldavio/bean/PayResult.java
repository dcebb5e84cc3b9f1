package com.weldavio.bean;

public class PayResult {
}
