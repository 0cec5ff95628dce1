/*
 * Wraps one PmliPaymentReceiptIO under the JSON key "pmliPaymentReceiptIO", so the payload nests
 * as {"pmliPaymentReceiptIO": {...}}; the field stays null when that key is absent.
 */
package com.valnodor.model.healthlifeplan.pmli_payment_receipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PmliPaymentReceiptModel {

    @SerializedName("pmliPaymentReceiptIO")
    @Expose
    private PmliPaymentReceiptIO pmliPaymentReceiptIO;

    public PmliPaymentReceiptIO getPmliPaymentReceiptIO() {
        return pmliPaymentReceiptIO;
    }

    public void setPmliPaymentReceiptIO(PmliPaymentReceiptIO pmliPaymentReceiptIO) {
        this.pmliPaymentReceiptIO = pmliPaymentReceiptIO;
    }

}
