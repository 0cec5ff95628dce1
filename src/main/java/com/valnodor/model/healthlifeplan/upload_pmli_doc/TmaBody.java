/*
 * Holds the Information object, the path from the envelope to the user, application and document
 * data.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class TmaBody {


    public Information information;

    public Information getInformation() {
        return information;
    }

    public void setInformation(Information information) {
        this.information = information;
    }
}
