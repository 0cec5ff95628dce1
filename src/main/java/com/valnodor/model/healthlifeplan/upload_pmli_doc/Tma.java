/*
 * Envelope with three parts, each its own object: a header of routing strings, a body that leads
 * to Information, and a fault with application and system fault text. Any part left unset stays
 * null.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class Tma {


    public TmaHeader tma_header;
    public TmaBody tma_body;
    public TmaFault tma_fault;

    public TmaHeader getTma_header() {
        return tma_header;
    }

    public void setTma_header(TmaHeader tma_header) {
        this.tma_header = tma_header;
    }

    public TmaBody getTma_body() {
        return tma_body;
    }

    public void setTma_body(TmaBody tma_body) {
        this.tma_body = tma_body;
    }

    public TmaFault getTma_fault() {
        return tma_fault;
    }

    public void setTma_fault(TmaFault tma_fault) {
        this.tma_fault = tma_fault;
    }
}
