package com.valnodor.database;

import android.content.Context;

/**
 * The four-letter relation codes of the policy services and their display labels, the same pairs
 * the additional-information screen maps ("Spouse" is "SPSE", "Son" is "SONM", ...). Labels match
 * ignoring case.
 */
public class RelationCodes {

    private static final String[][] RELATIONS = {
            {"SELF", "Self"},
            {"SPSE", "Spouse"},
            {"SONM", "Son"},
            {"UDTR", "Daughter"},
            {"FATH", "Father"},
            {"MOTH", "Mother"},
            {"BOTH", "Brother"},
            {"SIST", "Sister"},
            {"GMOT", "Grand Mother"},
            {"GFAT", "Grand Father"},
            {"GSON", "Grand Son"},
            {"GDAU", "Grand Daughter"},
            {"FLAW", "Father In Law"},
            {"MLAW", "Mother In Law"},
            {"DLAW", "Daughter In Law"},
            {"UNCL", "Uncle"},
            {"AUNT", "Auntie"}
    };

    /**
     * The context is not needed for the lookups; it is taken so the class is created like the
     * other table helpers.
     */
    public RelationCodes(Context context) {
    }

    /**
     * The code for a label, e.g. "Spouse" gives "SPSE"; "" for a label not listed.
     */
    public String getRelationCode(String relationName) {
        for (String[] relation : RELATIONS) {
            if (relation[1].equalsIgnoreCase(relationName)) {
                return relation[0];
            }
        }
        return "";
    }

    /**
     * The label for a code, e.g. "SONM" gives "Son"; a code not listed is returned unchanged.
     */
    public String getRelationName(String relationCode) {
        for (String[] relation : RELATIONS) {
            if (relation[0].equalsIgnoreCase(relationCode)) {
                return relation[1];
            }
        }
        return relationCode;
    }

    /**
     * The same lookup as getRelationName, under the name the renewal screen uses.
     */
    public String toRelationLabel(String relationCode) {
        return getRelationName(relationCode);
    }
}
