package com.weldavio.bean;

/**
 * A news item; news_type is industry_news, market_analysis...; url, when set, opens in a browser.
 */
public class NewsBean {

    private int id;
    private String title;
    private String short_content;
    private String cover_img;
    private String news_type;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getUrl() {
        return url;
    }
}
