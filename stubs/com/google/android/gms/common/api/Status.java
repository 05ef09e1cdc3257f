// Stand-in for Google Play services (play-services-basement), written for this app.
// Here: a status code carried by ApiException and by the SMS_RETRIEVED broadcast's
// EXTRA_STATUS extra (hence Parcelable, so a test can put it in an Intent).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    private final int statusCode;

    /**
     * Only the code is kept; the real Status also holds a message and a resolution PendingIntent,
     * and offers isSuccess and hasResolution.
     */
    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
