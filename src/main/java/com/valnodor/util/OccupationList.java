package com.valnodor.util;

/**
 * The designation picker's entries, one per OccupationCodes.occupationCodes entry at the same
 * index, so the picked position is also the index of the code sent. Entry 0 is the prompt; the
 * others show the occupation code itself, the only name this app holds for it.
 */
public class OccupationList {

    public static String[] occupations = new String[OccupationCodes.occupationCodes.length];

    static {
        occupations[0] = "Designation";
        for (int i = 1; i < occupations.length; i++) {
            occupations[i] = OccupationCodes.occupationCodes[i];
        }
    }
}
