/*
 * Holds one nested AdditionalFields object, which Gson fills from the JSON key "ADDITIONAL-FIELDS"
 * rather than from the field name.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class MessageDataModel {
    @SerializedName("ADDITIONAL-FIELDS")
    private AdditionalFields additionalFields;

    public AdditionalFields getAdditionalFields() {
        return additionalFields;
    }

    public void setAdditionalFields(AdditionalFields additionalFields) {
        this.additionalFields = additionalFields;
    }
}
