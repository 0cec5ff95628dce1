package com.valnodor.model.healthlifeplan.create_pmli_policy;

/**
 * The "beneficiaries" block of a product detail: the nominee as one beneficiary.
 */
public class Beneficiaries
{
    private Beneficiary beneficiary;

    public Beneficiary getBeneficiary ()
    {
        return beneficiary;
    }

    public void setBeneficiary (Beneficiary beneficiary)
    {
        this.beneficiary = beneficiary;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [beneficiary = "+beneficiary+"]";
    }
}
