package com.weldavio.bean;

/**
 * Reply of the home notice endpoint (HttpService.getHomeNotice); no screen reads it.
 */
public class DataNoticeBean {
}
