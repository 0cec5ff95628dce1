/*
 * Holds one agent message as six strings and a boolean. The SerializedName keys let Gson map JSON
 * names such as is_today and read_status onto today and readStatus. The Parcel constructor and
 * writeToParcel move the same seven values in the same order, with the boolean as a byte in sixth
 * place. A change to one method needs the same change in the other.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One agent message of the pushAgentMessageData reply: its id, title, type (e.g. "Renewal Pending",
 * "Followup Meeting"), text and creation time, and whether it is dated today. readStatus ("1" read,
 * "0" unread) is kept by the app per title.
 */
public class Notification implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("message")
    private String message;
    @SerializedName("created")
    private String created;
    @SerializedName("is_today")
    private boolean today;
    /**
     * readStatus is a String, so checks for read or unread must compare text such as "1", not a
     * number.
     */
    @SerializedName("read_status")
    private String readStatus;

    public Notification() {
    }

    protected Notification(Parcel in) {
        id = in.readString();
        title = in.readString();
        type = in.readString();
        message = in.readString();
        created = in.readString();
        // The boolean comes back from a byte; a non-zero value means true, matching the 1 or 0
        // written in writeToParcel.
        today = in.readByte() != 0;
        // readStatus is read after the byte because writeToParcel writes the byte first; reading
        // them in another order would mix up the two values.
        readStatus = in.readString();
    }

    /**
     * The framework finds this public static CREATOR by name to turn a Parcel back into a
     * Notification through the protected constructor.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(message);
        dest.writeString(created);
        // today is written as 1 or 0 in sixth place, between created and readStatus, to match the
        // constructor's readByte.
        dest.writeByte((byte) (today ? 1 : 0));
        dest.writeString(readStatus);
    }
}
