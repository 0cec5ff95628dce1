/*
 * Maps the single sum "500000" to series code "017" for an "individual" band, ignoring case, or
 * "018" otherwise, and maps both codes back; all other values pass through unchanged.
 */
package com.valnodor.util;

public class SeriesCodeMapper {

    public String toSeriesCode(String sumInsured, String band) {
        switch (sumInsured) {
            case "500000":
                if (band.equalsIgnoreCase("individual")) {
                    return "017";
                }else {
                    return "018";
                }
            default:
                return sumInsured;
        }
    }

    public String fromSeriesCode(String seriesCode) {
        switch (seriesCode) {
            case "017":
            case "018":
                return "500000";
            default:
                return seriesCode;
        }
    }
}
