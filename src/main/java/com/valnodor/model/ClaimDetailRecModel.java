/*
 * Wraps the object Gson finds under the JSON key MESSAGE-DATA; messageData stays null when that
 * key is absent.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class ClaimDetailRecModel {

    @SerializedName("MESSAGE-DATA")
    private MessageDataModel messageData;

    public MessageDataModel getMessageData() {
        return messageData;
    }

    public void setMessageData(MessageDataModel messageData) {
        this.messageData = messageData;
    }
}
