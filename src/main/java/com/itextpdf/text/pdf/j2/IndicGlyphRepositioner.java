/*
 * Base for reordering Indic glyph chunks in place: a subclass names the vowel-sign strings to
 * move, and BanglaGlyphRepositioner first splits two-part signs and then calls this pass.
 */
package com.itextpdf.text.pdf.j2;

import com.itextpdf.text.pdf.Glyph;

import java.util.List;

abstract class IndicGlyphRepositioner implements GlyphRepositioner {

    abstract List<String> getCharactersToBeShiftedLeftByOnePosition();

    private Glyph getNextGlyph(List<Glyph> chunks, int i) {
        final int j = i + 1;
        if(j < chunks.size())
            return chunks.get(j);
        else
            return null;
    }

    // Swaps each chunk with the following one when the following one is listed in getCharactersToBeShiftedLeftByOnePosition().
    @Override
    public void repositionGlyphs(List<Glyph> chunks) {
        for (int i=0; i < chunks.size(); i++) {
            final Glyph chunk = chunks.get(i);
            final Glyph nextChunk = getNextGlyph(chunks, i);
            if (nextChunk != null && getCharactersToBeShiftedLeftByOnePosition().contains(nextChunk.chars)) {
                chunks.set(i, nextChunk);
                // The pre-increment skips the chunk just moved, so each chunk moves one place at
                // most: [K, S1, S2] becomes [S1, K, S2].
                chunks.set(++i, chunk);
            }
        }
    }
}
