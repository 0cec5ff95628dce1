/*
 * Gson target for a party record: the JSON object under partyDO becomes a UserDetail, and its
 * partyAddressDOList array becomes a list of UserAddressDetail entries. All other keys match field
 * names directly.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PassportDetailModel {

    @SerializedName("partyDO")
    private UserDetail userDetail;

    public UserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing PassportDetailModel.
     */
    public class UserDetail {
        public String titleCd;
        public String firstName;
        public String lastName;
        public String birthDt;

        @SerializedName("partyAddressDOList")
        public ArrayList<UserAddressDetail> addressList;
    }


    public class UserAddressDetail {
        public String addressLine1Lang1;
        public String addressLine2Lang1;
        public String stateCd;
        public String cityCd;
        public String pinCode;
    }
}
