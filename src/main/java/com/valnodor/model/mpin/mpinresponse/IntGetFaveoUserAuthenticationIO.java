/*
 * Gson-mapped authentication record that carries user id, password, MPIN and its status, session
 * id, OTP and contact fields, password-reset flags, intermediary codes, app name, confirmation
 * flags, and four lists of tokens and errors. Every field is a string or a list, so flags and day
 * counts arrive and leave as text and callers must parse them. Several Java names differ from
 * their JSON keys, so code uses the getter names while the wire keeps the keys given in the
 * annotations.
 */
package com.valnodor.model.mpin.mpinresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Both MpinRequest and the mpinresponse Data hold this class, so a field added here appears in the
 * request and in the parsed response alike.
 */
public class IntGetFaveoUserAuthenticationIO {

    @SerializedName("intermedClassCd")
    @Expose
    private String intermedClassCd;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * The JSON key firstPasswordUsageCd maps to firstTimeUser, read through getFirstTimeUser.
     * Renaming the field without keeping the annotation would change the key Gson reads and
     * writes.
     */
    @SerializedName("firstPasswordUsageCd")
    @Expose
    private String firstTimeUser;
    /**
     * intermedSubCatcd maps to agentType, while intermedCatCd below maps to agentCatType, and the
     * two keys differ only by Sub.
     */
    @SerializedName("intermedSubCatcd")
    @Expose
    private String agentType;
    @SerializedName("mpinStatus")
    @Expose
    private String mpinStatus;
    @SerializedName("intermedCatCd")
    @Expose
    private String agentCatType;
    @SerializedName("mpin")
    @Expose
    private String mpin;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    /**
     * resetPasswordFl maps to resetPasswordFlag, and passwordResetRemaingDays, spelled as on the
     * wire, maps to resetPasswordRemainingDays. The day count is text, so a value such as "5" must
     * be parsed before it is compared.
     */
    @SerializedName("resetPasswordFl")
    @Expose
    private String resetPasswordFlag;
    @SerializedName("passwordResetRemaingDays")
    @Expose
    private String resetPasswordRemainingDays;
    @SerializedName("otpFlag")
    @Expose
    private String otpFlag;
    @SerializedName("contactNum")
    @Expose
    private String contactNum;
    @SerializedName("otpNumber")
    @Expose
    private String otpNumber;
    @SerializedName("rmContactNum")
    @Expose
    private String rmContactNum;
    @SerializedName("appName")
    @Expose
    private String appName;
    /**
     * All four lists start null. A payload that omits a key leaves its list null, and under Gson's
     * default a null list is left out when this object is written.
     */
    @SerializedName("listOfToken")
    @Expose
    private List<ListOfToken> listOfToken = null;
    @SerializedName("errorLists")
    @Expose
    private List<ErrorList> errorLists = null;
    @SerializedName("listErrorListList")
    @Expose
    private List<ListErrorListList> listErrorListList = null;
    /**
     * tokenPair and listOfToken hold items with the same tokenKey and tokenValue keys, but they
     * are separate types.
     */
    @SerializedName("tokenPair")
    @Expose
    private List<TokenPair> tokenPair = null;

    @SerializedName("headerApplicationCD")
    @Expose
    private String headerApplicationCD;
    /**
     * Both confirmation flags are strings with no default, so an absent key leaves null.
     */
    @SerializedName("faveoUserConfirmationFlag")
    @Expose
    private String faveoUserConfirmationFlag;

    @SerializedName("businessClosureConfirmationFlag")
    @Expose
    private String businessClosureConfirmationFlag;

    public String getFaveoUserConfirmationFlag() {
        return faveoUserConfirmationFlag;
    }

    public void setFaveoUserConfirmationFlag(String faveoUserConfirmationFlag) {
        this.faveoUserConfirmationFlag = faveoUserConfirmationFlag;
    }

    public String getHeaderApplicationCD() {
        return headerApplicationCD;
    }

    public void setHeaderApplicationCD(String headerApplicationCD) {
        this.headerApplicationCD = headerApplicationCD;
    }

    public String getIntermedClassCd() {
        return intermedClassCd;
    }

    public void setIntermedClassCd(String intermedClassCd) {
        this.intermedClassCd = intermedClassCd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstTimeUser() {
        return firstTimeUser;
    }

    public void setFirstTimeUser(String firstTimeUser) {
        this.firstTimeUser = firstTimeUser;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getMpinStatus() {
        return mpinStatus;
    }

    public void setMpinStatus(String mpinStatus) {
        this.mpinStatus = mpinStatus;
    }

    public String getAgentCatType() {
        return agentCatType;
    }

    public void setAgentCatType(String agentCatType) {
        this.agentCatType = agentCatType;
    }

    public String getMpin() {
        return mpin;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getResetPasswordFlag() {
        return resetPasswordFlag;
    }

    public void setResetPasswordFlag(String resetPasswordFlag) {
        this.resetPasswordFlag = resetPasswordFlag;
    }

    public String getResetPasswordRemainingDays() {
        return resetPasswordRemainingDays;
    }

    public void setResetPasswordRemainingDays(String resetPasswordRemainingDays) {
        this.resetPasswordRemainingDays = resetPasswordRemainingDays;
    }

    public String getOtpFlag() {
        return otpFlag;
    }

    public void setOtpFlag(String otpFlag) {
        this.otpFlag = otpFlag;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public String getOtpNumber() {
        return otpNumber;
    }

    public void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }

    public String getRmContactNum() {
        return rmContactNum;
    }

    public void setRmContactNum(String rmContactNum) {
        this.rmContactNum = rmContactNum;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Callers outside this package get a List whose element type, ListOfToken, they cannot name,
     * because that class is not public.
     */
    public List<ListOfToken> getListOfToken() {
        return listOfToken;
    }

    public void setListOfToken(List<ListOfToken> listOfToken) {
        this.listOfToken = listOfToken;
    }

    public List<ErrorList> getErrorLists() {
        return errorLists;
    }

    public void setErrorLists(List<ErrorList> errorLists) {
        this.errorLists = errorLists;
    }

    public List<ListErrorListList> getListErrorListList() {
        return listErrorListList;
    }

    public void setListErrorListList(List<ListErrorListList> listErrorListList) {
        this.listErrorListList = listErrorListList;
    }

    public List<TokenPair> getTokenPair() {
        return tokenPair;
    }

    public void setTokenPair(List<TokenPair> tokenPair) {
        this.tokenPair = tokenPair;
    }

    public String getBusinessClosureConfirmationFlag() {
        return businessClosureConfirmationFlag;
    }

    public void setBusinessClosureConfirmationFlag(String businessClosureConfirmationFlag) {
        this.businessClosureConfirmationFlag = businessClosureConfirmationFlag;
    }
}
