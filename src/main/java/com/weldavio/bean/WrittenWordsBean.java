package com.weldavio.bean;

public class WrittenWordsBean {
}
