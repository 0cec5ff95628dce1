/*
 * Converts between a sum insured with a band and a provider code, using static methods. Four sums
 * each map to a pair of codes: the lower one for band "individual", compared without case, and the
 * higher one for anything else. fromProviderCode folds both codes of a pair back to the sum.
 * Values outside the table are returned unchanged in both directions, so an unmatched input and
 * its output look alike.
 */
package com.valnodor.util;

public class ProviderCodeMapper {

    public static String toProviderCode(String sumInsured, String band) {
        switch (sumInsured) {
            case "300000":
                if (band.equalsIgnoreCase("individual")) {
                    return "115";
                } else {
                    return "116";
                }
            case "500000":
                if (band.equalsIgnoreCase("individual")) {
                    return "123";
                } else {
                    return "124";
                }
            case "700000":
                if (band.equalsIgnoreCase("individual")) {
                    return "131";
                } else {
                    return "132";
                }
            case "1000000":
                if (band.equalsIgnoreCase("individual")) {
                    return "143";
                } else {
                    return "144";
                }
            default:
                return sumInsured;
        }
    }

    public static String fromProviderCode(String providerCode) {
        switch (providerCode) {
            case "115":
            case "116":
                return "300000";
            case "123":
            case "124":
                return "500000";
            case "131":
            case "132":
                return "700000";
            case "143":
            case "144":
                return "1000000";
            default:
                return providerCode;
        }
    }
}
