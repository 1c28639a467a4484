/*
 * Holds the settings of a rating prompt in final fields and moves them between Android components
 * through a Parcel. The constructor copies fifteen values and also fills two mutable fields: one
 * read from the application instance, and one set to a new RatingFeedback. equals, hashCode,
 * toString and the parcel code cover only the fifteen constructor values, so the two mutable
 * fields are rebuilt, not carried over, when a config is unparcelled. RatingConfigBuilder holds
 * defaults for the same values, and RatingConfigCreator reads them back in the exact order
 * writeToParcel writes them.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import aj.j_2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.a_2;

import app.launch.LaunchStats;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

import pi.v_2;

import rating.RatingFeedback;

import java.util.List;

public final class RatingConfig implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<RatingConfig> CREATOR = new RatingConfigCreator();

    public final Intent storeIntent;
    public final int styleResId;

    public final PurchaseConfig purchaseInput;

    public final boolean showAlwaysInDebug;
    public final boolean showAlways;

    public final int ratingThreshold;
    public final List<String> emailParams;
    public final int minRatingToRedirectToStore;
    public final boolean fiveStarOnly;

    public final int maxShowCount;

    public final boolean isDarkTheme;
    public final boolean forcePortraitOrientation;
    public final boolean isVibrationEnabled;
    public final boolean isSoundEnabled;

    public final boolean openEmailDirectly;

    /**
     * Mutable, and left out of equals, hashCode, toString and the parcel; it is set again each
     * time a RatingConfig is constructed, including inside createFromParcel.
     */
    public LaunchStats userExperienceSettings;
    /**
     * Also outside equals, hashCode and the parcel, so an unparcelled config starts with a new
     * RatingFeedback rather than the sender's.
     */
    public RatingFeedback ratingFeedback;

    public RatingConfig(Intent storeIntent, int styleResId, PurchaseConfig purchaseInput, boolean showAlwaysInDebug,
            boolean showAlways, int ratingThreshold, List<String> emailParams, int minRatingToRedirectToStore,
            boolean fiveStarOnly, int maxShowCount, boolean isDarkTheme, boolean forcePortraitOrientation,
            boolean isVibrationEnabled, boolean isSoundEnabled, boolean openEmailDirectly) {

        this.storeIntent = storeIntent;
        this.styleResId = styleResId;

        this.purchaseInput = purchaseInput;

        this.showAlwaysInDebug = showAlwaysInDebug;
        this.showAlways = showAlways;

        this.ratingThreshold = ratingThreshold;
        this.emailParams = emailParams;
        this.minRatingToRedirectToStore = minRatingToRedirectToStore;
        this.fiveStarOnly = fiveStarOnly;

        this.maxShowCount = maxShowCount;

        this.isDarkTheme = isDarkTheme;
        this.forcePortraitOrientation = forcePortraitOrientation;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;

        this.openEmailDirectly = openEmailDirectly;

        // Read at construction time, so the value depends on when this object is built, not on the
        // config it may have been parcelled from.
        this.userExperienceSettings = ZenrolioApplication.getInstance().userExperienceSettings;
        this.ratingFeedback = new RatingFeedback(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Compares the fifteen constructor fields in declaration order: object fields through j_2.a
     * and primitives with ==. userExperienceSettings and ratingFeedback are ignored, so two
     * configs that differ only in feedback still compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingConfig)) {
            return false;
        }
        RatingConfig ratingConfig = (RatingConfig) obj;
        if (!j_2.a(this.storeIntent, ratingConfig.storeIntent)) {
            return false;
        }
        if (this.styleResId != ratingConfig.styleResId) {
            return false;
        }
        if (!j_2.a(this.purchaseInput, ratingConfig.purchaseInput)) {
            return false;
        }
        if (this.showAlwaysInDebug != ratingConfig.showAlwaysInDebug) {
            return false;
        }
        if (this.showAlways != ratingConfig.showAlways) {
            return false;
        }
        if (this.ratingThreshold != ratingConfig.ratingThreshold) {
            return false;
        }
        if (!j_2.a(this.emailParams, ratingConfig.emailParams)) {
            return false;
        }
        if (this.minRatingToRedirectToStore != ratingConfig.minRatingToRedirectToStore) {
            return false;
        }
        if (this.fiveStarOnly != ratingConfig.fiveStarOnly) {
            return false;
        }
        if (this.maxShowCount != ratingConfig.maxShowCount) {
            return false;
        }
        if (this.isDarkTheme != ratingConfig.isDarkTheme) {
            return false;
        }
        if (this.forcePortraitOrientation != ratingConfig.forcePortraitOrientation) {
            return false;
        }
        if (this.isVibrationEnabled != ratingConfig.isVibrationEnabled) {
            return false;
        }
        if (this.isSoundEnabled != ratingConfig.isSoundEnabled) {
            return false;
        }
        return this.openEmailDirectly == ratingConfig.openEmailDirectly;
    }

    /**
     * Folds the same fields as equals with the usual multiplier of 31, counting booleans as 1 or
     * 0. storeIntent and emailParams are dereferenced directly, so both must be non-null here; a
     * null purchaseInput adds 0. For example, if storeIntent hashes to 10 and styleResId is 2, the
     * first step gives (10*31+2)*31 = 9672.
     */
    @Override
    public int hashCode() {
        int hashCode =
                ((this.storeIntent.hashCode() * 31) + this.styleResId) * 31;
        PurchaseConfig purchaseConfig = this.purchaseInput;
        int hashCode2 = (((((((hashCode + (purchaseConfig == null ? 0 : purchaseConfig.hashCode())) * 31)
                + (this.showAlwaysInDebug ? 1 : 0)) * 31)
                + (this.showAlways ? 1 : 0)) * 31)
                + this.ratingThreshold) * 31;
        int hashCode3 = (((this.emailParams.hashCode() + hashCode2) * 31) + this.minRatingToRedirectToStore) * 31;
        return ((((((((((((hashCode3 + (this.fiveStarOnly ? 1 : 0)) * 31) + this.maxShowCount) * 31)
                + (this.isDarkTheme ? 1 : 0)) * 31)
                + (this.forcePortraitOrientation ? 1 : 0)) * 31)
                + (this.isVibrationEnabled ? 1 : 0)) * 31)
                + (this.isSoundEnabled ? 1 : 0)) * 31)
                + (this.openEmailDirectly ? 1 : 0);
    }

    /**
     * Prints the fifteen constructor fields as name=value pairs inside RatingConfig(...); the two
     * mutable fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder p = a_2.p("RatingConfig(storeIntent=");
        p.append(this.storeIntent);
        p.append(", styleResId=");
        p.append(this.styleResId);
        p.append(", purchaseInput=");
        p.append(this.purchaseInput);
        p.append(", showAlwaysInDebug=");
        p.append(this.showAlwaysInDebug);
        p.append(", showAlways=");
        p.append(this.showAlways);
        p.append(", ratingThreshold=");
        p.append(this.ratingThreshold);
        p.append(", emailParams=");
        p.append(this.emailParams);
        p.append(", minRatingToRedirectToStore=");
        p.append(this.minRatingToRedirectToStore);
        p.append(", fiveStarOnly=");
        p.append(this.fiveStarOnly);
        p.append(", maxShowCount=");
        p.append(this.maxShowCount);
        p.append(", isDarkTheme=");
        p.append(this.isDarkTheme);
        p.append(", forcePortraitOrientation=");
        p.append(this.forcePortraitOrientation);
        p.append(", isVibrationEnabled=");
        p.append(this.isVibrationEnabled);
        p.append(", isSoundEnabled=");
        p.append(this.isSoundEnabled);
        p.append(", openEmailDirectly=");
        p.append(this.openEmailDirectly);
        p.append(')');
        return p.toString();
    }

    /**
     * Writes the fields in a fixed order, and createFromParcel must read them in that same order,
     * so any change here needs a matching change there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        j_2.f(parcel, "out");
        parcel.writeParcelable(this.storeIntent, flags);
        parcel.writeInt(this.styleResId);
        // A 0 or 1 marker comes before purchaseInput so the reader can tell null from a present
        // config; after a 1, the PurchaseConfig writes its own fields inline.
        PurchaseConfig purchaseConfig = this.purchaseInput;
        if (purchaseConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            purchaseConfig.writeToParcel(parcel, flags);
        }
        // Booleans are written as ints, 1 for true and 0 for false, and read back as true for any
        // nonzero value.
        parcel.writeInt(this.showAlwaysInDebug ? 1 : 0);
        parcel.writeInt(this.showAlways ? 1 : 0);
        parcel.writeInt(this.ratingThreshold);
        parcel.writeStringList(this.emailParams);
        parcel.writeInt(this.minRatingToRedirectToStore);
        parcel.writeInt(this.fiveStarOnly ? 1 : 0);
        parcel.writeInt(this.maxShowCount);
        parcel.writeInt(this.isDarkTheme ? 1 : 0);
        parcel.writeInt(this.forcePortraitOrientation ? 1 : 0);
        parcel.writeInt(this.isVibrationEnabled ? 1 : 0);
        parcel.writeInt(this.isSoundEnabled ? 1 : 0);
        parcel.writeInt(this.openEmailDirectly ? 1 : 0);
    }

    /**
     * A mutable holder for the same values as RatingConfig, seeded with defaults. storeIntent is
     * the only value required at construction, and because it is final it cannot be replaced
     * afterwards.
     */
    public static final class RatingConfigBuilder {
        public final Intent storeIntent;
        public int styleResId;
        public PurchaseConfig purchaseInput;
        public boolean showAlwaysInDebug;
        public boolean showAlways;
        public int ratingThreshold;
        public List emailParams;
        public int minRatingToRedirectToStore;
        public boolean fiveStarOnly;
        public int maxShowCount;
        public boolean isDarkTheme;
        public boolean forcePortraitOrientation;
        public boolean isVibrationEnabled;
        public boolean isSoundEnabled;
        public boolean openEmailDirectly;

        public RatingConfigBuilder(Intent storeIntent) {
            j_2.f(storeIntent, "storeIntent");
            this.storeIntent = storeIntent;
            // Defaults are the rating theme, a threshold and store-redirect minimum of 5, and at
            // most 3 shows; the booleans start false and purchaseInput starts null, as Java
            // defaults.
            this.styleResId = R.style.Theme_Rating;
            this.ratingThreshold = 5;
            this.emailParams = v_2.c;
            this.minRatingToRedirectToStore = 5;
            this.maxShowCount = 3;
        }
    }

    public static final class RatingConfigCreator implements Creator<RatingConfig> {
        @Override
        public RatingConfig createFromParcel(Parcel parcel) {
            j_2.f(parcel, "parcel");
            // Uses RatingConfig's class loader to load the Intent that was written with
            // writeParcelable.
            Intent intent = parcel.readParcelable(RatingConfig.class.getClassLoader());
            int styleResId = parcel.readInt();
            // Reads the presence marker first: 0 means null, otherwise PurchaseConfig.CREATOR
            // consumes the nested fields that follow.
            PurchaseConfig purchaseInput = parcel.readInt() == 0 ? null : PurchaseConfig.CREATOR.createFromParcel(parcel);
            boolean showAlwaysInDebug = parcel.readInt() != 0;
            boolean showAlways = parcel.readInt() != 0;
            int ratingThreshold = parcel.readInt();
            // Pairs with writeStringList on the writing side.
            List<String> createStringArrayList = parcel.createStringArrayList();
            // Java evaluates arguments left to right, so the eight trailing readInt calls yield
            // minRatingToRedirectToStore, fiveStarOnly, maxShowCount, isDarkTheme,
            // forcePortraitOrientation, isVibrationEnabled, isSoundEnabled and openEmailDirectly
            // in write order.
            return new RatingConfig(intent, styleResId, purchaseInput, showAlwaysInDebug, showAlways, ratingThreshold, createStringArrayList, parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public RatingConfig[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract requires.
            return new RatingConfig[size];
        }
    }
}
