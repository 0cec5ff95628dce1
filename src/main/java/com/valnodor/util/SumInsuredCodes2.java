/*
 * Converts sums insured written in full to shorter codes and back. toSumInsuredCode divides seven-
 * or eight-digit sums by 100000. The category methods map six sums to odd codes for "Individual"
 * and even codes for other categories, and decode both zero-padded and unpadded codes.
 */
package com.valnodor.util;

public class SumInsuredCodes2 {

    public static String toSumInsuredCode(String relGccode) {
        // Parsing happens before the length check, so a non-numeric value throws
        // NumberFormatException even when its length would have let it be returned unchanged.
        int number = Integer.parseInt(relGccode); // Convert the input string to a number
        if (relGccode.length() == 7 || relGccode.length() == 8) {
            // Divide by 1,00,000 and convert back to a string
            number = number / 100000;
            return String.valueOf(number);
        } else {
            return relGccode; // Return the original code if its length is not 7 or 8
        }
    }

    public static String toSumInsuredCategoryCode(String sumInsured, String category) {
        boolean isRetail = category.equalsIgnoreCase("Individual"); // Determine if the category is Individual
        switch (sumInsured) {
            case "1000000":
                return isRetail ? "011" : "012";
            case "2000000":
                return isRetail ? "013" : "014";
            case "2500000":
                return isRetail ? "015" : "016";
            case "5000000":
                return isRetail ? "017" : "018";
            case "10000000":
                return isRetail ? "019" : "020";
            case "20000000":
                return isRetail ? "021" : "022";
            default:
                return sumInsured; // Return original code if no match is found
        }
    }

    public static String fromSumInsuredCategoryCode(String relGccode) {
        // Codes are accepted with or without a leading zero, so "016" and "16" both decode to
        // "2500000"; the category cannot be recovered.
        switch (relGccode) {
            case "011":
            case "11":
            case "012":
            case "12":
                return "1000000";
            case "013":
            case "13":
            case "014":
            case "14":
                return "2000000";
            case "015":
            case "15":
            case "016":
            case "16":
                return "2500000";
            case "017":
            case "17":
            case "018":
            case "18":
                return "5000000";
            case "019":
            case "19":
            case "020":
            case "20":
                return "10000000";
            case "021":
            case "21":
            case "022":
            case "22":
                return "20000000";
            default:
                return relGccode;
        }
    }

}
