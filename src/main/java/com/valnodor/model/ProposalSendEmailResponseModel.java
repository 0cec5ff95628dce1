/*
 * Holds the result of a proposal email request: the service output, with email status and error
 * lists, plus a separate status and message block. The two top-level fields are public and also
 * wrapped by getters and setters, so both paths read and replace the same references. Nested
 * fields are package-private and read through getters. Only ResponseStatus offers setters.
 */
package com.valnodor.model;

import java.util.List;

public class ProposalSendEmailResponseModel {

  /**
   * Public, so callers may assign it directly; the setter below does the same thing.
   */
  public SendEmailResponse proposalEmailServiceOutputIO;
    public ResponseStatus responseData;

    public SendEmailResponse getProposalEmailServiceOutputIO() {
        return proposalEmailServiceOutputIO;
    }

    public ResponseStatus getResponseData() {
        return responseData;
    }

    public void setProposalEmailServiceOutputIO(SendEmailResponse proposalEmailServiceOutputIO) {
        this.proposalEmailServiceOutputIO = proposalEmailServiceOutputIO;
    }

    public void setResponseData(ResponseStatus responseData) {
        this.responseData = responseData;
    }

    /**
     * Only emailStatus and the two error lists have getters. The other fields are package-private
     * and readable only within com.valnodor.model.
     */
    public class SendEmailResponse{
        String agentId;
        String proposalno;
        String emailStatus;
        String policyNum;
        String clientEmailId;
        String clientMessage;
        List<ErrorStatus> errorLists;
        List<ErrorStatus> listErrorListList;
        String clientName;

        public String getEmailStatus() {
            return emailStatus;
        }

        public List<ErrorStatus> getErrorLists() {
            return errorLists;
        }

        public List<ErrorStatus> getListErrorListList() {
            return listErrorListList;
        }
    }
    /**
     * Has getters only, so code outside com.valnodor.model can read an error's description and
     * message but cannot set them.
     */
    public class ErrorStatus{
        String errDescription;
        String errActualMessage;

        public String getErrActualMessage() {
            return errActualMessage;
        }

        public String getErrDescription() {
            return errDescription;
        }
    }
    /**
     * Status and message are plain strings, and nothing here checks or restricts their values.
     */
    public class ResponseStatus{
        String status;
        String message;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
