/*
 * Declares a single void hook that repositions glyphs in a given list.
 */
package com.itextpdf.text.pdf.j2;

import com.itextpdf.text.pdf.Glyph;

import java.util.List;

public interface GlyphRepositioner {

    void repositionGlyphs(List<Glyph> chunks);

}
