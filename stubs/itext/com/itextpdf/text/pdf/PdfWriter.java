/*
 * Stand-in for iText's com.itextpdf.text.pdf.PdfWriter (iText 5 is not used here): hands on to
 * OpenPDF's com.lowagie.text.pdf.PdfWriter, which writes the document to the stream. Only the
 * members the app calls.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

import java.io.OutputStream;

public class PdfWriter {

    private final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    /** Attaches a writer to the document; the PDF goes to os once the document is opened. */
    public static PdfWriter getInstance(Document document, OutputStream os) {
        return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document.getOpenPdfDocument(), os));
    }
}
