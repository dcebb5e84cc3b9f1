package com.weldavio.bean;

public class UploadMarginBean {
}
