package com.valnodor.model.healthlifeplan.create_pmli_policy;

/**
 * The "payments" block of the payment details: one payment.
 */
public class Payments
{
    private Payment payment;

    public Payment getPayment ()
    {
        return payment;
    }

    public void setPayment (Payment payment)
    {
        this.payment = payment;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [payment = "+payment+"]";
    }
}
