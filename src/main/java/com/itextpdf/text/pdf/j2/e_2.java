package com.itextpdf.text.pdf.j2;

import com.itextpdf.text.pdf.t;

import java.util.List;

abstract class e_2 implements c_2 {

    abstract List<String> b();

    private t c(List<t> chunks, int i) {
        final int j = i + 1;
        if(j < chunks.size())
            return chunks.get(j);
        else
            return null;
    }

    // Swaps each chunk with the following one when the following one is listed in b().
    @Override
    public void a(List<t> chunks) {
        for (int i=0; i < chunks.size(); i++) {
            final t chunk = chunks.get(i);
            final t nextChunk = c(chunks, i);
            if (nextChunk != null && b().contains(nextChunk.c)) {
                chunks.set(i, nextChunk);
                // The pre-increment steps past the swapped pair, so a moved sign moves back one
                // place only and is not examined again.
                chunks.set(++i, chunk);
            }
        }
    }
}
