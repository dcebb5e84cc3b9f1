package com.weldavio.bean;

public class VoiceBackBean {
}
