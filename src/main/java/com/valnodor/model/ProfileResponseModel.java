/*
 * Maps a JSON rendering of a SOAP agent-profile response onto nested Gson-annotated classes, where
 * each key keeps its namespace prefix, such as "soapenv:Body" or "ns:return". The data is reached
 * one level per class: the top object's Envelope, then its Body, the ProfileResponse, the
 * ProfileResturn and finally the ProfileView holding the agent's values. Each level only stores a
 * reference and exposes a getter and setter with no checks. A key absent from the JSON therefore
 * leaves that link null, and callers must test every step before going deeper.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileResponseModel extends BaseJsonResponse {


    /**
     * The key must match the JSON text exactly, including the "soapenv:" prefix and colon; Gson
     * skips keys it does not recognise, so a different spelling leaves envelope null without any
     * error.
     */
    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    /**
     * Envelope, Body, ProfileResponse and ProfileResturn are non-static inner classes, so each
     * instance belongs to an enclosing ProfileResponseModel; unlike ProfileView they are not
     * Serializable.
     */
    public class Envelope{


        /**
         * Holds the namespace declaration as plain text; the prefixed keys in this tree are
         * matched literally and are not resolved through this value.
         */
        @SerializedName("xmlns:soapenv")
        private String xml;
        @SerializedName("soapenv:Body")
        private Body body;

        public Body getBody() {
            return body;
        }

        public String getXml() {
            return xml;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public class Body{

        /**
         * Only the AgentProfileViewResponse element is mapped; a body carrying any other response
         * element leaves this field null.
         */
        @SerializedName("ns:AgentProfileViewResponse")
        private ProfileResponse profileResponse;

        public ProfileResponse getProfileResponse() {
            return profileResponse;
        }

        public void setProfileResponse(ProfileResponse profileResponse) {
            this.profileResponse = profileResponse;
        }
    }

    public class ProfileResponse{
        @SerializedName("xmlns:ns")
        private String xml;
        /**
         * The "ns:return" wrapper adds one more level before the profile data itself is reached.
         */
        @SerializedName("ns:return")
        private ProfileResturn profileResturn;

        public ProfileResturn getProfileResturn() {
            return profileResturn;
        }

        public String getXml() {
            return xml;
        }

        public void setProfileResturn(ProfileResturn profileResturn) {
            this.profileResturn = profileResturn;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }
    }
    public class ProfileResturn{
        @SerializedName("int-profile-view-iO")
        private ProfileView profileView;

        public ProfileView getProfileView() {
            return profileView;
        }

        public void setProfileView(ProfileView profileView) {
            this.profileView = profileView;
        }
    }

    /**
     * Static and Serializable, unlike the wrapper classes, so a ProfileView can be created,
     * serialized and passed on without an enclosing ProfileResponseModel instance.
     */
    public static class ProfileView implements Serializable{
        /**
         * Fixed at 1; changing it makes Java serialization reject ProfileView data written with
         * the old value.
         */
        private final static long serialVersionUID = 1L;
        @SerializedName("vertical")
        private String vertical;

        /**
         * Every profile value, including contact-num and account-num, is held as a string, so no
         * numeric conversion happens here.
         */
        @SerializedName("pan-no")
        private String panNo;

        @SerializedName("sub-vertical")
        private String subvertical;

        @SerializedName("agent-name")
        private String agentName;

        @SerializedName("agent-id")
        private String agentId;

        /**
         * Dates such as birth-dt and joiningdt stay as the raw response text; no format is parsed
         * or checked.
         */
        @SerializedName("birth-dt")
        private String bdate;

        @SerializedName("branch-name")
        private String branchName;

        @SerializedName("bank-name")
        private String bankName;

        @SerializedName("contact-num")
        private String contactNum;

        @SerializedName("account-num")
        private String accountNum;

        @SerializedName("license-no")
        private String licenseNo;

        @SerializedName("email-id")
        private String emailId;

        @SerializedName("bank-branch")
        private String bankBranch;
        @SerializedName("ifsccd")
        private String ifsccd;

        @SerializedName("joiningdt")
        private String joiningDate;

        /**
         * Returns the constant 1L and is static, so calling it needs no ProfileView instance.
         */
        public static long getSerialversionuid() {
            return serialVersionUID;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBdate() {
            return bdate;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getContactNum() {
            return contactNum;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getIfsccd() {
            return ifsccd;
        }

        public String getJoiningDate() {
            return joiningDate;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getPanNo() {
            return panNo;
        }

        public String getSubvertical() {
            return subvertical;
        }

        public String getVertical() {
            return vertical;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBdate(String bdate) {
            this.bdate = bdate;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setIfsccd(String ifsccd) {
            this.ifsccd = ifsccd;
        }

        public void setJoiningDate(String joiningDate) {
            this.joiningDate = joiningDate;
        }

        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public void setPanNo(String panNo) {
            this.panNo = panNo;
        }

        public void setSubvertical(String subvertical) {
            this.subvertical = subvertical;
        }

        public void setVertical(String vertical) {
            this.vertical = vertical;
        }
    }
}
