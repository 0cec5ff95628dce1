/*
 * Holds three separate code tables, each pairing a to-method with a from-method, that map a sum
 * insured and band to a three-digit code and back. Codes overlap between tables with different
 * meanings: "013" decodes to "300000" in fromTierCode but to "400000" in fromTierGroupCode and
 * fromCategoryTierCode. A code must therefore be decoded with the table that produced it. In every
 * method an unknown value is returned unchanged.
 */
package com.valnodor.util;

public class TierCodeMapper {

    /**
     * Band "individual", compared without case, picks the lower code; any other band, including an
     * empty one, picks the higher.
     */
    public static String toTierCode(String sumInsured, String band) {
        switch (sumInsured) {
            case "300000":
                if (band.equalsIgnoreCase("individual")) {
                    return "013";
                }else {
                    return "014";
                }
            case "500000":
                if (band.equalsIgnoreCase("individual")) {
                    return "037";
                }else {
                    return "038";
                }

            default:

                return sumInsured;
        }
    }

    public static String fromTierCode(String tierCode) {
        switch (tierCode) {
            case "013":
            case "014":
                return "300000";
            case "037":
            case "038":
                return "500000";
            default:
                return tierCode;
        }
    }


    public static String toTierGroupCode(String sumInsured, String band) {
        switch (sumInsured) {
            case "400000":
                if (band.equalsIgnoreCase("individual")) {
                    return "013";
                } else {
                    return "014";
                }
            case "500000":
                if (band.equalsIgnoreCase("individual")) {
                    return "017";
                } else {
                    return "018";
                }
            default:
                return sumInsured;
        }
    }


    /**
     * Unpadded forms are accepted too, so "13" and "013" both give "400000", although
     * toTierGroupCode itself only emits padded codes.
     */
    public static String fromTierGroupCode(String tierCode) {
        switch (tierCode) {
            case "013":
            case "14":
            case "014":
            case "13":
                return "400000";
            case "017":
            case "18":
            case "018":
            case "17":
                return "500000";
            default:
                return tierCode;
        }
    }




    /**
     * "200000", "300000" and "400000" map to "005"/"006", "009"/"010" and "013"/"014"; "500000" is
     * not in this table and returns unchanged.
     */
    public static String toCategoryTierCode(String sumInsured, String band) {
        switch (sumInsured) {
            case "200000":
                if (band.equalsIgnoreCase("individual")) {
                    return "005";
                } else {
                    return "006";
                }
            case "300000":
                if (band.equalsIgnoreCase("individual")) {
                    return "009";
                } else {
                    return "010";
                }
            case "400000":
                if (band.equalsIgnoreCase("individual")) {
                    return "013";
                } else {
                    return "014";
                }
            default:
                return sumInsured;
        }
    }

    /**
     * "013" and "014" decode here to "400000", matching toCategoryTierCode rather than toTierCode.
     */
    public static String fromCategoryTierCode(String categoryTierCode) {
        switch (categoryTierCode) {
            case "005":
            case "006":
                return "200000";
            case "009":
            case "010":
                return "300000";
            case "013":
            case "014":
                return "400000";
            default:
                return categoryTierCode;
        }
    }





}
