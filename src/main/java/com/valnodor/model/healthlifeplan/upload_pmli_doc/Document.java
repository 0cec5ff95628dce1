/*
 * Holds the metadata of one uploaded document: file name, page position and count, name, type,
 * applied type, and a Pages object. Every field is public, so callers can read or write it
 * directly as well as through the matching getter and setter, and no value is checked.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class Document {


    public String filename;
    public String currentpage;
    /**
     * Page number and page total are kept as strings, not numbers, so nothing here parses them or
     * checks their range.
     */
    public String totalpage;
    public String document_name;
    public String document_type;
    public String applieddoctype;


    public Pages pages;



    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public String getApplieddoctype() {
        return applieddoctype;
    }

    public void setApplieddoctype(String applieddoctype) {
        this.applieddoctype = applieddoctype;
    }

    public Pages getPages() {
        return pages;
    }

    public void setPages(Pages pages) {
        this.pages = pages;
    }
}
