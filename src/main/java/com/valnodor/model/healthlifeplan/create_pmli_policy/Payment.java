/*
 * Holds one payment entry as five plain text values: amount, bank name, instrument date, reference
 * number and mode. Each setter stores its argument and the matching getter returns it, with no
 * parsing, validation or defaults, so every field stays null until set.
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Payment {

    /**
     * Kept as a String, so the amount is never checked or converted here; any text given to the
     * setter comes back unchanged.
     */
    private String instrumentamount;

    private String onlinebankname;

    private String onlineinstrumentdate;

    private String onlinerefnumber;

    private String paymentmode;

    public String getInstrumentamount() {
        return instrumentamount;
    }

    public String getOnlinebankname() {
        return onlinebankname;
    }

    public String getOnlineinstrumentdate() {
        return onlineinstrumentdate;
    }

    public String getOnlinerefnumber() {
        return onlinerefnumber;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setInstrumentamount(String instrumentamount) {
        this.instrumentamount = instrumentamount;
    }

    public void setOnlinebankname(String onlinebankname) {
        this.onlinebankname = onlinebankname;
    }

    public void setOnlineinstrumentdate(String onlineinstrumentdate) {
        this.onlineinstrumentdate = onlineinstrumentdate;
    }

    public void setOnlinerefnumber(String onlinerefnumber) {
        this.onlinerefnumber = onlinerefnumber;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null because string concatenation converts them.
        return "ClassPojo [paymentmode = " + paymentmode + ", onlineinstrumentdate = " + onlineinstrumentdate + ", onlinebankname = " + onlinebankname + ", instrumentamount = " + instrumentamount + "]";
    }
}
