/*
 * Builds a request body that wraps a list of receipt entries under intGetReceiptV2IO; member names
 * follow the Java fields because nothing is annotated.
 */
package com.valnodor.model;

import java.util.List;

public class IpgShoppingCartRequest {


    private IntGetReceiptV2IOBean intGetReceiptV2IO;

    public IntGetReceiptV2IOBean getIntGetReceiptV2IO() {
        return intGetReceiptV2IO;
    }

    public void setIntGetReceiptV2IO(IntGetReceiptV2IOBean intGetReceiptV2IO) {
        this.intGetReceiptV2IO = intGetReceiptV2IO;
    }

    public static class IntGetReceiptV2IOBean {
        /**
         * Entries are GetReceiptIPGV2IOBean, the same type the response returns, so one bean shape
         * serves both directions.
         */
        private List<GetReceiptIPGV2IOBean> getReceiptIPGV2IO;

        public List<GetReceiptIPGV2IOBean> getGetReceiptIPGV2IO() {
            return getReceiptIPGV2IO;
        }

        public void setGetReceiptIPGV2IO(List<GetReceiptIPGV2IOBean> getReceiptIPGV2IO) {
            this.getReceiptIPGV2IO = getReceiptIPGV2IO;
        }


    }
}
