/*
 * Converts a sum-insured amount and member type into a cover code, and a cover code back into its
 * amount; both are instance methods that keep no state.
 */
package com.valnodor.util;

public class CoverAmountCodes {

    public String getCoverCode(String sumInsured,String memberType){
        String final_suminsured = sumInsured;
        // Only "300000" and "500000" are recognised; any other amount is returned unchanged, and
        // memberType is read only in these two cases.
        switch (sumInsured){
            case "300000":
                // Matched ignoring case; every other member type takes the second code, e.g.
                // ("500000", "Family") gives "034", which getCoverAmountFromCode turns back into
                // "500000".
                if(memberType.equalsIgnoreCase("individual")){
                    final_suminsured = "025";
                }else{
                    final_suminsured = "026";
                }
                break;
            case "500000":

                if(memberType.equalsIgnoreCase("individual")){
                    final_suminsured = "033";
                }else{
                    final_suminsured = "034";
                }
                break;
        }
        return final_suminsured;
    }

    public String getCoverAmountFromCode(String sumInsured){
        String final_suminsured = "";
        switch (sumInsured){
            case "025":
                final_suminsured = "300000";
                break;
            case "026":
                final_suminsured = "300000";
                break;
            case "033":
                final_suminsured = "500000";
                break;
            case "034":
                final_suminsured = "500000";
                break;
            default:
                final_suminsured = sumInsured;
        }
        return final_suminsured;
    }
}
