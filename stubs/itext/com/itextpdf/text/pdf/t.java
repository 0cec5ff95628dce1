/*
 * Stand-in for iText's glyph class (com.itextpdf.text.pdf.Glyph in iText 5), under the short name
 * t that the app's com/itextpdf/text/pdf/j2 files use: one chunk of text with its glyph code and
 * width.
 */
package com.itextpdf.text.pdf;

public class t {

    /** Glyph code. */
    public final int a;

    /** Glyph width. */
    public final int b;

    /** The characters this glyph stands for. */
    public final String c;

    public t(int code, int width, String chars) {
        this.a = code;
        this.b = width;
        this.c = chars;
    }
}
