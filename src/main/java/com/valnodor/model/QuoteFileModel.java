/*
 * Carries a file's name, URL and update status, and all three stay null until set or filled from
 * JSON whose keys match the field names.
 */
package com.valnodor.model;

public class QuoteFileModel {
    private String name;
    /**
     * The underscore in this name is also the JSON key, which is why the getter and setter keep
     * it.
     */
    private String update_status;
    private String url;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdate_status() {
        return this.update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
