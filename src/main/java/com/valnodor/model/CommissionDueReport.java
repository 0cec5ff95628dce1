/*
 * Pairs a total, kept as a String, with the CommissionReportModel rows it goes with; both fields
 * are package-private and null until set.
 */
package com.valnodor.model;

import java.util.ArrayList;

public class CommissionDueReport {
String total;
ArrayList<CommissionReportModel> rows;

    public ArrayList<CommissionReportModel> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(ArrayList<CommissionReportModel> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
