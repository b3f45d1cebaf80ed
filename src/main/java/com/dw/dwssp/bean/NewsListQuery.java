package com.dw.dwssp.bean;

/**
 * Paged news list query; without a type id the field is null and left out of the JSON.
 */
public class NewsListQuery implements BaseQuery {

    private int pageNow;
    private int pageSize;
    /**
     * The ints default to 0 and are always serialized. Only the null news_typeid is dropped.
     */
    private int newstype_bj;
    private String news_typeid;

    /**
     * No type id is set, so news_typeid stays null and the request carries no type filter.
     */
    public NewsListQuery() {
    }

    public NewsListQuery(String news_typeid) {
        this.news_typeid = news_typeid;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNewstype_bj(int newstype_bj) {
        this.newstype_bj = newstype_bj;
    }
}
