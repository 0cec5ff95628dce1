/*
 * Stand-in for iText's com.itextpdf.text.Document (iText 5 is not used here): hands every call on
 * to OpenPDF's com.lowagie.text.Document, which writes the PDF. Only the members the app calls.
 */
package com.itextpdf.text;

public class Document {

    final com.lowagie.text.Document document = new com.lowagie.text.Document();

    public Document() {
    }

    public void open() {
        document.open();
    }

    /** The page takes the size of the image (an iText Image is a Rectangle). */
    public boolean setPageSize(Image pageSize) {
        return document.setPageSize(pageSize.image);
    }

    public boolean newPage() {
        return document.newPage();
    }

    public boolean setMargins(float marginLeft, float marginRight, float marginTop, float marginBottom) {
        return document.setMargins(marginLeft, marginRight, marginTop, marginBottom);
    }

    public boolean add(Image element) {
        return document.add(element.image);
    }

    public boolean isOpen() {
        return document.isOpen();
    }

    public void close() {
        document.close();
    }

    /** The OpenPDF document this one hands on to. */
    public com.lowagie.text.Document getOpenPdfDocument() {
        return document;
    }
}
