/*
 * Pairs an arbitrary spinner value with a flag telling whether it is the hint entry; both are
 * final and fixed at construction.
 */
package com.valnodor.model;

public class HospitalSpinnerItem {
    private final Object item;
    private final boolean isHint;

    public HospitalSpinnerItem(Object item, boolean isHint) {
        this.isHint = isHint;
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public boolean isHint() {
        return isHint;
    }
}
