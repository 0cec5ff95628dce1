/*
 * Plain holder for cheque data as a list of string maps; it is not Parcelable, and the list starts
 * null.
 */
package com.valnodor.model;

import java.util.ArrayList;
import java.util.Map;

public class ChequeNoModel {

    private ArrayList<Map<String,String>> cheque;

    public ChequeNoModel() {

    }

    public ArrayList<Map<String, String>> getCheque() {
        return cheque;
    }

    public void setCheque(ArrayList<Map<String, String>> cheque) {
        this.cheque = cheque;
    }
}
