package com.itextpdf.text.pdf.j2;

import com.itextpdf.text.pdf.t;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Splits two-part Bengali vowel signs and moves left-side vowel signs before the preceding chunk.
public class b extends e_2 {

    /**
     * Vowel signs that come after their consonant in the text but sit to its left; e_2.a moves
     * each one in front of the chunk before it.
     */
    private static final String[] c = new String[]{
            "ি", "ে", "ৈ"
    };

    private final Map<Integer, int[]> a;
    private final Map<String, t> b;

    public b(Map<Integer, int[]> glyphMetrics, Map<String, t> ligatures) {
        this.a = glyphMetrics;
        this.b = ligatures;
    }

    /**
     * Uses the ligature entry for the single character if there is one. Otherwise the metrics map
     * must have the character, or a NullPointerException follows.
     */
    private t d(char c) {
        t chunk = b.get(String.valueOf(c));
        if (chunk != null) {
            return chunk;
        } else {
            final int[] widthHeight = a.get((int) c);
            final int width = widthHeight[0];
            final int height = widthHeight[1];
            return new t(width, height, String.valueOf(c));
        }
    }

    /**
     * Replaces the chunk at i with two chunks, so the list grows by one and the second part lands
     * at i+1.
     */
    private void e(int i, List<t> chunks, char characterCode1, char characterCode2) {
        final t chunk1 = d(characterCode1);
        final t chunk2 = d(characterCode2);
        chunks.set(i, chunk1);
        chunks.add(i + 1, chunk2);
    }

    @Override
    public void a(List<t> chunks) {
        for (int i = 0; i < chunks.size(); i++) {
            final t chunk = chunks.get(i);
            // The inserted second part at i+1 is visited next but matches neither case, so it is
            // never split again.
            if (chunk.c.equals("ো")) {
                e(i, chunks, 'ে', 'া');
            } else if (chunk.c.equals("ৌ")) {
                e(i, chunks, 'ে', 'ৗ');
            }
        }
        // Runs after splitting so the new 'ে' first part is moved before the preceding chunk too.
        super.a(chunks);
    }

    @Override
    List<String> b() {
        return Arrays.asList(c);
    }

}
