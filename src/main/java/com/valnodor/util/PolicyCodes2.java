package com.valnodor.util;

/**
 * Maps between (sum insured, policy type, plan) and the policy codes "001" to "012".
 *
 * Policy code map:
 *   Individual 300000 plan 1 → "001"    Floater 300000 plan 1 → "002"
 *   Individual 500000 plan 1 → "003"    Floater 500000 plan 1 → "004"
 *   Individual 300000 plan 2 → "005"    Floater 300000 plan 2 → "006"
 *   Individual 500000 plan 2 → "007"    Floater 500000 plan 2 → "008"
 *   Individual 300000 plan 3 → "009"    Floater 300000 plan 3 → "010"
 *   Individual 500000 plan 3 → "011"    Floater 500000 plan 3 → "012"
 */
public class PolicyCodes2 {

    /**
     * Maps (sumInsured, policyType, plan) → policy code string.
     *
     * @param sumInsured  "300000" or "500000"
     * @param policyType  "Individual" or "Floater"
     * @param plan        "1", "2" or "3"
     * @return            policy code e.g. "001", "002", ..., or sumInsured when nothing matches
     */
    public static String buildPolicyCode(String sumInsured, String policyType, String plan) {
        // A null policyType or sumInsured throws NullPointerException in these string switches; a
        // null plan only fails every equals test. Matching is exact and case-sensitive.
        switch (policyType) {
            case "Individual":
                switch (sumInsured) {
                    case "300000":
                        if ("1".equals(plan)) {
                            return "001";
                        }
                        if ("2".equals(plan)) {
                            return "005";
                        }
                        if ("3".equals(plan)) {
                            return "009";
                        }
                        // Any unmatched input returns sumInsured unchanged, e.g. ("300000",
                        // "Individual", "4") gives "300000", so a caller can only tell a fallback
                        // from a code by its value.
                        return sumInsured;
                    case "500000":
                        if ("1".equals(plan)) {
                            return "003";
                        }
                        if ("2".equals(plan)) {
                            return "007";
                        }
                        if ("3".equals(plan)) {
                            return "011";
                        }
                        return sumInsured;
                    default:
                        return sumInsured;
                }
            case "Floater":
                switch (sumInsured) {
                    case "300000":
                        if ("1".equals(plan)) {
                            return "002";
                        }
                        if ("2".equals(plan)) {
                            return "006";
                        }
                        if ("3".equals(plan)) {
                            return "010";
                        }
                        return sumInsured;
                    case "500000":
                        if ("1".equals(plan)) {
                            return "004";
                        }
                        if ("2".equals(plan)) {
                            return "008";
                        }
                        if ("3".equals(plan)) {
                            return "012";
                        }
                        return sumInsured;
                    default:
                        return sumInsured;
                }
            default:
                return sumInsured;
        }
    }

    /**
     * Reverse: policy code → sum insured.
     */
    public static String toSumInsured(String policyCode) {
        // A null code throws NullPointerException. Unknown codes come back unchanged, so a
        // fallback from buildPolicyCode still maps to its sum: "500000" returns "500000".
        switch (policyCode) {
            // Within each plan's block of four codes, the first two are 300000 and the last two
            // 500000.
            case "001":
            case "002":
            case "005":
            case "006":
            case "009":
            case "010":
                return "300000";
            case "003":
            case "004":
            case "007":
            case "008":
            case "011":
            case "012":
                return "500000";
            default:
                return policyCode;
        }
    }
}
