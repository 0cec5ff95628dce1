/*
 * Binds the reply to the receipt cart call, which has top-level data, error and status members.
 * Data holds the receipt list with its error lists, plus a ResponseData status and message pair.
 * Every top-level and Data field carries @Expose, so these stay bound when Gson is told to skip
 * unannotated fields. The fields of ResponseData and IntGetReceiptV2IO carry no @Expose, so under
 * that setting their values are not read.
 */
package com.valnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IpgShoppingCartResponse {

    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * A boxed Boolean, so it is null when the member is missing; unboxing it directly would throw,
     * so test for null first.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public static class Data {
        @Expose
        @SerializedName("intGetReceiptV2IO")
        private IntGetReceiptV2IO intGetReceiptV2IO;

        @Expose
        @SerializedName("responseData")
        private ResponseData responseData;

        public IntGetReceiptV2IO getIntGetReceiptV2IO() {
            return intGetReceiptV2IO;
        }

        public ResponseData getResponseData() {
            return responseData;
        }

        public void setIntGetReceiptV2IO(IntGetReceiptV2IO intGetReceiptV2IO) {
            this.intGetReceiptV2IO = intGetReceiptV2IO;
        }

        public void setResponseData(ResponseData responseData) {
            this.responseData = responseData;
        }
    }


    public static class ResponseData {

        /**
         * A second, string-typed status, separate from the top-level Boolean; this class does not
         * keep the two in step.
         */
        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }


    public static class IntGetReceiptV2IO {


        private List<IpgErrorResponse> errorLists;

        /**
         * Declared as ArrayList rather than List, so the setter needs an ArrayList; Gson builds
         * one for this declared type.
         */
        private ArrayList<GetReceiptIPGV2IOBean> getReceiptIPGV2IO;

        /**
         * Same element type as errorLists, and each list may be null when its key is absent.
         */
        private List<IpgErrorResponse> listErrorListList;

        public List<IpgErrorResponse> getErrorLists() {
            return errorLists;
        }

        public ArrayList<GetReceiptIPGV2IOBean> getGetReceiptIPGV2IO() {
            return getReceiptIPGV2IO;
        }

        public List<IpgErrorResponse> getListErrorListList() {
            return listErrorListList;
        }

        public void setErrorLists(List<IpgErrorResponse> errorLists) {
            this.errorLists = errorLists;
        }

        public void setGetReceiptIPGV2IO(ArrayList<GetReceiptIPGV2IOBean> getReceiptIPGV2IO) {
            this.getReceiptIPGV2IO = getReceiptIPGV2IO;
        }

        public void setListErrorListList(List<IpgErrorResponse> listErrorListList) {
            this.listErrorListList = listErrorListList;
        }

       
    }


}
