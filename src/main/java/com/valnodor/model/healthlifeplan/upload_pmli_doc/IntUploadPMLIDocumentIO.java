/*
 * Second level of the upload model: sits under UploadPmliDocModel and holds the PostDocumentData,
 * which in turn holds the Tma envelope.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class IntUploadPMLIDocumentIO {


    public PostDocumentData postDocumentData;

    public PostDocumentData getPostDocumentData() {
        return postDocumentData;
    }

    public void setPostDocumentData(PostDocumentData postDocumentData) {
        this.postDocumentData = postDocumentData;
    }
}
