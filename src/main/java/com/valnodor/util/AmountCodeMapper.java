/*
 * Converts in both directions between five fixed amount strings and three-digit codes, so
 * codeToAmount(amountToCode(a)) returns a for each listed amount.
 */
package com.valnodor.util;

public class AmountCodeMapper {
    public String amountToCode(final String amount) {
        switch(amount) {
            case "1000000": return "051";
            case "1500000": return "052";
            case "2000000": return "053";
            case "2500000": return "054";
            case "3000000": return "055";
            // Unlisted or differently formatted amounts such as "1000000.00" yield an empty
            // string, and a null amount throws NullPointerException.
            default: return "";
        }
    }

    public String codeToAmount(final String code) {
        switch(code) {
            case "051": return "1000000";
            case "052": return "1500000";
            case "053": return "2000000";
            case "054": return "2500000";
            case "055": return "3000000";
            // Unknown codes also yield an empty string.
            default: return "";
        }
    }
}
