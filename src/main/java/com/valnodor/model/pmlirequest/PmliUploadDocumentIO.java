/*
 * Gson request body for a document upload, carrying an application number, client and login ids,
 * an integer login type, and the document's class, scope, title and content. Every value is a
 * String except loginType, which is an Integer and so can be left null. Gson omits null fields
 * when writing unless the Gson instance has serializeNulls set.
 */
package com.valnodor.model.pmlirequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PmliUploadDocumentIO {

    @SerializedName("applicationNo")
    @Expose
    private String applicationNo;

    public String getApplicationNo() {
        return applicationNo;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDocumentClass() {
        return documentClass;
    }

    public String getDocumentContent() {
        return documentContent;
    }

    public String getDocumentScope() {
        return documentScope;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public String getLoginId() {
        return loginId;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDocumentClass(String documentClass) {
        this.documentClass = documentClass;
    }

    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public void setDocumentScope(String documentScope) {
        this.documentScope = documentScope;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("documentClass")
    @Expose
    private String documentClass;
    /**
     * This class converts nothing, so whatever text the caller sets as content is written
     * unchanged.
     */
    @SerializedName("documentContent")
    @Expose
    private String documentContent;
    @SerializedName("documentScope")
    @Expose
    private String documentScope;
    @SerializedName("documentTitle")
    @Expose
    private String documentTitle;
    @SerializedName("loginId")
    @Expose
    private String loginId;
    /**
     * Gson reads 3 or "3" into this Integer but fails on a fraction such as 3.5 with
     * JsonSyntaxException, while the String fields accept numbers and booleans as text.
     */
    @SerializedName("loginType")
    @Expose
    private Integer loginType;
}
