/*
 * Holds disallowance amounts as a list of string-to-string maps. No keys are fixed here, and the
 * values stay unparsed text.
 */
package com.valnodor.model;

import java.util.ArrayList;
import java.util.Map;

public class DisAllowanceAmountModel
{
    private ArrayList<Map<String, String>> disAllowanceAmt;

    public ArrayList<Map<String, String>> getDisAllowanceAmt() {
        return disAllowanceAmt;
    }

    public void setDisAllowanceAmt(ArrayList<Map<String, String>> disAllowanceAmt) {
        this.disAllowanceAmt = disAllowanceAmt;
    }
}
