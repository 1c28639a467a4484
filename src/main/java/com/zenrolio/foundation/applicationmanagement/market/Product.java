/*
 * Defines the billable products as small value types, each holding one SKU string: Purchase sits
 * directly under Product, and Weekly, Monthly, Trimonthly, Semiannual and Annual sit under the
 * Subscription sub-interface. Every type provides getSku for PurchaseRequest and implements
 * Parcelable so it can travel through Android Parcels. Parceling writes only the SKU, and each
 * class's CREATOR reads it back into a new object of that same class, so the product kind lives in
 * the class and not in the parcel data. Two products are equal only if they have the same class
 * and the same SKU.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import android.os.Parcel;
import android.os.Parcelable;

import billing.PurchaseRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Common type for everything the market code can request; it declares no methods of its own, so
 * getSku comes from PurchaseRequest and parceling comes from Parcelable.
 */
public interface Product extends PurchaseRequest, Parcelable {

    /**
     * Product that is not a Subscription, so it can't be passed to
     * SubscriptionPeriods.getDurationMillis; it holds only its SKU.
     */
    public final class Purchase implements Product {

        /**
         * Android looks up this public static field named CREATOR to rebuild a Purchase from a
         * Parcel, so it must read fields in the order writeToParcel writes them.
         */
        public static final Parcelable.Creator<Purchase> CREATOR = new PurchaseCreator();
        /**
         * Non-null SKU set once in the constructor; it is the only state, and it is both the
         * parcel payload and the basis of equals and hashCode.
         */
        public final String sku;

        /**
         * Rejects a null SKU through the Kotlin null check, so no instance ever holds null; an
         * empty string is still accepted.
         */
        public Purchase(String str) {
            Intrinsics.checkNotNullParameter(str, "sku");
            this.sku = str;
        }

        @Override // billing.PurchaseRequest
        public String getSku() {
            return this.sku;
        }

        /**
         * Zero tells Android that the parcel carries no file descriptors.
         */
        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        /**
         * Equal only when the other object is also a Purchase with a matching SKU, so a Monthly
         * whose SKU is also "pro" still compares unequal to Purchase("pro").
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Purchase)) {
                return false;
            }
            Purchase purchase = (Purchase) obj;
            return Intrinsics.areEqual(this.sku, purchase.sku);
        }

        /**
         * Uses only the SKU, which stays consistent with equals because equal objects share a SKU;
         * objects of different classes with one SKU simply share a hash.
         */
        public int hashCode() {
            return this.sku.hashCode();
        }

        public String toString() {
            return "Purchase(sku=" + this.sku + ")";
        }

        /**
         * Writes the single SKU string; the flags argument is not used because nothing here
         * depends on the write context.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i9) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            parcel.writeString(this.sku);
        }

        /**
         * Must stay in step with writeToParcel: it reads one string and passes it to the
         * constructor, so a parcel holding a null string at that spot makes the constructor's
         * check fail.
         */
        public static final class PurchaseCreator implements Parcelable.Creator<Purchase> {
            @Override // android.os.Parcelable.Creator
            public Purchase createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Purchase(parcel.readString());
            }

            /**
             * Allocates an array of the requested length filled with nulls, as the
             * Parcelable.Creator contract expects for typed array unparceling.
             */
            @Override // android.os.Parcelable.Creator
            public Purchase[] newArray(int i9) {
                return new Purchase[i9];
            }
        }
    }

    /**
     * Sub-interface for recurring products; SubscriptionPeriods maps each of its five
     * implementations to a fixed length, so a new implementation here also needs a branch there,
     * or that method throws.
     */
    public interface Subscription extends Product {

        /**
         * Subscription whose length SubscriptionPeriods sets to 336 days; apart from its class
         * name and toString prefix, it behaves like Purchase.
         */
        public final class Annual implements Subscription {

            public static final Parcelable.Creator<Annual> CREATOR = new AnnualCreator();
            public final String sku;

            public Annual(String str) {
                Intrinsics.checkNotNullParameter(str, "sku");
                this.sku = str;
            }

            @Override // billing.PurchaseRequest
            public String getSku() {
                return this.sku;
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Annual)) {
                    return false;
                }
                Annual annual = (Annual) obj;
                return Intrinsics.areEqual(this.sku, annual.sku);
            }

            public int hashCode() {
                return this.sku.hashCode();
            }

            /**
             * Prints the class name and SKU, so SKU "gold" gives Annual(sku=gold); because every
             * product type uses this format, logs show which kind wrapped a SKU.
             */
            public String toString() {
                return "Annual(sku=" + this.sku + ")";
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int i9) {
                Intrinsics.checkNotNullParameter(parcel, "dest");
                parcel.writeString(this.sku);
            }

            public static final class AnnualCreator implements Parcelable.Creator<Annual> {
                /**
                 * Rebuilds an Annual and not any other Subscription, because the kind is never
                 * written to the parcel and comes only from which CREATOR is used.
                 */
                @Override // android.os.Parcelable.Creator
                public Annual createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new Annual(parcel.readString());
                }

                @Override // android.os.Parcelable.Creator
                public Annual[] newArray(int i9) {
                    return new Annual[i9];
                }
            }
        }

        /**
         * Subscription of 28 days according to SubscriptionPeriods, with the same SKU-only value
         * semantics as the other products.
         */
        public final class Monthly implements Subscription {

            public static final Parcelable.Creator<Monthly> CREATOR = new MonthlyCreator();
            public final String sku;

            public Monthly(String str) {
                Intrinsics.checkNotNullParameter(str, "sku");
                this.sku = str;
            }

            @Override // billing.PurchaseRequest
            public String getSku() {
                return this.sku;
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Monthly)) {
                    return false;
                }
                Monthly monthly = (Monthly) obj;
                return Intrinsics.areEqual(this.sku, monthly.sku);
            }

            public int hashCode() {
                return this.sku.hashCode();
            }

            public String toString() {
                return "Monthly(sku=" + this.sku + ")";
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int i9) {
                Intrinsics.checkNotNullParameter(parcel, "dest");
                parcel.writeString(this.sku);
            }

            public static final class MonthlyCreator implements Parcelable.Creator<Monthly> {
                @Override // android.os.Parcelable.Creator
                public Monthly createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new Monthly(parcel.readString());
                }

                @Override // android.os.Parcelable.Creator
                public Monthly[] newArray(int i9) {
                    return new Monthly[i9];
                }
            }
        }

        /**
         * Subscription of 168 days, six 28-day months, according to SubscriptionPeriods; its
         * structure is otherwise the same as Annual's.
         */
        public final class Semiannual implements Subscription {

            public static final Parcelable.Creator<Semiannual> CREATOR = new SemiannualCreator();
            public final String sku;

            public Semiannual(String str) {
                Intrinsics.checkNotNullParameter(str, "sku");
                this.sku = str;
            }

            @Override // billing.PurchaseRequest
            public String getSku() {
                return this.sku;
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Semiannual)) {
                    return false;
                }
                Semiannual semiannual = (Semiannual) obj;
                return Intrinsics.areEqual(this.sku, semiannual.sku);
            }

            public int hashCode() {
                return this.sku.hashCode();
            }

            public String toString() {
                return "Semiannual(sku=" + this.sku + ")";
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int i9) {
                Intrinsics.checkNotNullParameter(parcel, "dest");
                parcel.writeString(this.sku);
            }

            public static final class SemiannualCreator implements Parcelable.Creator<Semiannual> {
                @Override // android.os.Parcelable.Creator
                public Semiannual createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new Semiannual(parcel.readString());
                }

                @Override // android.os.Parcelable.Creator
                public Semiannual[] newArray(int i9) {
                    return new Semiannual[i9];
                }
            }
        }

        /**
         * Subscription of 84 days according to SubscriptionPeriods; its structure matches the
         * other Subscription classes.
         */
        public final class Trimonthly implements Subscription {

            public static final Parcelable.Creator<Trimonthly> CREATOR = new TrimonthlyCreator();
            public final String sku;

            public Trimonthly(String str) {
                Intrinsics.checkNotNullParameter(str, "sku");
                this.sku = str;
            }

            @Override // billing.PurchaseRequest
            public String getSku() {
                return this.sku;
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Trimonthly)) {
                    return false;
                }
                Trimonthly trimonthly = (Trimonthly) obj;
                return Intrinsics.areEqual(this.sku, trimonthly.sku);
            }

            public int hashCode() {
                return this.sku.hashCode();
            }

            public String toString() {
                return "Trimonthly(sku=" + this.sku + ")";
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int i9) {
                Intrinsics.checkNotNullParameter(parcel, "dest");
                parcel.writeString(this.sku);
            }

            public static final class TrimonthlyCreator implements Parcelable.Creator<Trimonthly> {
                @Override // android.os.Parcelable.Creator
                public Trimonthly createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new Trimonthly(parcel.readString());
                }

                @Override // android.os.Parcelable.Creator
                public Trimonthly[] newArray(int i9) {
                    return new Trimonthly[i9];
                }
            }
        }

        /**
         * Seven-day subscription, the shortest length SubscriptionPeriods returns; it uses the
         * same SKU-only parceling as its siblings.
         */
        public final class Weekly implements Subscription {

            public static final Parcelable.Creator<Weekly> CREATOR = new WeeklyCreator();
            public final String sku;

            public Weekly(String str) {
                Intrinsics.checkNotNullParameter(str, "sku");
                this.sku = str;
            }

            @Override // billing.PurchaseRequest
            public String getSku() {
                return this.sku;
            }

            @Override // android.os.Parcelable
            public int describeContents() {
                return 0;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Weekly)) {
                    return false;
                }
                Weekly weekly = (Weekly) obj;
                return Intrinsics.areEqual(this.sku, weekly.sku);
            }

            public int hashCode() {
                return this.sku.hashCode();
            }

            public String toString() {
                return "Weekly(sku=" + this.sku + ")";
            }

            @Override // android.os.Parcelable
            public void writeToParcel(Parcel parcel, int i9) {
                Intrinsics.checkNotNullParameter(parcel, "dest");
                parcel.writeString(this.sku);
            }

            public static final class WeeklyCreator implements Parcelable.Creator<Weekly> {
                /**
                 * As with the other creators, a null string read here fails in the Weekly
                 * constructor instead of producing an instance without a SKU.
                 */
                @Override // android.os.Parcelable.Creator
                public Weekly createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new Weekly(parcel.readString());
                }

                @Override // android.os.Parcelable.Creator
                public Weekly[] newArray(int i9) {
                    return new Weekly[i9];
                }
            }
        }
    }
}
