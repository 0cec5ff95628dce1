/*
 * Holds one answered question from a dialog so it can be passed between Android components as a
 * Parcelable. It carries the question type and number, a checked flag, free-text details, height
 * and weight, eleven consumption flags, three consumption text fields and a weight-change string.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Booleans travel as single bytes and strings go
 * through writeString. The fields are package-private, so classes in this package can read or
 * change them without the accessors.
 */
package com.valnodor.model.healthlifeplan;

import android.os.Parcel;
import android.os.Parcelable;

public class PMLIQuestionDialogModel implements Parcelable{

     String queType;
     /**
      * A new instance starts with queNo, otherDetails, height and weight as empty strings and
      * weightchange_insured as "no", while queType, quantity, durationOfConsumption and
      * stoppedConsumingPeriod start as null.
      */
     String queNo="";
     boolean isChecked=false;
     String otherDetails="";


     String height="";
     String weight="";
     boolean isPipeConsumed;
     boolean isCigarConsumed;
     boolean isCigarettesConsumed;
     boolean isBeediConsumed;
     boolean isGutkhaConsumed;
     boolean isBeerConsumed;
     boolean isWineConsumed;
     boolean isLiquorConsumed;
     boolean isMarijuanaConsumed;
     boolean isCocaineConsumed;
     boolean isAddictiveDrugsConsumed;
     String quantity;
     String durationOfConsumption;
     String stoppedConsumingPeriod;
     /**
      * The default "no" applies only to instances built with the no-arg constructor; an
      * unparcelled copy takes whatever string was written, including null.
      */
     String weightchange_insured="no";



    /**
     * Leaves every field at its declared default, so callers fill the answer in through the
     * setters.
     */
    public PMLIQuestionDialogModel(){

    }

    /**
     * Reads must follow writeToParcel field for field, because a Parcel has no field names. If one
     * read is added, dropped or moved, every later field takes the wrong value; for example, one
     * extra readString before height would shift weight into height. A boolean is true for any
     * nonzero byte.
     */
    protected PMLIQuestionDialogModel(Parcel in) {
        queType = in.readString();
        queNo = in.readString();
        isChecked = in.readByte() != 0;
        otherDetails = in.readString();
        height = in.readString();
        weight = in.readString();
        isPipeConsumed = in.readByte() != 0;
        isCigarConsumed = in.readByte() != 0;
        isCigarettesConsumed = in.readByte() != 0;
        isBeediConsumed = in.readByte() != 0;
        isGutkhaConsumed = in.readByte() != 0;
        isBeerConsumed = in.readByte() != 0;
        isWineConsumed = in.readByte() != 0;
        isLiquorConsumed = in.readByte() != 0;
        isMarijuanaConsumed = in.readByte() != 0;
        isCocaineConsumed = in.readByte() != 0;
        isAddictiveDrugsConsumed = in.readByte() != 0;
        quantity = in.readString();
        durationOfConsumption = in.readString();
        stoppedConsumingPeriod = in.readString();
        // The last value read, matching the last write, so a new field belongs after this line and
        // after the matching write.
        weightchange_insured=in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, for example when
     * the object is taken back out of an Intent or Bundle.
     */
    public static final Creator<PMLIQuestionDialogModel> CREATOR = new Creator<PMLIQuestionDialogModel>() {
        @Override
        public PMLIQuestionDialogModel createFromParcel(Parcel in) {
            return new PMLIQuestionDialogModel(in);
        }

        @Override
        public PMLIQuestionDialogModel[] newArray(int size) {
            // Gives an array of the requested length with every slot still null.
            return new PMLIQuestionDialogModel[size];
        }
    };

    public String getStoppedConsumingPeriod() {
        return stoppedConsumingPeriod;
    }

    public void setStoppedConsumingPeriod(String stoppedConsumingPeriod) {
        this.stoppedConsumingPeriod = stoppedConsumingPeriod;
    }

    public String getDurationOfConsumption() {
        return durationOfConsumption;
    }

    public void setDurationOfConsumption(String durationOfConsumption) {
        this.durationOfConsumption = durationOfConsumption;
    }

    public boolean isWineConsumed() {
        return isWineConsumed;
    }

    public void setWineConsumed(boolean wineConsumed) {
        isWineConsumed = wineConsumed;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeightchange_insured() {
        return weightchange_insured;
    }

    public void setWeightchange_insured(String weightchange_insured) {
        this.weightchange_insured = weightchange_insured;
    }

    public boolean isPipeConsumed() {
        return isPipeConsumed;
    }

    public void setPipeConsumed(boolean pipeConsumed) {
        isPipeConsumed = pipeConsumed;
    }

    public boolean isCigarConsumed() {
        return isCigarConsumed;
    }

    public void setCigarConsumed(boolean cigarConsumed) {
        isCigarConsumed = cigarConsumed;
    }

    public boolean isCigarettesConsumed() {
        return isCigarettesConsumed;
    }

    public void setCigarettesConsumed(boolean cigarettesConsumed) {
        isCigarettesConsumed = cigarettesConsumed;
    }

    public boolean isBeediConsumed() {
        return isBeediConsumed;
    }

    public void setBeediConsumed(boolean beediConsumed) {
        isBeediConsumed = beediConsumed;
    }

    public boolean isGutkhaConsumed() {
        return isGutkhaConsumed;
    }

    public void setGutkhaConsumed(boolean gutkhaConsumed) {
        isGutkhaConsumed = gutkhaConsumed;
    }

    public boolean isBeerConsumed() {
        return isBeerConsumed;
    }

    public void setBeerConsumed(boolean beerConsumed) {
        isBeerConsumed = beerConsumed;
    }

    public boolean isLiquorConsumed() {
        return isLiquorConsumed;
    }

    public void setLiquorConsumed(boolean liquorConsumed) {
        isLiquorConsumed = liquorConsumed;
    }

    public boolean isMarijuanaConsumed() {
        return isMarijuanaConsumed;
    }

    public void setMarijuanaConsumed(boolean marijuanaConsumed) {
        isMarijuanaConsumed = marijuanaConsumed;
    }

    public boolean isCocaineConsumed() {
        return isCocaineConsumed;
    }

    public void setCocaineConsumed(boolean cocaineConsumed) {
        isCocaineConsumed = cocaineConsumed;
    }

    public boolean isAddictiveDrugsConsumed() {
        return isAddictiveDrugsConsumed;
    }

    public void setAddictiveDrugsConsumed(boolean addictiveDrugsConsumed) {
        isAddictiveDrugsConsumed = addictiveDrugsConsumed;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQueType() {
        return queType;
    }

    public void setQueType(String queType) {
        this.queType = queType;
    }

    public String getQueNo() {
        return queNo;
    }

    public void setQueNo(String queNo) {
        this.queNo = queNo;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    /**
     * Returns 0 because only strings and bytes are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format, and the Parcel constructor depends on it:
        // queType, queNo, isChecked, otherDetails, height, weight, the eleven consumption flags,
        // then quantity, the two period strings and weightchange_insured.
        dest.writeString(queType);
        dest.writeString(queNo);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and the constructor
        // reads it back with a nonzero test.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(otherDetails);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeByte((byte) (isPipeConsumed ? 1 : 0));
        dest.writeByte((byte) (isCigarConsumed ? 1 : 0));
        dest.writeByte((byte) (isCigarettesConsumed ? 1 : 0));
        dest.writeByte((byte) (isBeediConsumed ? 1 : 0));
        dest.writeByte((byte) (isGutkhaConsumed ? 1 : 0));
        dest.writeByte((byte) (isBeerConsumed ? 1 : 0));
        dest.writeByte((byte) (isWineConsumed ? 1 : 0));
        dest.writeByte((byte) (isLiquorConsumed ? 1 : 0));
        dest.writeByte((byte) (isMarijuanaConsumed ? 1 : 0));
        dest.writeByte((byte) (isCocaineConsumed ? 1 : 0));
        dest.writeByte((byte) (isAddictiveDrugsConsumed ? 1 : 0));
        dest.writeString(quantity);
        dest.writeString(durationOfConsumption);
        dest.writeString(stoppedConsumingPeriod);
        // Kept last so it matches the final readString in the Parcel constructor.
        dest.writeString(weightchange_insured);
    }
}
