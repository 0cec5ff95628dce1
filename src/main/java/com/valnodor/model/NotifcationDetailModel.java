/*
 * Carries one notification's ids, type, message and customer contact details as strings, and moves
 * them between Android components as a Parcelable. writeToParcel writes the nine fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must stay aligned field for field.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifcationDetailModel implements Parcelable {
    /**
     * Android calls this factory to rebuild instances; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<NotifcationDetailModel> CREATOR = new Parcelable.Creator<NotifcationDetailModel>() {
        @Override
        public NotifcationDetailModel createFromParcel(Parcel source) {
            return new NotifcationDetailModel(source);
        }

        @Override
        public NotifcationDetailModel[] newArray(int size) {
            return new NotifcationDetailModel[size];
        }
    };
    /**
     * All nine fields are plain strings and any of them may be null; Parcel writes and reads null
     * strings without error.
     */
    private String claim_id, policy_id, plan_id, product_id, customer_id, type, message, customer_email_id,customer_name;

    public NotifcationDetailModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with claim_id first and
     * customer_name ninth. Swapping two reads would silently put, for example, the policy id into
     * plan_id.
     */
    public NotifcationDetailModel(Parcel in) {
        this.claim_id = in.readString();
        this.policy_id = in.readString();
        this.plan_id = in.readString();
        this.product_id = in.readString();
        this.customer_id = in.readString();
        this.type = in.readString();
        this.message = in.readString();
        this.customer_email_id = in.readString();
        this.customer_name = in.readString();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getClaim_id() {
        return claim_id;
    }

    public String getCustomer_email_id() {
        return customer_email_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getMessage() {
        return message;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getPolicy_id() {
        return policy_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getType() {
        return type;
    }

    public void setClaim_id(String claim_id) {
        this.claim_id = claim_id;
    }

    public void setCustomer_email_id(String customer_email_id) {
        this.customer_email_id = customer_email_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setPolicy_id(String policy_id) {
        this.policy_id = policy_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Order here is the wire format shared with the Parcel constructor; a new field must be
     * appended in both places at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.claim_id);
        dest.writeString(this.policy_id);
        dest.writeString(this.plan_id);
        dest.writeString(this.product_id);
        dest.writeString(this.customer_id);
        dest.writeString(this.type);
        dest.writeString(this.message);
        dest.writeString(this.customer_email_id);
        dest.writeString(this.customer_name);
    }
}
