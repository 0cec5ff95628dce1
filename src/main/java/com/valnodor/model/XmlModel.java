/*
 * Wraps one QuoteFileModel reference.
 */
package com.valnodor.model;

public class XmlModel {
    private QuoteFileModel QuoteFile;

    public QuoteFileModel getQuoteFile() {
        return QuoteFile;
    }

    public void setQuoteFile(QuoteFileModel quoteFile) {
        // The capital Q separates the field from the lowercase parameter.
        QuoteFile = quoteFile;
    }
}
