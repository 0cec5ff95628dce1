package com.valnodor.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.valnodor.database.CareCoverPlan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keys a premium is looked up by: the age band of a rate row and the sum-insured code a proposal sends. */
@RunWith(RobolectricTestRunner.class)
public class QuotationRulesTest {

    @Test
    public void eachAgeFallsInTheBandOfItsRateRow() {
        assertEquals("0-17", QuotationCalPremiumFragment.ageBand(17));
        assertEquals("18-35", QuotationCalPremiumFragment.ageBand(18));
        assertEquals("18-35", QuotationCalPremiumFragment.ageBand(35));
        assertEquals("36-40", QuotationCalPremiumFragment.ageBand(36));
        assertEquals("71-75", QuotationCalPremiumFragment.ageBand(75));
        assertEquals("76-100", QuotationCalPremiumFragment.ageBand(76));
        // travel rows: the trip length with both ends counted
        assertEquals("1-7", QuotationCalPremiumFragment.dayBand(7));
        assertEquals("8-14", QuotationCalPremiumFragment.dayBand(8));
        assertEquals("181-365", QuotationCalPremiumFragment.dayBand(181));
    }

    @Test
    public void careSumInsuredCodeDependsOnTheCoverTypeAndReadsBack() {
        CareCoverPlan plan = new CareCoverPlan(null);
        assertEquals("005", plan.getCareSumInsured("500000", "individual"));
        assertEquals("006", plan.getCareSumInsured("500000", "floater"));
        assertEquals("500000", plan.getDefaultSumInsured("006"));
        // an amount the table does not list goes as it is
        assertEquals("450000", plan.getCareSumInsured("450000", "individual"));
    }
}
