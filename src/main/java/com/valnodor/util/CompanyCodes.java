package com.valnodor.util;

import app.core.constants.OrganizationNames;

/**
 * Codes and names sent with a PMLI proposal: the partner organization's code and the display name
 * of a health cover type.
 */
public class CompanyCodes {

    private static final String[] ORGANIZATIONS = {
            OrganizationNames.Organizations.first,
            OrganizationNames.Organizations.second,
            OrganizationNames.Organizations.third,
            OrganizationNames.Organizations.fourth,
            OrganizationNames.Organizations.fifth
    };

    /**
     * The organization's place in the partner list as two digits, "01" for the first to "05" for
     * the fifth; case is ignored. Any other name (e.g. "Others" or free text) gives "".
     */
    public static String getCompanyCode(String organization) {
        for (int i = 0; i < ORGANIZATIONS.length; i++) {
            if (ORGANIZATIONS[i].equalsIgnoreCase(organization)) {
                return String.format("%02d", i + 1);
            }
        }
        return "";
    }

    /**
     * "INDIVIDUAL" (or "I", "IN", "INV") gives "Individual"; "FAMILYFLOATER", "FAMILY FLOATER",
     * "FLOATER" (or "F", "FF") gives "Family Floater". Case is ignored; any other value is
     * returned unchanged, and null gives "".
     */
    public static String coverTypeName(String coverType) {
        if (coverType == null) {
            return "";
        }
        String type = coverType.trim().toUpperCase().replace(" ", "");
        if (type.equals("INDIVIDUAL") || type.equals("I") || type.equals("IN") || type.equals("INV")) {
            return "Individual";
        } else if (type.equals("FAMILYFLOATER") || type.equals("FLOATER") || type.equals("F") || type.equals("FF")) {
            return "Family Floater";
        }
        return coverType;
    }
}
