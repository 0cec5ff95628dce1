/*
 * Wraps an IntPMLIPDFIO under the key intPMLIPDFIO; QuotationPdfResponse reads the same key back
 * into a different inner class.
 */
package com.valnodor.model.pmlirequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuotationPDFRequest {
    @SerializedName("intPMLIPDFIO")
    @Expose
    private IntPMLIPDFIO intPMLIPDFIO;

    public IntPMLIPDFIO getIntPMLIPDFIO() {
        return intPMLIPDFIO;
    }

    public void setIntPMLIPDFIO(IntPMLIPDFIO intPMLIPDFIO) {
        this.intPMLIPDFIO = intPMLIPDFIO;
    }


}
