/*
 * Immutable, parcelable settings for a purchase flow: the product, an app name and theme as ints,
 * display strings, a placement, and three on/off flags. Shorter constructors chain into the full
 * one, filling in empty strings, the purchase theme style and false. writeToParcel and CREATOR
 * must keep the same field order, and equals and hashCode cover the same ten fields so equal
 * configs hash alike.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Objects;

public final class PurchaseFlowConfig implements Parcelable {

  public final Product product;

  public final int appName;

  public final String featureTitle;

  public final String featureSummary;

  public final String supportSummary;

  public final String placement;

  public final int theme;

  public final boolean isDarkTheme;

  public final boolean isVibrationEnabled;

  public final boolean isSoundEnabled;

  /**
   * Each shorter constructor adds the next default and delegates, so new PurchaseFlowConfig(p, n)
   * gets an empty title, summaries and placement, R.style.Theme_Purchase, and all three flags
   * false.
   */
  public PurchaseFlowConfig(Product product, int appName) {
    this(product, appName, "");
  }

  public PurchaseFlowConfig(Product product, int appName, String featureTitle) {
    this(product, appName, featureTitle, "");
  }

  public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary) {
    this(product, appName, featureTitle, featureSummary, "");
  }

  public PurchaseFlowConfig(
      Product product,
      int appName,
      String featureTitle,
      String featureSummary,
      String supportSummary
  ) {
    this(product, appName, featureTitle, featureSummary, supportSummary, "");
  }

  public PurchaseFlowConfig(
      Product product,
      int appName,
      String featureTitle,
      String featureSummary,
      String supportSummary,
      String placement
  ) {
    // Default style when none is given; isDarkTheme is then false regardless of the style.
    this(product, appName, featureTitle, featureSummary, supportSummary, placement, R.style.Theme_Purchase);
  }

  public PurchaseFlowConfig(
      Product product,
      int appName,
      String featureTitle,
      String featureSummary,
      String supportSummary,
      String placement,
      int theme
  ) {
    this(product, appName, featureTitle, featureSummary, supportSummary, placement, theme, false);
  }

  public PurchaseFlowConfig(
      Product product,
      int appName,
      String featureTitle,
      String featureSummary,
      String supportSummary,
      String placement,
      int theme,
      boolean isDarkTheme
  ) {
    this(product, appName, featureTitle, featureSummary, supportSummary, placement, theme, isDarkTheme, false);
  }

  public PurchaseFlowConfig(
      Product product,
      int appName,
      String featureTitle,
      String featureSummary,
      String supportSummary,
      String placement,
      int theme,
      boolean isDarkTheme,
      boolean isVibrationEnabled
  ) {
    this(product, appName, featureTitle, featureSummary, supportSummary, placement, theme, isDarkTheme, isVibrationEnabled, false);
  }

  public PurchaseFlowConfig(
      Product product,
      int appName,
      String featureTitle,
      String featureSummary,
      String supportSummary,
      String placement,
      int theme,
      boolean isDarkTheme,
      boolean isVibrationEnabled,
      boolean isSoundEnabled
  ) {
    // Strings are stored as passed, null included; only the shorter constructors supply
    // empty-string defaults.
    this.product = product;
    this.appName = appName;
    this.featureTitle = featureTitle;
    this.featureSummary = featureSummary;
    this.supportSummary = supportSummary;
    this.placement = placement;
    this.theme = theme;
    this.isDarkTheme = isDarkTheme;
    this.isVibrationEnabled = isVibrationEnabled;
    this.isSoundEnabled = isSoundEnabled;
  }

  /**
   * Reads fields in the exact order writeToParcel writes them; adding or moving a field means
   * changing both, or values land in the wrong slots.
   */
  public static final Creator<PurchaseFlowConfig> CREATOR = new Creator<PurchaseFlowConfig>() {
    public PurchaseFlowConfig createFromParcel(Parcel parcel) {
      // Product is read with this class's loader so its Parcelable class can be found; each flag
      // comes back true for any nonzero int, matching the 1 and 0 written.
      return new PurchaseFlowConfig(
          (Product) parcel.readParcelable(PurchaseFlowConfig.class.getClassLoader()),
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0);
    }

    public PurchaseFlowConfig[] newArray(int size) {
      return new PurchaseFlowConfig[size];
    }
  };

  /**
   * 0: the parcel carries no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    // The product goes first and is parceled with the caller's flags; the rest are plain values,
    // null strings included.
    out.writeParcelable(this.product, flags);
    out.writeInt(this.appName);
    out.writeString(this.featureTitle);
    out.writeString(this.featureSummary);
    out.writeString(this.supportSummary);
    out.writeString(this.placement);
    out.writeInt(this.theme);
    // Booleans are written as ints, 1 for true and 0 for false, which createFromParcel turns back
    // with != 0.
    out.writeInt(this.isDarkTheme ? 1 : 0);
    out.writeInt(this.isVibrationEnabled ? 1 : 0);
    out.writeInt(this.isSoundEnabled ? 1 : 0);
  }

  /**
   * Lists all ten fields in declaration order, e.g. PurchaseFlowConfig(product=..., appName=3,
   * ..., isSoundEnabled=false).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PurchaseFlowConfig(product=");
    sb.append(this.product);
    sb.append(", appName=");
    sb.append(this.appName);
    sb.append(", featureTitle=");
    sb.append(this.featureTitle);
    sb.append(", featureSummary=");
    sb.append(this.featureSummary);
    sb.append(", supportSummary=");
    sb.append(this.supportSummary);
    sb.append(", placement=");
    sb.append(this.placement);
    sb.append(", theme=");
    sb.append(this.theme);
    sb.append(", isDarkTheme=");
    sb.append(this.isDarkTheme);
    sb.append(", isVibrationEnabled=");
    sb.append(this.isVibrationEnabled);
    sb.append(", isSoundEnabled=");
    sb.append(this.isSoundEnabled);
    sb.append(')');
    return sb.toString();
  }

  public int hashCode() {
    // i is the last term: 1 when sound is enabled, otherwise 0.
    int i = 1;
    int result = this.product.hashCode();
    // Folds each field in with a factor of 31, booleans counting as 1 or 0 and int overflow
    // wrapping; configs differing only in isSoundEnabled differ by 1, only in isVibrationEnabled
    // by 31, only in isDarkTheme by 961.
    int result2 = ((((((((((((((((result * 31) + this.appName) * 31) + this.featureTitle.hashCode())
        * 31) + this.featureSummary.hashCode()) * 31) + this.supportSummary.hashCode()) * 31)
        + this.placement.hashCode()) * 31) + this.theme) * 31) + (this.isDarkTheme ? 1 : 0))
        * 31) + (this.isVibrationEnabled ? 1 : 0)) * 31;
    if (!this.isSoundEnabled) {
        i = 0;
    }
    return result2 + i;
  }

  public boolean equals(Object other) {
    // Compares the same ten fields hashCode uses, reference fields with Objects.equals so nulls
    // compare equal to nulls, and stops at the first mismatch.
    if (this == other) {
        return true;
    }
    // instanceof also rejects null.
    if (!(other instanceof PurchaseFlowConfig)) {
      return false;
    }
    PurchaseFlowConfig that = (PurchaseFlowConfig) other;
    if (!Objects.equals(this.product, that.product)) {
      return false;
    }
    if (this.appName != that.appName) {
      return false;
    }
    if (!Objects.equals(this.featureTitle, that.featureTitle)) {
      return false;
    }
    if (!Objects.equals(this.featureSummary, that.featureSummary)) {
      return false;
    }
    if (!Objects.equals(this.supportSummary, that.supportSummary)) {
      return false;
    }
    if (!Objects.equals(this.placement, that.placement)) {
      return false;
    }
    if (this.theme != that.theme) {
      return false;
    }
    if (this.isDarkTheme != that.isDarkTheme) {
      return false;
    }
    if (this.isVibrationEnabled != that.isVibrationEnabled) {
      return false;
    }
    if (this.isSoundEnabled != that.isSoundEnabled) {
      return false;
    }
    return true;
  }
}
