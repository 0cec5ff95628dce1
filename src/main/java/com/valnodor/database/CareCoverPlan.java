package com.valnodor.database;

import android.content.Context;

import com.valnodor.util.PricingCodes;

/**
 * Turns a plan's sum insured into the sum-insured code a policy request sends, and a code from a
 * policy back into the amount. Every plan here uses one code scheme over one table of amounts:
 * the amount at position i (from 0) has the code 2i+1 for individual cover and 2i+2 for family
 * floater cover, written with three digits ("001", "002", ...). So "500000" is "005" individual
 * and "006" floater, and both codes read back as "500000". An amount or code that is not in the
 * table is returned unchanged.
 */
public class CareCoverPlan {

    private static final String[] SUM_INSURED = {
            "300000", "400000", "500000", "700000", "1000000", "1500000", "2000000", "2500000",
            "5000000", "6000000", "7500000", "10000000", "30000000", "60000000"
    };

    /**
     * The context is not needed for the lookups; it is taken so the class is created like the
     * other table helpers.
     */
    public CareCoverPlan(Context context) {
    }

    private static boolean isIndividual(String coverType) {
        return coverType != null && coverType.trim().equalsIgnoreCase("individual");
    }

    private static String toCode(String sumInsured, String coverType) {
        if (sumInsured == null) {
            return null;
        }
        for (int i = 0; i < SUM_INSURED.length; i++) {
            if (SUM_INSURED[i].equals(sumInsured.trim())) {
                return String.format("%03d", isIndividual(coverType) ? 2 * i + 1 : 2 * i + 2);
            }
        }
        return sumInsured;
    }

    private static String fromCode(String code) {
        if (code == null) {
            return null;
        }
        try {
            int n = Integer.parseInt(code.trim());
            int index = (n - 1) / 2;
            if (n >= 1 && index < SUM_INSURED.length) {
                return SUM_INSURED[index];
            }
        } catch (NumberFormatException e) {
            // not a code: returned as it is
        }
        return code;
    }

    /** Care and its variants: "individual" or any other cover type (floater). */
    public String getCareSumInsured(String sumInsured, String coverType) {
        return toCode(sumInsured, coverType);
    }

    /** The renewal request's code for the chosen amount: "Individual" or "FamilyFloater". */
    public String getCoverSumInsured(String sumInsured, String coverType) {
        return toCode(sumInsured, coverType);
    }

    public String getSuperSaverSumInsured(String sumInsured, String coverType) {
        return toCode(sumInsured, coverType);
    }

    public String getCareGlobalSumInsured(String sumInsured, String coverType) {
        return toCode(sumInsured, coverType);
    }

    public String getCareHniSumInsured(String sumInsured, String coverType) {
        return toCode(sumInsured, coverType);
    }

    /** Care, OPD Care, Care Smart Select and the other Care plans without a table of their own. */
    public String getDefaultSumInsured(String code) {
        return fromCode(code);
    }

    /** Combi (Care+Enhance) and Care + Covid Care Plus. */
    public String getComboSumInsured(String code) {
        return fromCode(code);
    }

    public String getCareGlobalSumInsured(String code) {
        return fromCode(code);
    }

    public String getCareForHniSumInsured(String code) {
        return fromCode(code);
    }

    public String getSuperSaverSumInsured(String code) {
        return fromCode(code);
    }

    public String getJoySumInsured(String code) {
        return fromCode(code);
    }

    public String getAssureSumInsured(String code) {
        return fromCode(code);
    }

    public String getEnhanceSumInsured(String code) {
        return fromCode(code);
    }

    public String getEnhanceAnywhereSumInsured(String code) {
        return fromCode(code);
    }

    /**
     * Secure codes read back the same way whatever the base product.
     */
    public String getSecureSumInsured(String code, String baseProduct) {
        return fromCode(code);
    }

    /**
     * Travel codes read back through the destination's ladder (PricingCodes); with no
     * destination the code is returned unchanged.
     */
    public String getTravelSumInsured(String code, String travellingTo) {
        return travellingTo == null ? code : PricingCodes.fromTierCode(travellingTo, code);
    }

    /**
     * Secure is sold as one product per cover: the code of the amount (individual) is the last
     * three digits of the product code "30001" + code, e.g. "500000" gives "30001005". An amount
     * not in the table gives "".
     */
    public String getProductCode(String sumInsured) {
        String code = toCode(sumInsured, "individual");
        if (code == null || code.equals(sumInsured)) {
            return "";
        }
        return "30001" + code;
    }

    /** Secure's sum-insured code (individual) for the amount. */
    public String getSumInsuredCode(String sumInsured) {
        return toCode(sumInsured, "individual");
    }
}
