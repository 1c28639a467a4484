/*
 * Provides a stateless product value for slots with no real product. All instances are equal to
 * one another, and the ProductsConfig constructors reject any selection that resolves to an
 * EmptyProduct.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import subscriptionmodel.EmptyProductCreator;
import util.Checks;

public final class EmptyProduct implements ProductWithDiscount {

    public static final EmptyProduct INSTANCE = new EmptyProduct();

    public static final Product.Purchase emptyPurchase = new Product.Purchase("empty");

    public static final Parcelable.Creator<EmptyProduct> CREATOR = new EmptyProductCreator();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any EmptyProduct counts as equal, not only INSTANCE, so the fixed hashCode below keeps
        // the equals and hashCode contract.
        return obj instanceof EmptyProduct;
    }

    @Override
    public int hashCode() {
        return -33679772;
    }

    @Override
    public String toString() {
        return "EmptyProduct";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        // There are no fields, so this single int is the whole payload.
        out.writeInt(1);
    }
}
