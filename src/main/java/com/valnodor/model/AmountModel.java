/*
 * Holds a list of string-to-string maps, with only a getter and setter.
 */
package com.valnodor.model;

import java.util.ArrayList;
import java.util.Map;

public class AmountModel {

    private ArrayList<Map<String, String>> amt;

    public ArrayList<Map<String, String>> getAmt() {
        return amt;
    }

    public void setAmt(ArrayList<Map<String, String>> amt) {
        this.amt = amt;
    }
}
