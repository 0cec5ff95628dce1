package com.valnodor.util;

public class PremiumCalculator2 {

    /**
     * Individuals aged 3 or under get 0.95 and older individuals 0.90. Every other category gets
     * 0.95 at any age.
     */
    public static double getDiscountFactor(String applicationCategory, int age) {
        if (applicationCategory.equalsIgnoreCase("individual")) {
            return (age <= 3) ? 0.95 : 0.90;
        }
        return 0.95;
    }

    /**
     * Integer division drops the remainder: "550000" at age 45 gives 550 × 354.8 = 195140. A sum
     * under 1000 gives 0.
     */
    public static double calculatePremium(int age, String sumInsured) {
        // Step 1: Determine the base premium based on the age slab
        double basePremium;
        if (age <= 45) {
            basePremium = 354.8;

        } else if (age <= 60) {
            basePremium = 567.68;
        } else if (age <= 75) {
            basePremium = 1233.62;
        } else {
            basePremium = 2751.09;
        }
        // Step 2: Calculate the premium per whole thousand of sum insured
        return basePremium * (Integer.valueOf(sumInsured)/1000);

    }



}
