/*
 * Request for one page of the 私盘 house list: PostBaseBean's fields plus the page number and search
 * word. Both are held as strings, so the page number is sent as text.
 */
package com.valmedex.wiwj.bean;

/**
 * 私盘房源列表请求 (page and search word).
 */
public class SiPanBean extends PostBaseBean {
    private String pageNum;
    private String searchWord;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
