package com.weldavio.bean;

public class WalletDepositMessBean {
}
