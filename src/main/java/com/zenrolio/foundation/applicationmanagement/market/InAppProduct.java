/*
 * A parcelable value pairing a product id with its ProductType, compared by both fields. In a
 * Parcel it is written as the id string followed by an int type code.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class InAppProduct implements Parcelable {
    public static final Parcelable.Creator<InAppProduct> CREATOR = new Parcelable.Creator<InAppProduct>() {
        @Override // android.os.Parcelable.Creator
        public InAppProduct createFromParcel(Parcel parcel) {
            return new InAppProduct(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public InAppProduct[] newArray(int size) {
            return new InAppProduct[size];
        }
    };
    public final String productId;
    public final ProductType type;

    public InAppProduct(ProductType productType, String productId) {
        this.type = productType;
        this.productId = productId;
    }

    public String getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain InAppProduct.
        if (obj == null || InAppProduct.class != obj.getClass()) {
            return false;
        }
        InAppProduct inAppProduct = (InAppProduct) obj;
        return this.type == inAppProduct.type && Objects.equals(this.productId, inAppProduct.productId);
    }

    @Override
    public int hashCode() {
        // Hashing only productId stays consistent with equals, since equal products share an id.
        // Unlike equals, this needs a non-null productId.
        return this.productId.hashCode();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.productId);
        // Only INAPP is encoded as 1; every other type, including null, is written as 0.
        parcel.writeInt(this.type == ProductType.INAPP ? 1 : 0);
    }

    protected InAppProduct(Parcel parcel) {
        this.productId = parcel.readString();
        // Any code other than 1 reads back as SUBSCRIPTION, so a product written with a null type
        // comes back as a subscription.
        this.type = parcel.readInt() == 1 ? ProductType.INAPP : ProductType.SUBSCRIPTION;
    }
}
