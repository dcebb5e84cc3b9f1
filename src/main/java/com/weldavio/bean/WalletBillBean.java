package com.weldavio.bean;

public class WalletBillBean {
}
