/*
 * Models one request body as a mutable bean of fourteen nested section objects and seven text
 * flags, filled through setters and read back through getters. No setter reads, checks or changes
 * any other field, so the order in which a caller fills sections has no effect on the result. The
 * flags start at "Y" or "N" from their initialisers, while section fields stay null until set, so
 * a freshly built body already reports fixed flag values but no sections. toString concatenates
 * the fields into a single line prefixed "ClassPojo".
 */
package com.valnodor.model.healthlifeplan.create_pmli_policy;

public class Tma_body
{
    /**
     * Section fields such as this one have no default and stay null until their setter runs;
     * nothing here creates an empty section on demand, so code reading a section getter must
     * handle null.
     */
    private Branchsrcdtlssales branchsrcdtlssales;

    private Combilifestyleinfo combilifestyleinfo;

    private Declaration declaration;

    /**
     * Starts at "N"; the value is plain text, so the setter accepts any string, including null or
     * a lowercase "n", and keeps it exactly as given.
     */
    private String emailsent = "N";

    /**
     * This flag and the next two start at "Y", so a caller that never sets them leaves all three
     * at "Y".
     */
    private String isbypo = "Y";

    private String ispremiumexceed = "Y";

    private String isproductsuitable = "Y";

    private String embededPDF = "N";

    private Financialreport financialreport;

    private InsuredproposedDetails insuredproposedDetails;

    private Insuredmedicalquestions insuredmedicalquestions;

    private String isappreco = "Y";

    private Jointlifedetails jointlifedetails;

    private Lifestyleinfo lifestyleinfo;

    private Medicaldetails medicaldetails;

    private Payerdetails payerdetails;

    private Paymentdetails paymentdetails;

    private Pidetails pidetails;

    private Podetails podetails;

    private Productdetails productdetails;

    /**
     * Starts at "N" like emailsent; the two are independent fields, and setting one leaves the
     * other unchanged.
     */
    private String smssent = "N";

    /**
     * Each section getter returns the stored reference rather than a copy, so changes made through
     * the returned object are seen by this body and by its toString.
     */
    public Branchsrcdtlssales getBranchsrcdtlssales ()
    {
        return branchsrcdtlssales;
    }

    /**
     * Each setter replaces the reference outright; passing null clears the section, and the
     * matching getter then returns null.
     */
    public void setBranchsrcdtlssales (Branchsrcdtlssales branchsrcdtlssales)
    {
        this.branchsrcdtlssales = branchsrcdtlssales;
    }

    public Combilifestyleinfo getCombilifestyleinfo ()
    {
        return combilifestyleinfo;
    }

    public void setCombilifestyleinfo (Combilifestyleinfo combilifestyleinfo)
    {
        this.combilifestyleinfo = combilifestyleinfo;
    }

    public Declaration getDeclaration ()
    {
        return declaration;
    }

    public void setDeclaration (Declaration declaration)
    {
        this.declaration = declaration;
    }

    public String getEmailsent() {
        return emailsent;
    }

    public void setEmailsent(String emailsent) {
        this.emailsent = emailsent;
    }

    public String getIsbypo() {
        return isbypo;
    }

    public void setIsbypo(String isbypo) {
        this.isbypo = isbypo;
    }

    public String getIspremiumexceed ()
    {
        return ispremiumexceed;
    }

    public void setIspremiumexceed (String ispremiumexceed)
    {
        this.ispremiumexceed = ispremiumexceed;
    }

    public String getIsproductsuitable() {
        return isproductsuitable;
    }

    public void setIsproductsuitable(String isproductsuitable) {
        this.isproductsuitable = isproductsuitable;
    }

    public String getEmbededPDF() {
        return embededPDF;
    }

    public void setEmbededPDF(String embededPDF) {
        this.embededPDF = embededPDF;
    }

    public Financialreport getFinancialreport ()
    {
        return financialreport;
    }

    public void setFinancialreport (Financialreport financialreport)
    {
        this.financialreport = financialreport;
    }

    public InsuredproposedDetails getInsuredproposedDetails ()
    {
        return insuredproposedDetails;
    }

    public void setInsuredproposedDetails (InsuredproposedDetails insuredproposedDetails)
    {
        this.insuredproposedDetails = insuredproposedDetails;
    }

    public Insuredmedicalquestions getInsuredmedicalquestions ()
    {
        return insuredmedicalquestions;
    }

    public void setInsuredmedicalquestions (Insuredmedicalquestions insuredmedicalquestions)
    {
        this.insuredmedicalquestions = insuredmedicalquestions;
    }

    public String getIsappreco ()
    {
        return isappreco;
    }

    public void setIsappreco (String isappreco)
    {
        this.isappreco = isappreco;
    }

    public Jointlifedetails getJointlifedetails ()
    {
        return jointlifedetails;
    }

    public void setJointlifedetails (Jointlifedetails jointlifedetails)
    {
        this.jointlifedetails = jointlifedetails;
    }

    public Lifestyleinfo getLifestyleinfo ()
    {
        return lifestyleinfo;
    }

    public void setLifestyleinfo (Lifestyleinfo lifestyleinfo)
    {
        this.lifestyleinfo = lifestyleinfo;
    }

    public Medicaldetails getMedicaldetails()
    {
        return medicaldetails;
    }

    public void setMedicaldetails(Medicaldetails medicaldetails)
    {
        this.medicaldetails = medicaldetails;
    }

    public Payerdetails getPayerdetails ()
    {
        return payerdetails;
    }

    public void setPayerdetails (Payerdetails payerdetails)
    {
        this.payerdetails = payerdetails;
    }

    public Paymentdetails getPaymentdetails()
    {
        return paymentdetails;
    }

    public void setPaymentdetails(Paymentdetails paymentdetails)
    {
        this.paymentdetails = paymentdetails;
    }

    public Pidetails getPidetails()
    {
        return pidetails;
    }

    public void setPidetails(Pidetails pidetails)
    {
        this.pidetails = pidetails;
    }

    public Podetails getPodetails ()
    {
        return podetails;
    }

    public void setPodetails (Podetails podetails)
    {
        this.podetails = podetails;
    }

    public Productdetails getProductdetails()
    {
        return productdetails;
    }

    public void setProductdetails(Productdetails productdetails)
    {
        this.productdetails = productdetails;
    }

    public String getSmssent()
    {
        return smssent;
    }

    public void setSmssent(String smssent)
    {
        this.smssent = smssent;
    }

    /**
     * Builds the text by string concatenation, so a null section appears as the word null and a
     * set section contributes whatever its own toString returns.
     */
    @Override
    public String toString()
    {
        // For a new body with nothing set, the output begins "ClassPojo [financialreport = null,
        // insuredproposedDetails = null, lifestyleinfo = null, emailsent = N, isappreco = Y"; the
        // order follows this expression, not the field declarations.
        return "ClassPojo [financialreport = "+financialreport+", insuredproposedDetails = "+insuredproposedDetails+", lifestyleinfo = "+lifestyleinfo+", emailsent = "+emailsent+", isappreco = "+isappreco+", smssent = "+smssent+", jointlifedetails = "+jointlifedetails+", podetails = "+podetails+", branchsrcdtlssales = "+branchsrcdtlssales+", insuredmedicalquestions = "+insuredmedicalquestions+", pidetails = "+pidetails+", declaration = "+declaration+", medicaldetails = "+medicaldetails+", isbypo = "+isbypo+", ispremiumexceed = "+ispremiumexceed+", productdetails = "+productdetails+", payerdetails = "+payerdetails+", isproductsuitable = "+isproductsuitable+", paymentdetails = "+paymentdetails+", combilifestyleinfo = "+combilifestyleinfo+"]";
    }
}
