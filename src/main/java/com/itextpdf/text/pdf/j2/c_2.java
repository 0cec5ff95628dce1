package com.itextpdf.text.pdf.j2;

import com.itextpdf.text.pdf.t;

import java.util.List;

public interface c_2 {

    /**
     * Rearranges the given chunk list in place.
     */
    void a(List<t> chunks);

}
