/*
 * Holds two fault texts, one for application faults and one for system faults.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class TmaFault {


    /**
     * Both start as empty strings, so an unset fault reads as empty rather than null, though a
     * setter can still store null.
     */
    public String applicationfault = "";
    public String systemfault = "";

    public String getApplicationfault() {
        return applicationfault;
    }

    public void setApplicationfault(String applicationfault) {
        this.applicationfault = applicationfault;
    }

    public String getSystemfault() {
        return systemfault;
    }

    public void setSystemfault(String systemfault) {
        this.systemfault = systemfault;
    }
}
