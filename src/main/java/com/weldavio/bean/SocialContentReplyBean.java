package com.weldavio.bean;

public class SocialContentReplyBean {
}
