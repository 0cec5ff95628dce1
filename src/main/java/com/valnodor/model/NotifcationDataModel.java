/*
 * Wraps one nested Notification that holds a send time, a type and a list of detail rows, and
 * makes the whole tree parcelable. The outer writeToParcel passes the nested object to
 * writeParcelable, which calls the inner writeToParcel. Reading goes back through readParcelable
 * and the inner CREATOR. The inner class writes its two strings and then the detail list as a
 * typed list, which NotifcationDetailModel.CREATOR rebuilds element by element.
 */
package com.valnodor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One entry of the notifications list: a notification scheduled for when_to_send (epoch seconds)
 * of the given type, with its detail rows.
 */
public class NotifcationDataModel implements Parcelable {
    public static final Parcelable.Creator<NotifcationDataModel> CREATOR = new Parcelable.Creator<NotifcationDataModel>() {
        @Override
        public NotifcationDataModel createFromParcel(Parcel source) {
            return new NotifcationDataModel(source);
        }

        @Override
        public NotifcationDataModel[] newArray(int size) {
            return new NotifcationDataModel[size];
        }
    };
    /**
     * notification may be null; writeParcelable writes a null marker and readParcelable returns
     * null for it, so an empty wrapper survives the round trip.
     */
    private Notification notification;

    public NotifcationDataModel() {
    }

    public NotifcationDataModel(Parcel in) {
        // The class loader passed here lets readParcelable resolve the nested Notification type
        // named in the parcel and use its CREATOR.
        this.notification = in.readParcelable(Notification.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.notification, flags);
    }

    /**
     * when_to_send is in seconds since the epoch, kept as text; type is a number as text.
     */
    public static class Notification implements Parcelable {
        public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
            @Override
            public Notification createFromParcel(Parcel source) {
                return new Notification(source);
            }

            @Override
            public Notification[] newArray(int size) {
                return new Notification[size];
            }
        };
        private String when_to_send;
        private String type;
        /**
         * data stays null until set; writeTypedList records a null list and createTypedArrayList
         * returns null for it, so null is kept rather than turned into an empty list.
         */
        private List<NotifcationDetailModel> data;

        public Notification() {
        }

        public Notification(Parcel in) {
            this.when_to_send = in.readString();
            this.type = in.readString();
            // The list is read last because writeToParcel writes it after when_to_send and type;
            // each element is rebuilt through NotifcationDetailModel.CREATOR.
            this.data = in.createTypedArrayList(NotifcationDetailModel.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getWhen_to_send() {
            return when_to_send;
        }

        public void setWhen_to_send(String when_to_send) {
            this.when_to_send = when_to_send;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<NotifcationDetailModel> getData() {
            return data;
        }

        public void setData(List<NotifcationDetailModel> data) {
            this.data = data;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.when_to_send);
            dest.writeString(this.type);
            // writeTypedList writes the element count and then each element's own writeToParcel
            // output, which createTypedArrayList in the Parcel constructor reads back.
            dest.writeTypedList(this.data);
        }
    }
}
