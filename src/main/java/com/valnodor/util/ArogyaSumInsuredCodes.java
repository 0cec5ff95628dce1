package com.valnodor.util;

/**
 * Sum-insured code lookup for the Arogya plan of the renewal screen.
 */
public class ArogyaSumInsuredCodes {

    private static final String[] AROGYA_SUM_INSURED = {
            "100000", "150000", "200000", "250000", "300000", "350000", "400000", "450000", "500000"
    };

    /**
     * Codes run from "001" for 100000 up in steps of 50000 to "009" for 500000; a code that is not
     * listed is returned unchanged.
     */
    public static String toArogyaSumInsured(String code) {
        try {
            int index = Integer.parseInt(code.trim()) - 1;
            if (index >= 0 && index < AROGYA_SUM_INSURED.length) {
                return AROGYA_SUM_INSURED[index];
            }
        } catch (NumberFormatException e) {
            // not a code: returned as it is
        }
        return code;
    }
}
