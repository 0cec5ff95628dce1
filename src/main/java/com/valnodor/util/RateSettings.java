/*
 * Holds rate attributes in public static fields visible to the whole process, and maps two sums
 * insured to rate codes.
 */
package com.valnodor.util;

public class RateSettings {

    public static String rateType;
    public static String rateGroup;
    public static String rateCategory;
    public static String rateRegion;
    public static String rateCode;

    /**
     * Only the second argument is stored; the first is not read.
     */
    public static void setRateType(String s, String rateTypeFromApi) {
        rateType = rateTypeFromApi;
    }

    /**
     * "500000" gives "003"/"004" and "1000000" gives "005"/"006", the lower code for an
     * "individual" band in any case; other sums return unchanged.
     */
    public static String toRateCode(String sumInsured, String band) {
        switch (sumInsured) {
            case "500000":
                if (band.equalsIgnoreCase("individual")) {
                    return "003";
                } else {
                    return "004";
                }
            case "1000000":

                if (band.equalsIgnoreCase("individual")) {
                    return "005";
                } else {
                    return "006";
                }

            default:

                return sumInsured;
        }
    }

}
