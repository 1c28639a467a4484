/*
 * Pairs a Product with a trial count, a price string and a price in micros as an immutable value
 * that can travel through an Android Parcel. equals and hashCode both cover all four fields, so
 * offerings built from equal parts compare and hash alike. writeToParcel writes the fields in a
 * fixed order that the Creator in CREATOR has to read back in the same order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.advertising.admob.banner.HashCodes;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import creators.ProductOfferingCreator;

import intrinsics.Intrinsics;

public final class SubscriptionViewModel$ProductOffering implements Parcelable {
    /**
     * Parcel reconstruction goes through ProductOfferingCreator, which must consume the values in
     * the order writeToParcel emits them.
     */
    public static final Parcelable.Creator<SubscriptionViewModel$ProductOffering> CREATOR = new ProductOfferingCreator();
    public final int trial;
    public final String price;
    public final long priceMicros;
    public final Product product;

    public SubscriptionViewModel$ProductOffering(Product product, int trial, String price, long priceMicros) {
        // A null product or price is rejected here, which lets hashCode call product.hashCode()
        // and lets equals and toString use both fields without null checks.
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(price, "price");
        this.product = product;
        this.trial = trial;
        this.price = price;
        this.priceMicros = priceMicros;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionViewModel$ProductOffering)) {
            return false;
        }
        SubscriptionViewModel$ProductOffering productOffering = (SubscriptionViewModel$ProductOffering) obj;
        return Intrinsics.areEqual(this.product, productOffering.product) && this.trial == productOffering.trial && Intrinsics.areEqual(this.price, productOffering.price) && this.priceMicros == productOffering.priceMicros;
    }

    public int hashCode() {
        // Folds product's hash and trial with the factor 31 (product hash 2 and trial 3 give
        // (2*31+3)*31 = 2015), hands that and price to HashCodes.combine, then adds the hash of
        // priceMicros.
        return Long.hashCode(this.priceMicros) + HashCodes.combine(this.price, ((this.product.hashCode() * 31) + this.trial) * 31, 31);
    }

    public String toString() {
        return "ProductOffering(product=" + this.product + ", trial=" + this.trial + ", price=" + this.price + ", priceMicros=" + this.priceMicros + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Parcel values carry no names, so the order product, trial, price, priceMicros is the
        // contract the reader depends on.
        parcel.writeParcelable(this.product, flags);
        parcel.writeInt(this.trial);
        parcel.writeString(this.price);
        parcel.writeLong(this.priceMicros);
    }
}
