/*
 * Carries the data that TmaBody points to: a date-time, a user id and an application number as
 * strings, plus the Documents wrapper that leads to the Document.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class Information {

    /**
     * The date-time is a raw string, and no format is parsed or enforced.
     */
    public String datetime;
    public String userid;
    public String applicationnum;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getApplicationnum() {
        return applicationnum;
    }

    public void setApplicationnum(String applicationnum) {
        this.applicationnum = applicationnum;
    }



    public Documents documents;

    public Documents getDocuments() {
        return documents;
    }

    public void setDocuments(Documents documents) {
        this.documents = documents;
    }
}
