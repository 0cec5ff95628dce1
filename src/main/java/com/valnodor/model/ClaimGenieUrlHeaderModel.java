/*
 * Holds a headerOverrides object whose inner HeaderClass carries AppId, Timestamp and Signature
 * strings written through setters.
 */
package com.valnodor.model;

public class ClaimGenieUrlHeaderModel {

    public HeaderClass headerOverrides;

    public void setHeaderOverrides(HeaderClass headerOverrides) {
        this.headerOverrides = headerOverrides;
    }

    /**
     * HeaderClass is a non-static inner class, so creating one with new needs an enclosing
     * instance, as in outer.new HeaderClass().
     */
    public class HeaderClass{

        String AppId;
        public void setAppId(String appId) {
            AppId = appId;
        }
        String Timestamp;
        public void setTimestamp(String timestamp) {
            Timestamp = timestamp;
        }
        String Signature;
        public void setSignature(String signature) {
            Signature = signature;
        }

        String KEY_SIGNATURE = "signature";
        String KEY_APP_ID = "appid";
        String KEY_TIMESTAMP = "timestamp";
        String agentID = "AGENT_ID_PLACEHOLDER";
    }
}
