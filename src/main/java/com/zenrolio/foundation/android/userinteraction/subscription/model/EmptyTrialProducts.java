/*
 * Supplies a TrialProducts value with no real trial offers: first, second and third each return
 * the shared EmptyProduct.INSTANCE. Like EmptyProduct it has no state, so every instance is equal,
 * hashes to one constant and parcels as a single int.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import subscriptionmodel.EmptyTrialProductsCreator;
import util.Checks;

public final class EmptyTrialProducts implements TrialProducts {

    public static final EmptyTrialProducts INSTANCE = new EmptyTrialProducts();

    /**
     * All three slot fields hold the same object. As a result, getFirst, getSecond and getThird
     * return identical references.
     */
    public static final EmptyProduct firstProduct = EmptyProduct.INSTANCE;

    public static final EmptyProduct secondProduct = firstProduct;

    public static final EmptyProduct thirdProduct = secondProduct;

    public static final Parcelable.Creator<EmptyTrialProducts> CREATOR = new EmptyTrialProductsCreator();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts
    public ProductWithDiscount getFirst() {
        return firstProduct;
    }

    @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts
    public ProductWithDiscount getSecond() {
        return secondProduct;
    }

    @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts
    public ProductWithDiscount getThird() {
        return thirdProduct;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is stateless, so any instance matches.
        return obj instanceof EmptyTrialProducts;
    }

    @Override
    public int hashCode() {
        return 1200581711;
    }

    @Override
    public String toString() {
        return "EmptyTrialProducts";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        // No fields exist, and this lone int is the complete parcel payload.
        out.writeInt(1);
    }
}
