/*
 * An immutable value that pairs an int resource id with a NameSuffix and can be passed between
 * Android components as a Parcelable. Equality and hashing use both fields, and parcels are read
 * back through the AppNameCreator in CREATOR.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ParameterChecks;
import defaults.DefaultsMarker;
import subscriptionmodel.AppNameCreator;
import subscriptionmodel.NameSuffix;

public final class AppName implements Parcelable {

    public static final Parcelable.Creator<AppName> CREATOR = new AppNameCreator();
    public final int resId;
    public final NameSuffix suffix;

    public AppName(int resId, NameSuffix suffix) {
        // Rejecting a null suffix here lets hashCode, toString and writeToParcel dereference it
        // without checks.
        ParameterChecks.checkNotNull(suffix, "suffix");
        this.resId = resId;
        this.suffix = suffix;
    }

    // Default-argument constructor: bit 2 of the mask selects the PRO suffix
    public AppName(int resId, NameSuffix suffix, int mask, DefaultsMarker marker) {
        // When bit 2 is clear, the given suffix is kept: a mask of 3 yields PRO, while a mask of 1
        // keeps the caller's suffix.
        this(resId, (mask & 2) != 0 ? NameSuffix.PRO : suffix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppName)) {
            return false;
        }
        AppName appName = (AppName) obj;
        int otherResId = appName.resId;
        if (this.resId != otherResId) {
            return false;
        }
        // Identity comparison is enough because NameSuffix values are enum constants.
        return this.suffix == appName.suffix;
    }

    @Override
    public int hashCode() {
        // For resId 5 this gives 155 plus the suffix hash; large ids wrap on int overflow.
        return this.suffix.hashCode() + (this.resId * 31);
    }

    @Override
    public String toString() {
        return "AppName(resId=" + this.resId + ", suffix=" + this.suffix + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParameterChecks.checkNotNull(parcel, "out");
        parcel.writeInt(this.resId);
        // The suffix is written by enum name after the id, so the creator must read an int and
        // then a string in that order.
        parcel.writeString(this.suffix.name());
    }
}
