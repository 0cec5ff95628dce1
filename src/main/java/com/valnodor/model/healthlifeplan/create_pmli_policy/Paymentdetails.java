/*
 * Groups the payment settings: a nested Payments value plus four text fields for the mode of
 * payment, renewal pay mode and two relation values. Accessors only store and return references,
 * so a Payments object set here is shared, not copied.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Paymentdetails
{
    private String renewalpaymode_;

    private Payments payments;

    private String modeofpayment_;

    private String relationtopi_;

    /**
     * Starts as an empty string, unlike the other fields, so its getter returns non-null until the
     * setter is given null.
     */
    private String relationtopo_ = "";

    public String getModeofpayment_() {
        return modeofpayment_;
    }

    public Payments getPayments() {
        return payments;
    }

    public String getRelationtopi_() {
        return relationtopi_;
    }

    public String getRelationtopo_() {
        return relationtopo_;
    }

    public String getRenewalpaymode_() {
        return renewalpaymode_;
    }

    public void setModeofpayment_(String modeofpayment_) {
        this.modeofpayment_ = modeofpayment_;
    }

    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    public void setRelationtopi_(String relationtopi_) {
        this.relationtopi_ = relationtopi_;
    }

    public void setRelationtopo_(String relationtopo_) {
        this.relationtopo_ = relationtopo_;
    }

    public void setRenewalpaymode_(String renewalpaymode_) {
        this.renewalpaymode_ = renewalpaymode_;
    }

    @Override
    public String toString() {
        return "ClassPojo [renewalpaymode_ = " + renewalpaymode_ + ", payments = " + payments + ", modeofpayment_ = " + modeofpayment_ + "]";
    }
}
