package com.weldavio.bean;

public class WalletCreationBean {
}
