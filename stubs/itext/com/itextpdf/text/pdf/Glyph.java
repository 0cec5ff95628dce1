/*
 * Stand-in for iText's glyph class, which the app's com/itextpdf/text/pdf/j2 files use: one chunk
 * of text with its glyph code and width.
 */
package com.itextpdf.text.pdf;

public class Glyph {

    /** Glyph code. */
    public final int code;

    /** Glyph width. */
    public final int width;

    /** The characters this glyph stands for. */
    public final String chars;

    public Glyph(int code, int width, String chars) {
        this.code = code;
        this.width = width;
        this.chars = chars;
    }
}
