/*
 * Binds a JSON form of a SOAP user authentication reply, with soapenv and ns prefixes kept in its
 * keys, to nested classes. They are walked in the order Envelope, Body, Login, LoginDetail, then
 * LoginInternalDetails. That last class extends MpinResponse and adds the user, contact, agent
 * category and password-reset fields, plus one ErrorList. Each link is null when its key is
 * missing, so callers must check every getter before going deeper.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.mpin.mpinresponse.MpinResponse;

public class LoginResponseModel extends BaseJsonResponse {

    @SerializedName("soapenv:Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public class Envelope {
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

    public class Body {
        /**
         * The only body operation mapped; a reply under any other element name leaves login null.
         */
        @SerializedName("ns:faveoUserAuthenticationResponse")
        private Login login;

        public Login getLogin() {
            return login;
        }

        public void setLogin(Login login) {
            this.login = login;
        }
    }

    public class Login {

        @SerializedName("xmlns:ns")
        private String xml;
        @SerializedName("ns:return")
        private LoginDetail loginDetail;

        public LoginDetail getLoginDetail() {
            return loginDetail;
        }

        public String getXml() {
            return xml;
        }

        public void setLoginDetail(LoginDetail loginDetail) {
            this.loginDetail = loginDetail;
        }

        public void setXml(String xml) {
            this.xml = xml;
        }

    }

    public class LoginDetail {
        /**
         * The key text, including the iO casing, must match exactly for Gson to fill this.
         */
        @SerializedName("int-get-faveo-user-authentication-iO")
        private LoginInternalDetails loginInternalDetails;

        public LoginInternalDetails getLoginInternalDetails() {
            return loginInternalDetails;
        }

        public void setLoginInternalDetails(LoginInternalDetails loginInternalDetails) {
            this.loginInternalDetails = loginInternalDetails;
        }
    }

    /**
     * Gson also binds the fields inherited from MpinResponse, reading them from this same JSON
     * object along with the ones declared here.
     */
    public class LoginInternalDetails extends MpinResponse{

        /**
         * Mapped as one object although the key is plural, so Gson expects a JSON object here
         * rather than an array.
         */
        @SerializedName("error-lists")
        private ErrorList errorList;
        @SerializedName("user-id")
        private String userId;
        @SerializedName("rm-contact-num")
        private String rmContact;
        /**
         * agentCatType and agentType come from the intermed-cat-cd and intermed-sub-catcd keys.
         * Because the field names differ from the keys, trace the JSON by key.
         */
        @SerializedName("intermed-cat-cd")
        private String agentCatType;
        @SerializedName("intermed-sub-catcd")
        private String agentType;
        @SerializedName("contact-num")
        private String contact_number;
        /**
         * Kept as text, so a caller counting down the days must parse it and handle null.
         */
        @SerializedName("password-reset-remaing-days")
        private String resetPasswordRemainingDays;
        /**
         * This flag and the reset and confirmation flags below are strings; nothing in this class
         * turns them into booleans.
         */
        @SerializedName("first-password-usage-cd")
        private String firstTimeUser;
        @SerializedName("reset-password-fl")
        private String resetPasswordFlag;
        @SerializedName("faveo-user-confirmation-flag")
        private String userConfFlag;

        /**
         * No annotation, so it binds only to a member named password under default naming;
         * setPassword can also fill it locally.
         */
        private String password;

        public String getAgentCatType() {
            return agentCatType;
        }

        public String getAgentType() {
            return agentType;
        }

        public String getContact_number() {
            return contact_number;
        }

        public ErrorList getErrorList() {
            return errorList;
        }

        public String getFirstTimeUser() {
            return firstTimeUser;
        }

        public String getPassword() {
            return password;
        }

        public String getResetPasswordFlag() {
            return resetPasswordFlag;
        }

        public String getResetPasswordRemainingDays() {
            return resetPasswordRemainingDays;
        }

        public String getRmContact() {
            return rmContact;
        }

        public String getUserConfFlag() {
            return userConfFlag;
        }

        public String getUserId() {
            return userId;
        }

        public void setAgentCatType(String agentCatType) {
            this.agentCatType = agentCatType;
        }

        public void setAgentType(String agentType) {
            this.agentType = agentType;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public void setErrorList(ErrorList errorList) {
            this.errorList = errorList;
        }

        public void setFirstTimeUser(String firstTimeUser) {
            this.firstTimeUser = firstTimeUser;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setResetPasswordFlag(String resetPasswordFlag) {
            this.resetPasswordFlag = resetPasswordFlag;
        }

        public void setResetPasswordRemainingDays(String resetPasswordRemainingDays) {
            this.resetPasswordRemainingDays = resetPasswordRemainingDays;
        }

        public void setRmContact(String rmContact) {
            this.rmContact = rmContact;
        }

        public void setUserConfFlag(String userConfFlag) {
            this.userConfFlag = userConfFlag;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public class ErrorList{
        /**
         * The description is the only error member mapped, so Gson ignores any other members of
         * the error object.
         */
        @SerializedName("err-description")
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
