/*
 * Bundles a Product with an app-name id, four text fields, a placement string, two style resource
 * ids and three on/off flags into an immutable value that can travel through an Android Parcel.
 * Builder seeds defaults for the text and style fields, and Creator rebuilds an instance by
 * reading values in the same order writeToParcel writes them. equals, hashCode and toString each
 * cover all eleven fields.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import aj.f_2;
import aj.j_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.applicationmanagement.market.Product;

public final class PurchaseConfig implements Parcelable {
    /**
     * Android finds the unparceling factory through this public static field named CREATOR, so it
     * must keep that name and type.
     */
    public static final Parcelable.Creator<PurchaseConfig> CREATOR = new Creator();
    public final int appName;
    public final boolean darkTheme;
    public final String featureSummary;
    public final String featureTitle;
    public final int noInternetDialogTheme;
    public final String placement;
    public final Product product;
    public final String supportSummary;
    public final boolean soundEnabled;
    public final int theme;
    public final boolean vibrationEnabled;

    /**
     * Only product and appName are fixed when the Builder is made; the other fields are public and
     * mutable and start with the defaults set in the constructor.
     */
    public static final class Builder {
        public final int appName;
        public String featureSummary;
        public String featureTitle;
        public int noInternetDialogTheme;
        public String placement;
        public final Product product;
        public String supportSummary;
        public int theme;

        public Builder(Product product, int appName) {
            this.product = product;
            this.appName = appName;
            // Text fields and placement default to empty strings rather than null, so a Builder
            // left untouched holds no null strings.
            this.featureTitle = "";
            this.featureSummary = "";
            this.supportSummary = "";
            this.placement = "";
            // Both style ids default to resources of this app's R class, so callers that set no
            // theme get these two styles.
            this.theme = R.style.Theme_Purchase;
            this.noInternetDialogTheme = R.style.Theme_Dialog_NoInternet;
        }
    }

    public static final class Creator implements Parcelable.Creator<PurchaseConfig> {
        @Override // android.os.Parcelable.Creator
        public final PurchaseConfig createFromParcel(Parcel parcel) {
            // Arguments are read in the same order writeToParcel writes them: product, appName,
            // the four strings, theme, noInternetDialogTheme, then the three flags. Each flag is
            // stored as an int and decoded with != 0, so 1 becomes true and 0 becomes false. The
            // null fills the trailing marker parameter, which the public constructor ignores.
            return new PurchaseConfig((Product) parcel.readParcelable(PurchaseConfig.class.getClassLoader()), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, null);
        }

        @Override // android.os.Parcelable.Creator
        public final PurchaseConfig[] newArray(int size) {
            return new PurchaseConfig[size];
        }
    }

    /**
     * All fields are final and set only here. The public constructor at the end of the class
     * delegates to this one.
     */
    private PurchaseConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary, String placement, int theme, int noInternetDialogTheme, boolean darkTheme, boolean vibrationEnabled, boolean soundEnabled) {
        this.product = product;
        this.appName = appName;
        this.featureTitle = featureTitle;
        this.featureSummary = featureSummary;
        this.supportSummary = supportSummary;
        this.placement = placement;
        this.theme = theme;
        this.noInternetDialogTheme = noInternetDialogTheme;
        this.darkTheme = darkTheme;
        this.vibrationEnabled = vibrationEnabled;
        this.soundEnabled = soundEnabled;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseConfig)) {
            return false;
        }
        PurchaseConfig purchaseConfig = (PurchaseConfig) obj;
        // Object fields are compared through j_2.a and primitive fields with !=, so two configs
        // are equal only when all eleven fields match.
        if (!j_2.a(this.product, purchaseConfig.product) || this.appName != purchaseConfig.appName || !j_2.a(this.featureTitle, purchaseConfig.featureTitle) || !j_2.a(this.featureSummary, purchaseConfig.featureSummary) || !j_2.a(this.supportSummary, purchaseConfig.supportSummary) || !j_2.a(this.placement, purchaseConfig.placement) || this.theme != purchaseConfig.theme || this.noInternetDialogTheme != purchaseConfig.noInternetDialogTheme || this.darkTheme != purchaseConfig.darkTheme || this.vibrationEnabled != purchaseConfig.vibrationEnabled || this.soundEnabled != purchaseConfig.soundEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded with a multiplier of 31, product first and soundEnabled last, with
        // each flag adding 1 or 0. For example, darkTheme true, vibrationEnabled false and
        // soundEnabled true add 1, then 0, then 1 in the last three steps. product.hashCode() is
        // called directly, so this needs a non-null product.
        return ((((android.support.v4.media.b_2.c(this.placement, android.support.v4.media.b_2.c(this.supportSummary, android.support.v4.media.b_2.c(this.featureSummary, android.support.v4.media.b_2.c(this.featureTitle, ((this.product.hashCode() * 31) + this.appName) * 31, 31), 31), 31), 31) + this.theme) * 31 + this.noInternetDialogTheme) * 31 + (this.darkTheme ? 1 : 0)) * 31 + (this.vibrationEnabled ? 1 : 0)) * 31 + (this.soundEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.a_2.p("PurchaseConfig(product=");
        builder.append(this.product);
        builder.append(", appName=");
        builder.append(this.appName);
        builder.append(", featureTitle=");
        builder.append(this.featureTitle);
        builder.append(", featureSummary=");
        builder.append(this.featureSummary);
        builder.append(", supportSummary=");
        builder.append(this.supportSummary);
        builder.append(", placement=");
        builder.append(this.placement);
        builder.append(", theme=");
        builder.append(this.theme);
        builder.append(", noInternetDialogTheme=");
        builder.append(this.noInternetDialogTheme);
        // The three flags are labelled with an "is" prefix here, unlike their field names.
        builder.append(", isDarkTheme=");
        builder.append(this.darkTheme);
        builder.append(", isVibrationEnabled=");
        builder.append(this.vibrationEnabled);
        builder.append(", isSoundEnabled=");
        return android.support.v4.media.b_2.l(builder, this.soundEnabled, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Changing the order or count of writes here requires the same change in
        // Creator.createFromParcel, or fields will be read into the wrong slots.
        parcel.writeParcelable(this.product, flags);
        parcel.writeInt(this.appName);
        parcel.writeString(this.featureTitle);
        parcel.writeString(this.featureSummary);
        parcel.writeString(this.supportSummary);
        parcel.writeString(this.placement);
        parcel.writeInt(this.theme);
        parcel.writeInt(this.noInternetDialogTheme);
        // Flags are written as 1 for true and 0 for false because they are stored as ints in the
        // parcel.
        parcel.writeInt(this.darkTheme ? 1 : 0);
        parcel.writeInt(this.vibrationEnabled ? 1 : 0);
        parcel.writeInt(this.soundEnabled ? 1 : 0);
    }

    /**
     * The marker argument is not used; every other value passes straight to the private
     * constructor.
     */
    public PurchaseConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary, String placement, int theme, int noInternetDialogTheme, boolean darkTheme, boolean vibrationEnabled, boolean soundEnabled, f_2 marker) {
        this(product, appName, featureTitle, featureSummary, supportSummary, placement, theme, noInternetDialogTheme, darkTheme, vibrationEnabled, soundEnabled);
    }
}
