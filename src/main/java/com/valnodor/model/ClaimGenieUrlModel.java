/*
 * Holds a url object whose inner UrlClass carries apiurl, caseurl and mobilityurl strings written
 * through setters.
 */
package com.valnodor.model;

public class ClaimGenieUrlModel {

    public UrlClass url;

    public void setUrl(UrlClass url) {
        this.url = url;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing ClaimGenieUrlModel.
     */
    public class UrlClass{
        String apiurl;
        public void setApiurl(String apiurl) {
            this.apiurl = apiurl;
        }
        String caseurl;

        public void setCaseurl(String caseurl) {
            this.caseurl = caseurl;
        }
        String mobilityurl;

        public void setMobilityurl(String mobilityurl) {
            this.mobilityurl = mobilityurl;
        }
    }
}
