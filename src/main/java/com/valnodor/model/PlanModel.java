/*
 * Holds one plan: ten strings, a compare object and six lists of related models for details,
 * terms, FAQs, features, claims and exclusions. It travels between Android components as a
 * Parcelable: writeToParcel writes the ten strings, then the compare object, then the six lists,
 * and the Parcel constructor reached through CREATOR reads them back in exactly that order.
 * Getters and setters hand out and store the list references themselves, so a caller that changes
 * a returned list changes this model.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class PlanModel implements Parcelable {

    private String id;
    private String product_id;
    private String name;
    private String short_desc;
    private String desc;
    private String created;
    private String modified;
    private String status;
    private String update_status;
    /**
     * Sent with writeParcelable, so its type has to implement Parcelable for this class to
     * compile.
     */
    private PlanCompareModel PlanCompare;
    /**
     * This and the five lists below are sent with writeList, which writes each element as a
     * generic value, so their element types must be ones a Parcel can write, such as the
     * Parcelable models.
     */
    private ArrayList<PlanDetailModel> PlanDetail;
    private ArrayList<PolicyTermsModel> PolicyTerm;
    private ArrayList<FAQModel> Faq;
    private ArrayList<PlanFeatureModel> PlanFeature;
    private ArrayList<PlanClaimModel> PlanClaim;
    private ArrayList<PlanExclusionModel> PlanExclusion;
    private String feature_title;

    /**
     * For building a plan in code; every field stays null until its setter runs.
     */
    public PlanModel()
    {

    }

    public String getCreated() {

        return created;
    }

    public String getDesc() {

        return desc;
    }

    /**
     * Returns the PlanExclusion list; its accessor pair is named getExclusion and setExclusion
     * rather than after the field.
     */
    public ArrayList<PlanExclusionModel> getExclusion() {
        return PlanExclusion;
    }

    public ArrayList<FAQModel> getFaq() {
        return Faq;
    }

    public String getFeature_title() {
        return feature_title;
    }

    public String getId() {
        return id;
    }

    public String getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PlanClaimModel> getPlanClaim() {
        return PlanClaim;
    }

    public PlanCompareModel getPlanCompare() {
        return PlanCompare;
    }

    public ArrayList<PlanDetailModel> getPlanDetail() {
        return PlanDetail;
    }

    public ArrayList<PlanFeatureModel> getPlanFeature() {
        return PlanFeature;
    }

    public ArrayList<PolicyTermsModel> getPolicyTerm() {
        return PolicyTerm;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExclusion(ArrayList<PlanExclusionModel> exclusion) {
        PlanExclusion = exclusion;
    }

    public void setFaq(ArrayList<FAQModel> faq) {
        Faq = faq;
    }

    public void setFeature_title(String feature_title) {
        this.feature_title = feature_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanClaim(ArrayList<PlanClaimModel> planClaim) {
        PlanClaim = planClaim;
    }

    public void setPlanCompare(PlanCompareModel planCompare) {
        PlanCompare = planCompare;
    }

    public void setPlanDetail(ArrayList<PlanDetailModel> planDetail) {
        PlanDetail = planDetail;
    }

    public void setPlanFeature(ArrayList<PlanFeatureModel> planFeature) {
        PlanFeature = planFeature;
    }

    public void setPolicyTerm(ArrayList<PolicyTermsModel> policyTerm) {
        PolicyTerm = policyTerm;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(out);
        os.writeObject(obj);
        return out.toByteArray();
    }

    public Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ObjectInputStream is = new ObjectInputStream(in);
        return is.readObject();
    }

    public PlanModel(Parcel in) {
        // The loader of this model's own class, handed to readParcelable and readList so the
        // nested model classes can be resolved while reading.
        final ClassLoader classLoader = PlanModel.class.getClassLoader();
        // The ten strings come first in write order; feature_title is read straight after
        // update_status because that is where writeToParcel puts it, not where it is declared.
        id = in.readString();
        product_id = in.readString();
        name = in.readString();
        short_desc = in.readString();
        desc = in.readString();
        created = in.readString();
        modified = in.readString();
        status = in.readString();
        update_status = in.readString();
        feature_title = in.readString();
        // Reads back what writeParcelable stored in the same position; the cast fixes the result
        // to PlanCompareModel.
        PlanCompare = (PlanCompareModel)in.readParcelable(classLoader);

        // Each list is created empty before readList fills it, so after unparcelling every list
        // field holds an ArrayList rather than null; the six reads follow the same order as the
        // six writes.
        PlanDetail = new ArrayList<>();
        in.readList(PlanDetail, classLoader);

        PolicyTerm = new ArrayList<>();
        in.readList(PolicyTerm, classLoader);

        Faq = new ArrayList<>();
        in.readList(Faq, classLoader);

        PlanFeature = new ArrayList<>();
        in.readList(PlanFeature, classLoader);

        PlanClaim = new ArrayList<>();
        in.readList(PlanClaim, classLoader);

        PlanExclusion = new ArrayList<>();
        in.readList(PlanExclusion, classLoader);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors or other special objects are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order is the wire format: strings, then PlanCompare, then PlanDetail, PolicyTerm,
        // Faq, PlanFeature, PlanClaim, PlanExclusion. The Parcel constructor must read the same
        // sequence, so a new field goes at the same position in both.
        dest.writeString(id);
        dest.writeString(product_id);
        dest.writeString(name);
        dest.writeString(short_desc);
        dest.writeString(desc);
        dest.writeString(created);
        dest.writeString(modified);
        dest.writeString(status);
        dest.writeString(update_status);
        dest.writeString(feature_title);

        // flags is passed through so the nested object sees the same write context.
        dest.writeParcelable(PlanCompare, flags);
        dest.writeList(PlanDetail);
        dest.writeList(PolicyTerm);
        dest.writeList(Faq);
        dest.writeList(PlanFeature);
        dest.writeList(PlanClaim);
        dest.writeList(PlanExclusion);
    }

    /**
     * Android calls createFromParcel to rebuild a PlanModel and newArray to allocate a typed
     * array, for example when an array of plans is unparcelled.
     */
    public static final Parcelable.Creator<PlanModel> CREATOR = new Parcelable.Creator<PlanModel>()
    {
        @Override
        public PlanModel createFromParcel(Parcel source)
        {
            return new PlanModel(source);
        }
        @Override
        public PlanModel[] newArray(int size)
        {
            return new PlanModel[size];
        }
    };
}
