/*
 * Stand-in for iText's com.itextpdf.text.Image (iText 5 is not used here): wraps OpenPDF's
 * com.lowagie.text.Image, which reads the picture and places it in the PDF. Only the members the
 * app calls.
 */
package com.itextpdf.text;

import java.io.IOException;

public class Image {

    final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    /** Reads a JPEG/PNG/GIF/BMP/TIFF picture from its bytes. */
    public static Image getInstance(byte[] imgb) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(imgb));
    }

    /** Alignment flags as in iText (e.g. 1 = MIDDLE, 4 = TEXTWRAP, 5 = MIDDLE | TEXTWRAP). */
    public void setAlignment(int alignment) {
        image.setAlignment(alignment);
    }

    public float getWidth() {
        return image.getWidth();
    }

    public float getHeight() {
        return image.getHeight();
    }

    public void setRotationDegrees(float deg) {
        image.setRotationDegrees(deg);
    }
}
