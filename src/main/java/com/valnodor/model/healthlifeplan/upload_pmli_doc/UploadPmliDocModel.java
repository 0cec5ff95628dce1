/*
 * Root of the upload model. The chain runs UploadPmliDocModel, IntUploadPMLIDocumentIO,
 * PostDocumentData and Tma, then splits into TmaHeader, TmaBody and TmaFault, with the body
 * reaching Information, Documents and Document.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class UploadPmliDocModel {


    public IntUploadPMLIDocumentIO intUploadPMLIDocumentIO;

    public IntUploadPMLIDocumentIO getIntUploadPMLIDocumentIO() {
        return intUploadPMLIDocumentIO;
    }

    public void setIntUploadPMLIDocumentIO(IntUploadPMLIDocumentIO intUploadPMLIDocumentIO) {
        this.intUploadPMLIDocumentIO = intUploadPMLIDocumentIO;
    }
}
