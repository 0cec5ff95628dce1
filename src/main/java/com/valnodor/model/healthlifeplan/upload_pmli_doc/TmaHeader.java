/*
 * Header part of the Tma envelope: source system, source country, unique key, transaction and
 * conversation id, all free strings with getters and setters.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

public class TmaHeader {

    public String sourcesystem;
    public String sourcecountry;
    /**
     * The unique key and conversation id are stored as given, and nothing here generates them or
     * checks that they are unique or nonempty.
     */
    public String uniquekey;
    public String transaction;
    public String conversationid;

    public String getSourcesystem() {
        return sourcesystem;
    }

    public void setSourcesystem(String sourcesystem) {
        this.sourcesystem = sourcesystem;
    }

    public String getSourcecountry() {
        return sourcecountry;
    }

    public void setSourcecountry(String sourcecountry) {
        this.sourcecountry = sourcecountry;
    }

    public String getUniquekey() {
        return uniquekey;
    }

    public void setUniquekey(String uniquekey) {
        this.uniquekey = uniquekey;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public String getConversationid() {
        return conversationid;
    }

    public void setConversationid(String conversationid) {
        this.conversationid = conversationid;
    }
}
