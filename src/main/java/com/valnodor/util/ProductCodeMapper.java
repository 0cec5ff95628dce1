/*
 * Converts between four sum-insured amounts and three-digit product codes, with one code for
 * individual cover and another for every other cover type, and back again.
 * getSumInsuredFromProductCode maps both codes of a pair to the same amount, so the cover type is
 * lost on the way back. Unlisted inputs pass through unchanged in both directions.
 */
package com.valnodor.util;

public class ProductCodeMapper {

    public static String getProductCode(String sumInsured, String coverType) {
        String productCode;
        switch (sumInsured) {
            case "400000":
                // Compared case-insensitively, so "INDIVIDUAL" also gets the even code and any
                // other value the odd one; a null coverType throws only for the four listed
                // amounts.
                if (coverType.equalsIgnoreCase("Individual")) {
                    productCode = "202";
                } else {
                    productCode = "203";
                }
                break;
            case "500000":
                if (coverType.equalsIgnoreCase("Individual")) {
                    productCode = "204";
                } else {
                    productCode = "205";
                }
                break;
            case "700000":
                if (coverType.equalsIgnoreCase("Individual")) {
                    productCode = "206";
                } else {
                    productCode = "207";
                }
                break;
            case "1000000":
                if (coverType.equalsIgnoreCase("Individual")) {
                    productCode = "208";
                } else {
                    productCode = "209";
                }
                break;
            default:
                productCode = sumInsured;
                break;
        }
        return productCode;
    }

    public static String getSumInsuredFromProductCode(String productCode) {
        String sumInsured;
        // For the four listed amounts this returns the amount originally given to getProductCode,
        // whichever cover type was used.
        switch (productCode) {
            case "202":
            case "203":
                sumInsured = "400000";
                break;
            case "204":
            case "205":
                sumInsured = "500000";
                break;
            case "206":
            case "207":
                sumInsured = "700000";
                break;
            case "208":
            case "209":
                sumInsured = "1000000";
                break;
            default:
                sumInsured = productCode;
                break;
        }
        return sumInsured;
    }
}
