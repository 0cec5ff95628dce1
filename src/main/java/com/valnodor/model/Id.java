package com.valnodor.model;

/**
 * One row of a quote (rate) file: the lookup key and the value stored for it.
 */
public class Id {
    private String detail;
    private String content;

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
