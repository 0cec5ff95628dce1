package com.itextpdf.text.pdf.j2;

import com.itextpdf.text.pdf.Glyph;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Splits two-part Bengali vowel signs and moves left-side vowel signs before the preceding chunk.
public class BanglaGlyphRepositioner extends IndicGlyphRepositioner {

    /**
     * Vowel signs that come after their consonant in the text but sit to its left; IndicGlyphRepositioner.repositionGlyphs moves
     * each one in front of the chunk before it.
     */
    private static final String[] LEFT_SIDE_VOWEL_SIGNS = new String[]{
            "ি", "ে", "ৈ"
    };

    private final Map<Integer, int[]> glyphMetrics;
    private final Map<String, Glyph> ligatures;

    public BanglaGlyphRepositioner(Map<Integer, int[]> glyphMetrics, Map<String, Glyph> ligatures) {
        this.glyphMetrics = glyphMetrics;
        this.ligatures = ligatures;
    }

    /**
     * Uses the ligature entry for the single character if there is one. Otherwise the metrics map
     * must have the character, or a NullPointerException follows.
     */
    private Glyph getGlyph(char c) {
        Glyph chunk = ligatures.get(String.valueOf(c));
        if (chunk != null) {
            return chunk;
        } else {
            final int[] widthHeight = glyphMetrics.get((int) c);
            final int width = widthHeight[0];
            final int height = widthHeight[1];
            return new Glyph(width, height, String.valueOf(c));
        }
    }

    /**
     * Replaces the chunk at i with two chunks, so the list grows by one and the second part lands
     * at i+1.
     */
    private void splitVowelSign(int i, List<Glyph> chunks, char characterCode1, char characterCode2) {
        final Glyph chunk1 = getGlyph(characterCode1);
        final Glyph chunk2 = getGlyph(characterCode2);
        chunks.set(i, chunk1);
        chunks.add(i + 1, chunk2);
    }

    @Override
    public void repositionGlyphs(List<Glyph> chunks) {
        for (int i = 0; i < chunks.size(); i++) {
            final Glyph chunk = chunks.get(i);
            // The inserted second part at i+1 is visited next but matches neither case, so it is
            // never split again.
            if (chunk.chars.equals("ো")) {
                splitVowelSign(i, chunks, 'ে', 'া');
            } else if (chunk.chars.equals("ৌ")) {
                splitVowelSign(i, chunks, 'ে', 'ৗ');
            }
        }
        // Runs after splitting so the new 'ে' first part is moved before the preceding chunk too.
        super.repositionGlyphs(chunks);
    }

    @Override
    List<String> getCharactersToBeShiftedLeftByOnePosition() {
        return Arrays.asList(LEFT_SIDE_VOWEL_SIGNS);
    }

}
