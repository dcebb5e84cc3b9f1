/*
 * Holds the bidding notice text, exposed through one getter.
 */
package com.weldavio.bean;

/**
 * content is HTML.
 */
public class BiddingNoticeBean {

    private String content;

    public String getContent() {
        return content;
    }
}
