/*
 * Wraps a single Document, not a collection, in a public field with a getter and setter.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class Documents {


    public Document document;

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }
}
