/*
 * Maps a sum-insured amount, given as a digit string, to a benefit list, a premium and several
 * codes through fixed switch tables. The amounts fall into three tiers: 1000000 alone, 1500000 to
 * 3000000, and 5000000 to 30000000; getPlanTypes, getPlanCode and getRiderPlanCode give one value
 * per tier, while getPremiumAmount and getPlanCategoryCode vary within a tier. isAccHospAdded
 * appends a rider to the benefit list and raises the premium. A null amount throws
 * NullPointerException at each switch, since a String switch calls hashCode on its argument.
 */
package com.valnodor.util;

public class PlanUtils {

    public static String getPlanTypes(String sumInsured, boolean isAccHospAdded) {
        String planType = "TTD,PTDI,PPDI,CCMC";
        switch (sumInsured) {
            case "1000000":
                planType = "TTD";
                break;
            case "1500000":
            case "2000000":
            case "2500000":
            case "3000000":
                planType = "TTD,PTDI,PPDI";
                break;
            case "5000000":
            case "10000000":
            case "20000000":
            case "30000000":
                planType = "TTD,PTDI,PPDI,CCMC";
                break;
            default:
                planType = "";
                break;
        }
        // An unlisted amount leaves planType empty, so with the rider the result is ",ACCDHOSP1".
        if (isAccHospAdded)
            planType = planType + "," + "ACCDHOSP1";

        return planType;
    }

    public static double getPremiumAmount(String sumInsured, boolean isAccHospAdded) {
        double premium;
        // The rider adds 440 in the two lower tiers (63 becomes 503) and 628 in the top tier (1192
        // becomes 1820); an unlisted amount gives 0 with or without it.
        switch (sumInsured) {
            case "1000000":
                premium = 63.0;
                if (isAccHospAdded) {
                    premium = 503.0;
                }
                break;
            case "1500000":
                // Within the middle tier each 500000 step adds 65.5: 262.5, 328, 393.5, 459.
                premium = 262.5;
                if (isAccHospAdded) {
                    premium = 702.5;
                }
                break;
            case "2000000":
                premium = 328.0;
                if (isAccHospAdded) {
                    premium = 768.0;
                }
                break;
            case "2500000":
                premium = 393.5;
                if (isAccHospAdded) {
                    premium = 833.5;
                }
                break;
            case "3000000":
                premium = 459.0;
                if (isAccHospAdded) {
                    premium = 899.0;
                }
                break;
            case "5000000":
                premium = 1192.0;
                if (isAccHospAdded) {
                    premium = 1820.0;
                }
                break;
            case "10000000":
                // In the top tier the base rises by 1060 from 5000000 to 10000000 and by 2120 for
                // each further 10000000.
                premium = 2252.0;
                if (isAccHospAdded) {
                    premium = 2880.0;
                }
                break;
            case "20000000":
                premium = 4372.0;
                if (isAccHospAdded) {
                    premium = 5000.0;
                }
                break;
            case "30000000":
                premium = 6492.0;
                if (isAccHospAdded) {
                    premium = 7120.0;
                }
                break;
            default:
                premium = 0;
        }

        return premium;
    }

    public static String getPlanCode(String sumInsured) {
        // Starting from the input means an unlisted amount comes back unchanged as its own code;
        // getRiderPlanCode and getPlanCategoryCode do the same.
        String planCode = sumInsured;
        switch (sumInsured) {
            case "1000000":
                planCode = "30001006";
                break;
            case "1500000":
            case "2000000":
            case "2500000":
            case "3000000":
                planCode = "30001002";
                break;
            case "5000000":
            case "10000000":
            case "20000000":
            case "30000000":
                planCode = "30001003";
                break;
        }

        return planCode;
    }

    public static String getRiderPlanCode(String sumInsured) {
        String riderPlanCode = sumInsured;
        switch (sumInsured) {
            case "1000000":
                riderPlanCode = "30001071";
                break;
            case "1500000":
            case "2000000":
            case "2500000":
            case "3000000":
                riderPlanCode = "30001072";
                break;
            case "5000000":
            case "10000000":
            case "20000000":
            case "30000000":
                riderPlanCode = "30001073";
                break;
        }

        return riderPlanCode;
    }

    public static String getPlanCategoryCode(String sumInsured) {
        // Category codes number positions 051 to 054 inside a tier, so 2000000 and 10000000 both
        // give 052, and 1000000 shares 051 with 1500000.
        String planCategoryCode = sumInsured;
        switch (sumInsured) {
            case "1000000":
            case "1500000":
                planCategoryCode = "051";
                break;
            case "2000000":
                planCategoryCode = "052";
                break;
            case "2500000":
                planCategoryCode = "053";
                break;
            case "3000000":
                planCategoryCode = "054";
                break;
            case "5000000":
                planCategoryCode = "051";
                break;
            case "10000000":
                planCategoryCode = "052";
                break;
            case "20000000":
                planCategoryCode = "053";
                break;
            case "30000000":
                planCategoryCode = "054";
                break;
        }

        return planCategoryCode;
    }
}
