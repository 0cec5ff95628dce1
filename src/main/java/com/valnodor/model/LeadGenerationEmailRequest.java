/*
 * Holds header override values for a lead generation email request: timestamp, app id, agent id
 * and signature, each set through a setter that has no matching getter.
 */
package com.valnodor.model;

public class LeadGenerationEmailRequest {

    public HeaderClass headerOverrides;

    public void setHeaderOverrides(HeaderClass headerOverrides){
        this.headerOverrides = headerOverrides;
    }

    public class HeaderClass {
        /**
         * These fields are package-private with no getters, so code outside this package reads
         * them only by reflection, such as a JSON serializer that uses the field names as keys.
         */
        String timestamp;
        String appid;
        String agentID;
        String signature;

        public void setTimestamp(String timestamp){
            this.timestamp = timestamp;
        }

        /**
         * Stores into the lowercase field appid, so a reflective serializer writes the key appid,
         * not appId.
         */
        public void setAppId(String appid){
            this.appid = appid;
        }

        public void setAgentID(String agentID){
            this.agentID = agentID;
        }

        public void setSignature(String signature){
            this.signature = signature;
        }
    }
}
