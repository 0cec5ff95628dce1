/*
 * Each test compares calculator results with each other or with zero rather than with fixed
 * amounts. PremiumCalculator takes all its inputs as strings, while PremiumCalculator2 takes an
 * age and an insured sum given as a string.
 */
package com.valnodor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the two premium calculators, not their table values. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCalculatorTest {

    @Test
    public void opdPremiumPricesOneMemberAsIndividualAndUnlistedCoverAsZero() {
        double individual = PremiumCalculator.calculatePremium("5000", "Individual", "1", "1", "0");
        assertTrue(individual > 0);
        // The lower-case "family floater" call with these counts must price exactly as the
        // individual call, so this combination counts as one member and the lower-case cover name
        // is still recognised.
        assertEquals(individual, PremiumCalculator.calculatePremium("5000", "family floater", "1", "2", "0"), 0);
        // an OPD amount or family that the table does not list
        assertEquals(0.0, PremiumCalculator.calculatePremium("12000", "Individual", "1", "1", "0"), 0);
        // A combination the table does not list gives 0.0 rather than an exception.
        assertEquals(0.0, PremiumCalculator.calculatePremium("5000", "Family Floater", "2", "2", "1"), 0);
    }

    @Test
    public void premiumIsTheAgeSlabRatePerWholeThousandInsured() {
        double rate = PremiumCalculator2.calculatePremium(45, "1000");
        // 550999 holds 550 whole thousands and the 999 left over adds nothing, so the premium is
        // 550 times the rate for 1000.
        assertEquals(550 * rate, PremiumCalculator2.calculatePremium(45, "550999"), 1e-6);
        // 999 holds no whole thousand, so the premium is zero.
        assertEquals(0.0, PremiumCalculator2.calculatePremium(45, "999"), 0);
        // Age 46 falls in a dearer slab than 45, and the next line shows that 46 and 60 share one
        // slab.
        assertTrue(PremiumCalculator2.calculatePremium(46, "1000") > rate);
        assertEquals(PremiumCalculator2.calculatePremium(46, "1000"), PremiumCalculator2.calculatePremium(60, "1000"), 0);
    }

    @Test
    public void onlyIndividualsOverThreeGetTheLargerDiscount() {
        // Family Floater at age 40 gives the standard factor that the next two lines compare
        // against.
        double standard = PremiumCalculator2.getDiscountFactor("Family Floater", 40);
        // An individual aged 3 still gets the standard factor, even with the lower-case name; at 4
        // the factor drops, which means a larger discount.
        assertEquals(standard, PremiumCalculator2.getDiscountFactor("individual", 3), 0);
        assertTrue(PremiumCalculator2.getDiscountFactor("Individual", 4) < standard);
    }
}
