/*
 * Models a set of three trial products as a Parcelable with two variants, Discount and Standard,
 * each holding three ProductWithDiscount values that callers read through getFirst, getSecond and
 * getThird. The two variants have the same fields and parcel layout, so a caller tells which offer
 * applies by the concrete class, not by any flag. Each variant writes its values in first, second,
 * third order and depends on its CREATOR to read them back in that same order, so the write order
 * and the creator must change together.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface TrialProducts extends Parcelable {

    final class Discount implements TrialProducts {

        /**
         * Android rebuilds a Discount from a Parcel through this creator, which has to read three
         * parcelables in the order writeToParcel writes them.
         */
        public static final Parcelable.Creator<Discount> CREATOR = new DiscountCreator();
        public final ProductWithDiscount first;
        public final ProductWithDiscount second;
        public final ProductWithDiscount third;

        /**
         * The marker argument is not used, and the three values are stored as given without any
         * checks.
         */
        public Discount(ProductWithDiscount first, ProductWithDiscount second, ProductWithDiscount third, DefaultConstructorMarker marker) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            // Zero flags no file descriptors in the parcelled contents.
            return 0;
        }

        @Override
        public final ProductWithDiscount getFirst() {
            return this.first;
        }

        @Override
        public final ProductWithDiscount getSecond() {
            return this.second;
        }

        @Override
        public final ProductWithDiscount getThird() {
            return this.third;
        }

        @Override
        public final String toString() {
            return "Discount(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ")";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int flags) {
            // Each value is written as a nested parcelable with the same flags, and the first,
            // second, third sequence is the layout the creator must read back.
            parcel.writeParcelable(this.first, flags);
            parcel.writeParcelable(this.second, flags);
            parcel.writeParcelable(this.third, flags);
        }
    }

    final class Standard implements TrialProducts {

        /**
         * Rebuilds a Standard from a Parcel, and its read order has to match the first, second,
         * third writes below.
         */
        public static final Parcelable.Creator<Standard> CREATOR = new StandardCreator();
        public final ProductWithDiscount first;
        public final ProductWithDiscount second;
        public final ProductWithDiscount third;

        public Standard(ProductWithDiscount first, ProductWithDiscount second, ProductWithDiscount third, DefaultConstructorMarker marker) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override
        public final ProductWithDiscount getFirst() {
            return this.first;
        }

        @Override
        public final ProductWithDiscount getSecond() {
            return this.second;
        }

        @Override
        public final ProductWithDiscount getThird() {
            return this.third;
        }

        @Override
        public final String toString() {
            // Standard trial products only ever hold EmptyProduct instances
            Product.Purchase product = EmptyProduct.product;
            return "Standard(first=" + product + ", second=" + product + ", third=" + product + ")";
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int flags) {
            // The bytes written here are laid out exactly as Discount's and hold no variant
            // marker, so the creator that is used decides which class comes back.
            parcel.writeParcelable(this.first, flags);
            parcel.writeParcelable(this.second, flags);
            parcel.writeParcelable(this.third, flags);
        }
    }

    /**
     * Both variants share these accessors, so callers can read the three products without checking
     * which variant they hold.
     */
    ProductWithDiscount getFirst();

    ProductWithDiscount getSecond();

    ProductWithDiscount getThird();
}
