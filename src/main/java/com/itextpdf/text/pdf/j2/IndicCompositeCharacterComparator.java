/*
 * Orders strings longest first; equal lengths fall back to lexicographic compareTo, so "abc" sorts
 * before "ab".
 */
package com.itextpdf.text.pdf.j2;

import java.util.Comparator;

public class IndicCompositeCharacterComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        if(o1.length() < o2.length())
            return 1;
        else if (o1.length() > o2.length())
            return -1;
        else
            return o1.compareTo(o2);
    }
}
