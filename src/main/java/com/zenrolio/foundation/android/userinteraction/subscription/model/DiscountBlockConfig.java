/*
 * Models a discount block's settings as an immutable parcelable value: Advanced holds the discount
 * amount, an end date, a campaign image resource, optional campaign text and the two colors for
 * the expiry label. Instances compare and hash over all six fields, and writeToParcel sends them
 * in a fixed order for transfer between Android components.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;

import util.Checks;

/**
 * Groups the discount block configurations that can travel in a Parcel; Advanced is the variant
 * defined here.
 */
public interface DiscountBlockConfig extends Parcelable {

    public static final class Advanced implements DiscountBlockConfig {

        public static final Parcelable.Creator<Advanced> CREATOR = new AdvancedCreator();

        public final int discount;

        public final Date endDate;

        public final int campaignImageResId;

        public final CharSequence campaignText;

        public final int expiryTextColor;

        public final int expiryBackgroundColor;

        /**
         * Only endDate is checked for null. campaignText is not checked, and hashCode, toString
         * and writeToParcel all handle a null value.
         */
        public Advanced(int discount, Date endDate, int campaignImageResId, CharSequence campaignText, int expiryTextColor, int expiryBackgroundColor) {
            Checks.checkNotNullParameter(endDate, "endDate");
            this.discount = discount;
            this.endDate = endDate;
            this.campaignImageResId = campaignImageResId;
            this.campaignText = campaignText;
            this.expiryTextColor = expiryTextColor;
            this.expiryBackgroundColor = expiryBackgroundColor;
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
            if (!(obj instanceof Advanced)) {
                return false;
            }
            Advanced advanced = (Advanced) obj;
            if (this.discount != advanced.discount) {
                return false;
            }
            if (!Checks.areEqual(this.endDate, advanced.endDate)) {
                return false;
            }
            if (this.campaignImageResId != advanced.campaignImageResId) {
                return false;
            }
            if (!Checks.areEqual(this.campaignText, advanced.campaignText)) {
                return false;
            }
            if (this.expiryTextColor != advanced.expiryTextColor) {
                return false;
            }
            return this.expiryBackgroundColor == advanced.expiryBackgroundColor;
        }

        @Override
        public int hashCode() {
            // Uses a 31-multiplier chain over the fields in declaration order, where a null
            // campaignText adds 0 and int overflow wraps. For example, a discount of 10 starts the
            // chain at 310 before the end date's hash is added.
            int result = ((((this.discount * 31) + this.endDate.hashCode()) * 31) + this.campaignImageResId) * 31;
            CharSequence charSequence = this.campaignText;
            return ((((result + (charSequence == null ? 0 : charSequence.hashCode())) * 31) + this.expiryTextColor) * 31) + this.expiryBackgroundColor;
        }

        @Override
        public String toString() {
            int discountValue = this.discount;
            Date date = this.endDate;
            int imageResId = this.campaignImageResId;
            CharSequence charSequence = this.campaignText;
            // A null campaignText appears in the output as the text null.
            return "Advanced(discount=" + discountValue + ", endDate=" + date + ", campaignImageResId=" + imageResId + ", campaignText=" + ((Object) charSequence) + ", expiryTextColor=" + this.expiryTextColor + ", expiryBackgroundColor=" + this.expiryBackgroundColor + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Checks.checkNotNullParameter(out, "out");
            out.writeInt(this.discount);
            // A Parcel has no field names and is read back strictly in write order. The creator
            // must therefore read int, Serializable Date, int, CharSequence, int, int in exactly
            // this sequence. The Date goes through Java serialization.
            out.writeSerializable(this.endDate);
            out.writeInt(this.campaignImageResId);
            // TextUtils writes a CharSequence rather than a plain String and accepts null.
            TextUtils.writeToParcel(this.campaignText, out, flags);
            out.writeInt(this.expiryTextColor);
            out.writeInt(this.expiryBackgroundColor);
        }
    }
}
