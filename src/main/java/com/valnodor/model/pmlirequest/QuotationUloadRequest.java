/*
 * Wraps one PmliUploadDocumentIO under the key pmliUploadDocumentIO; with that field left null,
 * Gson's default settings write an empty object {}.
 */
package com.valnodor.model.pmlirequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuotationUloadRequest {

    @SerializedName("pmliUploadDocumentIO")
    @Expose
    private PmliUploadDocumentIO pmliUploadDocumentIO;

    public PmliUploadDocumentIO getPmliUploadDocumentIO() {
        return pmliUploadDocumentIO;
    }

    public void setPmliUploadDocumentIO(PmliUploadDocumentIO pmliUploadDocumentIO) {
        this.pmliUploadDocumentIO = pmliUploadDocumentIO;
    }

}
