/*
 * Immutable Parcelable value holding a privacy URL, a privacy e-mail address and a publisher ID,
 * all required to be non-null. Equality and hashing are value-based over the three strings. The
 * creator rebuilds an instance by reading the strings back in the same order writeToParcel writes
 * them.
 */
package com.zenrolio.foundation.android.userconsent;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentAppInfo implements Parcelable {

    /**
     * Android's parceling looks up this static CREATOR field to turn a Parcel back into a
     * ConsentAppInfo.
     */
    public static final Parcelable.Creator<ConsentAppInfo> CREATOR = new ConsentAppInfoCreator();
    public final String privacyEmail;
    public final String privacyUrl;
    public final String publisherId;

    /**
     * Arguments come in the order URL, e-mail, publisher ID, which differs from the field
     * declaration order; each null argument throws before any field is set.
     */
    public ConsentAppInfo(String privacyUrl, String privacyEmail, String publisherId) {
        Intrinsics.checkNotNullParameter(privacyUrl, "privacyUrl");
        Intrinsics.checkNotNullParameter(privacyEmail, "privacyEmail");
        Intrinsics.checkNotNullParameter(publisherId, "publisherId");
        this.privacyUrl = privacyUrl;
        this.privacyEmail = privacyEmail;
        this.publisherId = publisherId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ConsentAppInfo)) {
            return false;
        }

        ConsentAppInfo info = (ConsentAppInfo) other;
        if (!Intrinsics.areEqual(this.privacyUrl, info.privacyUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.privacyEmail, info.privacyEmail)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.publisherId, info.publisherId);
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme in the same order equals
        // compares them; no null guard is needed because the constructor rejects nulls.
        int result = this.privacyUrl.hashCode();
        result = result * 31 + this.privacyEmail.hashCode();
        return result * 31 + this.publisherId.hashCode();
    }

    @Override
    public String toString() {
        return "ConsentAppInfo(privacyUrl=" + this.privacyUrl + ", privacyEmail=" + this.privacyEmail + ", publisherId=" + this.publisherId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is URL, e-mail, publisher ID, and createFromParcel must read in exactly this
        // order.
        out.writeString(this.privacyUrl);
        out.writeString(this.privacyEmail);
        out.writeString(this.publisherId);
    }

    public static final class ConsentAppInfoCreator implements Parcelable.Creator<ConsentAppInfo> {
        @Override
        public ConsentAppInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the three reads line up with the
            // constructor's URL, e-mail, publisher ID order; a null read makes the constructor
            // throw.
            return new ConsentAppInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ConsentAppInfo[] newArray(int size) {
            return new ConsentAppInfo[size];
        }
    }
}
