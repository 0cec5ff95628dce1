/*
 * Static helpers that turn a sum-insured amount and member type into a product code, turn such a
 * code back into its amount, and scale an amount down to lakhs.
 */
package com.valnodor.util;

public class SumInsuredCodes {

    public static String getProductCode(String sumInsured,String memberType){
        String final_suminsured = sumInsured;
        // Three amounts are recognised; any other input is returned as given, and memberType is
        // read, ignoring case, only for those three.
        switch (sumInsured){
            case "2500000":
                if(memberType.equalsIgnoreCase("individual")){
                    final_suminsured = "001";
                }else{
                    final_suminsured = "002";
                }
                break;
            case "5000000":

                if(memberType.equalsIgnoreCase("individual")){
                    final_suminsured = "003";
                }else{
                    final_suminsured = "004";
                }
                break;
            case "10000000":
                if(memberType.equalsIgnoreCase("individual")){
                    final_suminsured = "007";
                }else{
                    final_suminsured = "008";
                }
                break;
        }
        return final_suminsured;
    }

    public static String toLakhs(String insured){

        // Integer division truncates: "2500000" gives "25" and "150000" gives "1"; non-numeric
        // input or a value beyond int range throws NumberFormatException.
        return String.valueOf(Integer.parseInt(insured)/100000);
    }

    public static String getSumInsuredFromCode(String sumInsured){
        String final_suminsured = "";
        // Each pair of codes maps to one amount, so the member type is lost; an unknown code gives
        // an empty string rather than the input, unlike getProductCode's pass-through.
        switch (sumInsured){
            case "001":
                final_suminsured = "2500000";
                break;
            case "002":
                final_suminsured = "2500000";
                break;
            case "003":
                final_suminsured = "5000000";
                break;
            case "004":
                final_suminsured = "5000000";
                break;
            case "007":
                final_suminsured = "10000000";
                break;
            case "008":
                final_suminsured = "10000000";
                break;
        }
        return final_suminsured;
    }
}
