/*
 * Converts a sum insured plus a band into a three-digit insurer code and back again. Each of four
 * known sums gets an odd code when the band equals "individual" in any letter case, and the next
 * even code otherwise. Unknown sums and codes pass through unchanged. The band is lost on the way
 * back, so ("700000", "GROUP") gives "010" and "010" gives only "700000".
 */
package com.valnodor.util;

public class InsurerCodeMapper {

    /**
     * A null sumInsured makes the switch throw NullPointerException; band is read only after a sum
     * matches.
     */
    public String toInsurerCode(String sumInsured, String band) {
        switch (sumInsured) {
            case "300000":
                if (band.equalsIgnoreCase("individual")) {
                    return "003";
                } else {
                    return "004";
                }
            case "500000":
                if (band.equalsIgnoreCase("individual")) {
                    return "007";
                } else {
                    return "008";
                }
            case "700000":
                if (band.equalsIgnoreCase("individual")) {
                    return "009";
                } else {
                    return "010";
                }
            case "1000000":
                if (band.equalsIgnoreCase("individual")) {
                    return "011";
                } else {
                    return "012";
                }
            default:
                return sumInsured;
        }
    }

    public String fromInsurerCode(String providerCode) {
        switch (providerCode) {
            case "003":
            case "004":
                return "300000";
            case "007":
            case "008":
                return "500000";
            case "009":
            case "010":
                return "700000";
            case "011":
            case "012":
                return "1000000";
            default:
                return providerCode;
        }
    }
}
