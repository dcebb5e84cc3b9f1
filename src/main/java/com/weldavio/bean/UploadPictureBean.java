package com.weldavio.bean;

public class UploadPictureBean {
}
