/*
 * Instance methods that map travel trip types and sum-insured amounts to codes. sumInsuredToCode
 * and codeToSumInsured are inverses over four amounts, while sumInsuredToLegacyCode gives unpadded
 * codes for the same amounts with no reverse mapping. Unlisted amounts and codes give "0".
 */
package com.valnodor.util;

public class TripCodeMapper {

    /**
     * To get Product code per duration for different trip type in Travel Product
     */
    public String getTravelProductCode(String tripType, String duration) {
        // Null comes back for an unlisted trip type, and for the annual trip when duration is
        // anything but "10" or "15"; a null tripType throws at the switch, and a null duration
        // throws only for the annual trip.
        String productCode = null;

        switch (tripType) {
            case "One Way Trip":
                productCode = "40001122";
                break;
            case "Round Trip":
                productCode = "40001123";
                break;
            case "Annual Trip 365 Days":
                if (duration.equalsIgnoreCase("10")) {
                    productCode = "40001124";
                } else if (duration.equalsIgnoreCase("15")) {
                    productCode = "40001125";
                }
                break;
        }
        return productCode;
    }

    public String sumInsuredToCode(String sumInsured) {
        switch (sumInsured) {
            case "100000":
                return "001";
            case "200000":
                return "002";
            case "300000":
                return "003";
            case "500000":
                return "004";
            default:
                // codeToSumInsured also maps "0" to "0", so an unlisted amount comes back from a
                // round trip as "0".
                return "0";
        }
    }

    public String sumInsuredToLegacyCode(String sumInsured) {
        switch (sumInsured) {
            case "100000":
                return "1";
            case "200000":
                return "2";
            case "300000":
                return "3";
            case "500000":
                return "5";
            default:
                return "0";
        }
    }

    public String codeToSumInsured(String code) {
        switch (code) {
            case "001":
                return "100000";
            case "002":
                return "200000";
            case "003":
                return "300000";
            case "004":
                return "500000";
            default:
                return "0";
        }
    }
}
