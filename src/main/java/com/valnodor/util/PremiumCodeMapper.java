/*
 * Maps a sum insured, a property code and a band to a premium code, and a premium code back to a
 * sum. The switch enters at the property code and falls through to every higher case, so a sum is
 * coded only when it is at or above the property code. Band "Individual", in any letter case,
 * picks the odd code. Decoding needs neither the property code nor the band.
 */
package com.valnodor.util;

public class PremiumCodeMapper {

    public static String toPremiumCode(String sumInsured, String propertyCode, String band) {
        // Cases fall through: a lower property code also checks the higher sums insured
        switch (propertyCode) {
            case "200000":
                if (sumInsured.equals("200000")) {
                    if (band.equalsIgnoreCase("Individual")) {
                        return "011";
                    } else {
                        return "012";
                    }
                }
                // With property code "200000", sum "400000" returns here as "013"/"014" and never
                // reaches the later "400000" case, which gives "017"/"018".
                if (sumInsured.equals("400000")) {
                    if (band.equalsIgnoreCase("Individual")) {
                        return "013";
                    } else {
                        return "014";
                    }
                }
                // fall through
            case "300000":
                if (sumInsured.equals("300000")) {
                    if (band.equalsIgnoreCase("Individual")) {
                        return "015";
                    } else {
                        return "016";
                    }
                }
                // fall through
            case "400000":
                if (sumInsured.equals("400000")) {
                    if (band.equalsIgnoreCase("Individual")) {
                        return "017";
                    } else {
                        return "018";
                    }
                }
                // fall through
            case "500000":
                if (sumInsured.equals("500000")) {
                    if (band.equalsIgnoreCase("Individual")) {
                        return "019";
                    } else {
                        return "020";
                    }
                }
                // Reached when the sum is below the property code or unknown: property "400000"
                // with sum "300000" returns "300000".
                return sumInsured;
            default:
                return sumInsured;
        }
    }


    public static String fromPremiumCode(String relGccode) {
        switch (relGccode) {
            case "011":
            case "012":
                return "200000";
            case "013":
            case "014":
                return "400000";
            case "015":
            case "016":
                return "300000";
            case "017":
            case "018":
                // Like "013"/"014", these also decode to "400000", so the property code used
                // cannot be recovered.
                return "400000";
            case "019":
            case "020":
                return "500000";
            default:
                return relGccode;
        }
    }
}
