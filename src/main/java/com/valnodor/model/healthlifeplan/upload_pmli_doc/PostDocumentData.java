/*
 * Holds only the Tma envelope, one step between IntUploadPMLIDocumentIO and Tma.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class PostDocumentData {


     public Tma tma;

    public Tma getTma() {
        return tma;
    }

    public void setTma(Tma tma) {
        this.tma = tma;
    }
}
