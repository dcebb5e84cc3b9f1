package com.weldavio.bean;

public class SocialShareJsonBean {
}
