package com.weldavio.bean;

public class YmAdvisoryBean {
}
