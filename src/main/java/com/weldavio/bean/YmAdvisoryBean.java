/*
 * Wraps a reply whose news key holds a list of NewsBean items.
 */
package com.weldavio.bean;

import java.util.List;

public class YmAdvisoryBean {

    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }
}
