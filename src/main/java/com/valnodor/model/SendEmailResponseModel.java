/*
 * Parses the reply to a renewal email request, made of two top-level parts: a per-policy result
 * under "renewalEmailServiceOutputIO" and an overall status under "responseData". There are no
 * setters, so the fields are filled by Gson reflection and read through the few getters. Only
 * email status, the error list, the overall message and status, and each error's description and
 * status are exposed through getters.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendEmailResponseModel {
    @SerializedName("renewalEmailServiceOutputIO")
    private SendEmailResponse emailResponse;
    @SerializedName("responseData")
    private SendEmailResponseStatus responseStatus;

    public class ErrorList {
        /**
         * The unannotated fields map to the keys "errDescription" and "status" as spelled.
         */
        String errDescription;
        String status;

        public ErrorList() {
        }

        public String getErrDescription() {
            return this.errDescription;
        }

        public String getStatus() {
            return this.status;
        }
    }

    public class SendEmailResponse {
        /**
         * Most fields here have no getter, so they are filled from JSON but can only be read from
         * within this package.
         */
        String agentId;
        String clientEmailId;
        String clientMessage;
        String clientName;
        String emailStatus;
        @SerializedName("listErrorListList")
        ArrayList<ErrorList> errorLists;
        String plan;
        String policyNum;
        String policyRenewalDate;
        String proposalno;
        String renewalPremium;
        String renewalcustomerName;

        public SendEmailResponse() {
        }

        public String getEmailStatus() {
            return this.emailStatus;
        }

        public ArrayList<ErrorList> getErrorLists() {
            return this.errorLists;
        }
    }

    public class SendEmailResponseStatus {
        /**
         * This status is separate from SendEmailResponse.emailStatus, and a caller may need to
         * check both.
         */
        String message;
        String status;

        public SendEmailResponseStatus() {
        }

        public String getMessage() {
            return this.message;
        }

        public String getStatus() {
            return this.status;
        }
    }

    public SendEmailResponse getEmailResponse() {
        return this.emailResponse;
    }

    public SendEmailResponseStatus getResponseStatus() {
        return this.responseStatus;
    }
}
