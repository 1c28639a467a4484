/*
 * Pairs a required Features value with a required layout Orientation as an immutable parcelable. A
 * second constructor lets callers fall back to VERTICAL by setting a mask bit. The object is
 * written to a Parcel as the nested features followed by the orientation's name string.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import markers.ConstructorMarker;
import subscriptionmodel.FeaturesConfigCreator;
import subscriptionmodel.Orientation;
import util.Checks;

public final class FeaturesConfig implements Parcelable {

    public static final Parcelable.Creator<FeaturesConfig> CREATOR = new FeaturesConfigCreator();

    public final Features features;

    public final Orientation orientation;

    public FeaturesConfig(Features features, Orientation orientation) {
        Checks.checkNotNullParameter(features, "features");
        Checks.checkNotNullParameter(orientation, "orientation");
        this.features = features;
        this.orientation = orientation;
    }

    // Applies the default orientation when bit 2 of the mask is set
    public FeaturesConfig(Features features, Orientation orientation, int mask, ConstructorMarker marker) {
        // For example, mask 2 or 3 gives VERTICAL whatever orientation was passed, while mask 0 or
        // 4 keeps the argument. Features never gets a default.
        this(features, (mask & 2) != 0 ? Orientation.VERTICAL : orientation);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturesConfig)) {
            return false;
        }
        FeaturesConfig featuresConfig = (FeaturesConfig) obj;
        if (!Checks.areEqual(this.features, featuresConfig.features)) {
            return false;
        }
        return this.orientation == featuresConfig.orientation;
    }

    @Override
    public int hashCode() {
        // Computes the usual 31 * featuresHash + orientationHash, written with the terms in the
        // other order.
        return this.orientation.hashCode() + (this.features.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "FeaturesConfig(features=" + this.features + ", orientation=" + this.orientation + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        // writeParcelable records the class name with the features data, and the orientation
        // follows as its name. The creator must read them in this same order.
        out.writeParcelable(this.features, flags);
        out.writeString(this.orientation.name());
    }
}
