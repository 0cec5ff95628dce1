package com.valnodor.util;

/**
 * Group Travel sum-insured codes per destination. Europe (by name or by its product codes
 * 40001070, 40001071, 40001072) is covered in euros, every other destination in dollars.
 */
public class RegionCodeMapper {

    private static final String[] EUROPE = {"30000", "100000"};
    private static final String[] OTHER = {"50000", "100000", "250000", "500000"};

    /**
     * The amount for a Group Travel code ("001", "002", ...) for the destination, e.g. "001" is
     * 30000 for Europe and 50000 elsewhere. A code that is not listed is returned unchanged.
     */
    public static String toGatewayCoverCode(String travellingTo, String code) {
        String[] amounts = isEurope(travellingTo) ? EUROPE : OTHER;
        try {
            int index = Integer.parseInt(code.trim()) - 1;
            if (index >= 0 && index < amounts.length) {
                return amounts[index];
            }
        } catch (NumberFormatException e) {
            // not a code: returned as it is
        }
        return code;
    }

    private static boolean isEurope(String travellingTo) {
        return travellingTo != null && (travellingTo.equalsIgnoreCase("Europe")
                || travellingTo.equals("40001070")
                || travellingTo.equals("40001071")
                || travellingTo.equals("40001072"));
    }
}
