/*
 * Describes which subscription products are offered and which one starts selected, in three
 * immutable parcelable variants. Discount and Standard also carry a layout orientation and
 * optional trial products, while WinBack has neither. Every primary constructor passes the
 * products and selection to Checks.selectProduct and throws IllegalArgumentException when that
 * returns an EmptyProduct. The mask constructors fill in defaults and delegate, so their results
 * face the same check. Each variant parcels its products first, through the products' own
 * writeToParcel, and then its remaining fields.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.advertising.admob.banner.ToStringHelper;

import markers.ConstructorMarker;
import subscriptionmodel.Orientation;
import subscriptionmodel.PeriodDurationAware;
import subscriptionmodel.ProductsLayout;
import subscriptionmodel.SelectedProduct;
import util.Checks;

/**
 * Holds what all three variants share: the products, the starting selection and the
 * period-duration flag. Only Discount and Standard expose orientation and trial products.
 */
public interface ProductsConfig extends Parcelable {

    /**
     * Variant backed by Products.Discount with an optional TrialProducts.Discount. A null
     * trialProducts is accepted and is parceled behind a presence flag.
     */
    public static final class Discount implements ProductsConfig, ProductsLayout, PeriodDurationAware {

        public static final Parcelable.Creator<Discount> CREATOR = new ProductsConfigDiscountCreator();

        public final Products.Discount products;

        public final Orientation orientation;

        public final TrialProducts.Discount trialProducts;

        public final SelectedProduct selectedProduct;

        public final boolean periodDurationExplicit;

        /**
         * Null checks cover products, orientation and selectedProduct, but not trialProducts.
         * Fields are assigned before validation, but a failed check throws out of the constructor,
         * so no instance reaches the caller.
         */
        public Discount(Products.Discount products, Orientation orientation, TrialProducts.Discount trialProducts, SelectedProduct selectedProduct, boolean periodDurationExplicit) {
            Checks.checkNotNullParameter(products, "products");
            Checks.checkNotNullParameter(orientation, "orientation");
            Checks.checkNotNullParameter(selectedProduct, "selectedProduct");
            this.products = products;
            this.orientation = orientation;
            this.trialProducts = trialProducts;
            this.selectedProduct = selectedProduct;
            this.periodDurationExplicit = periodDurationExplicit;
            // The double negation reduces to one rule: throw when Checks.selectProduct(products,
            // selectedProduct) returns an EmptyProduct.
            if (!(!(Checks.selectProduct(products, selectedProduct) instanceof EmptyProduct))) {
                throw new IllegalArgumentException("selectedProduct should point to a valid product".toString());
            }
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
            if (!(obj instanceof Discount)) {
                return false;
            }
            Discount discount = (Discount) obj;
            if (!Checks.areEqual(this.products, discount.products)) {
                return false;
            }
            if (this.orientation != discount.orientation) {
                return false;
            }
            if (!Checks.areEqual(this.trialProducts, discount.trialProducts)) {
                return false;
            }
            if (this.selectedProduct != discount.selectedProduct) {
                return false;
            }
            return this.periodDurationExplicit == discount.periodDurationExplicit;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public Products getProducts() {
            return this.products;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public SelectedProduct getSelectedProduct() {
            return this.selectedProduct;
        }

        @Override
        public int hashCode() {
            int result = ((this.products.hashCode() * 31) + this.orientation.hashCode()) * 31;
            TrialProducts.Discount discount = this.trialProducts;
            // Chains products, orientation, trialProducts (0 when null), selectedProduct and the
            // flag with multiplier 31. The flag adds Boolean's usual 1231 for true or 1237 for
            // false.
            return ((this.selectedProduct.hashCode() + ((result + (discount == null ? 0 : discount.hashCode())) * 31)) * 31) + (this.periodDurationExplicit ? 1231 : 1237);
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public boolean isPeriodDurationExplicit() {
            return this.periodDurationExplicit;
        }

        @Override
        public String toString() {
            Products.Discount discount = this.products;
            Orientation orientation = this.orientation;
            TrialProducts.Discount trialDiscount = this.trialProducts;
            SelectedProduct selectedProduct = this.selectedProduct;
            boolean explicit = this.periodDurationExplicit;
            StringBuilder builder = new StringBuilder();
            builder.append("Discount(products=");
            builder.append(discount);
            builder.append(", orientation=");
            builder.append(orientation);
            builder.append(", trialProducts=");
            builder.append(trialDiscount);
            builder.append(", selectedProduct=");
            builder.append(selectedProduct);
            builder.append(", periodDurationExplicit=");
            return ToStringHelper.appendFlag(builder, explicit, ")");
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Checks.checkNotNullParameter(out, "out");
            // Products writes itself directly, without the class name that writeParcelable would
            // record. The creator therefore has to rebuild a Products.Discount from the raw
            // fields.
            this.products.writeToParcel(out, flags);
            out.writeString(this.orientation.name());
            TrialProducts.Discount discount = this.trialProducts;
            // Because trialProducts is nullable, a presence int comes first: 0 means absent, and 1
            // is followed by the trial fields. A reader must check this int before reading any
            // trial data.
            if (discount == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                discount.writeToParcel(out, flags);
            }
            // After the optional trial block come selectedProduct as its name string and the flag
            // as 1 or 0. Keep this order in step with the creator.
            out.writeString(this.selectedProduct.name());
            out.writeInt(this.periodDurationExplicit ? 1 : 0);
        }

        /**
         * The mask bits are 2 for HORIZONTAL orientation, 4 to drop trialProducts to null, 8 to
         * select SECOND and 16 to force periodDurationExplicit true; products has no default. For
         * example, mask 12 gives no trials and SECOND selected, and it still throws if
         * Checks.selectProduct returns an EmptyProduct for SECOND.
         */
        public Discount(Products.Discount products, Orientation orientation, TrialProducts.Discount trialProducts, SelectedProduct selectedProduct, boolean periodDurationExplicit, int mask, ConstructorMarker marker) {
            this(products, (mask & 2) != 0 ? Orientation.HORIZONTAL : orientation, (mask & 4) != 0 ? null : trialProducts, (mask & 8) != 0 ? SelectedProduct.SECOND : selectedProduct, (mask & 16) != 0 ? true : periodDurationExplicit);
        }

        @Override
        public TrialProducts getTrialProducts() {
            // Returns null when the config holds no trial products, so callers have to handle that
            // case.
            return this.trialProducts;
        }

        @Override
        public Orientation getOrientation() {
            return this.orientation;
        }
    }

    /**
     * Variant with the same structure, selection check, hashing, parcel layout and mask defaults
     * as Discount, but over Products.Standard and TrialProducts.Standard. Because equals checks
     * the exact class, a Standard never equals a Discount.
     */
    public static final class Standard implements ProductsConfig, ProductsLayout, PeriodDurationAware {

        public static final Parcelable.Creator<Standard> CREATOR = new ProductsConfigStandardCreator();

        public final Products.Standard products;

        public final Orientation orientation;

        public final TrialProducts.Standard trialProducts;

        public final SelectedProduct selectedProduct;

        public final boolean periodDurationExplicit;

        public Standard(Products.Standard products, Orientation orientation, TrialProducts.Standard trialProducts, SelectedProduct selectedProduct, boolean periodDurationExplicit) {
            Checks.checkNotNullParameter(products, "products");
            Checks.checkNotNullParameter(orientation, "orientation");
            Checks.checkNotNullParameter(selectedProduct, "selectedProduct");
            this.products = products;
            this.orientation = orientation;
            this.trialProducts = trialProducts;
            this.selectedProduct = selectedProduct;
            this.periodDurationExplicit = periodDurationExplicit;
            // Applies the same selection check as Discount: an EmptyProduct from
            // Checks.selectProduct ends construction with IllegalArgumentException, including when
            // reached through the mask constructor.
            if (!(!(Checks.selectProduct(products, selectedProduct) instanceof EmptyProduct))) {
                throw new IllegalArgumentException("selectedProduct should point to a valid product".toString());
            }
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
            if (!(obj instanceof Standard)) {
                return false;
            }
            Standard standard = (Standard) obj;
            if (!Checks.areEqual(this.products, standard.products)) {
                return false;
            }
            if (this.orientation != standard.orientation) {
                return false;
            }
            if (!Checks.areEqual(this.trialProducts, standard.trialProducts)) {
                return false;
            }
            if (this.selectedProduct != standard.selectedProduct) {
                return false;
            }
            return this.periodDurationExplicit == standard.periodDurationExplicit;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public Products getProducts() {
            return this.products;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public SelectedProduct getSelectedProduct() {
            return this.selectedProduct;
        }

        @Override
        public int hashCode() {
            int result = ((this.products.hashCode() * 31) + this.orientation.hashCode()) * 31;
            TrialProducts.Standard standard = this.trialProducts;
            // The flag is the last, unmultiplied term (1231 for true, 1237 for false), so two
            // configs that differ only in the flag hash 6 apart.
            return ((this.selectedProduct.hashCode() + ((result + (standard == null ? 0 : standard.hashCode())) * 31)) * 31) + (this.periodDurationExplicit ? 1231 : 1237);
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public boolean isPeriodDurationExplicit() {
            return this.periodDurationExplicit;
        }

        @Override
        public String toString() {
            Products.Standard standard = this.products;
            Orientation orientation = this.orientation;
            TrialProducts.Standard trialStandard = this.trialProducts;
            SelectedProduct selectedProduct = this.selectedProduct;
            boolean explicit = this.periodDurationExplicit;
            StringBuilder builder = new StringBuilder();
            builder.append("Standard(products=");
            builder.append(standard);
            builder.append(", orientation=");
            builder.append(orientation);
            builder.append(", trialProducts=");
            builder.append(trialStandard);
            builder.append(", selectedProduct=");
            builder.append(selectedProduct);
            builder.append(", periodDurationExplicit=");
            return ToStringHelper.appendFlag(builder, explicit, ")");
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Checks.checkNotNullParameter(out, "out");
            // Parcel layout: the products' own fields, the orientation name, a trial presence int
            // with the trial fields when it is 1, the selected product name, then the flag int.
            this.products.writeToParcel(out, flags);
            out.writeString(this.orientation.name());
            TrialProducts.Standard standard = this.trialProducts;
            if (standard == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                standard.writeToParcel(out, flags);
            }
            out.writeString(this.selectedProduct.name());
            out.writeInt(this.periodDurationExplicit ? 1 : 0);
        }

        public Standard(Products.Standard products, Orientation orientation, TrialProducts.Standard trialProducts, SelectedProduct selectedProduct, boolean periodDurationExplicit, int mask, ConstructorMarker marker) {
            // Uses the same mask bits as Discount: 2 for HORIZONTAL, 4 for no trials, 8 for SECOND
            // and 16 for an explicit period duration.
            this(products, (mask & 2) != 0 ? Orientation.HORIZONTAL : orientation, (mask & 4) != 0 ? null : trialProducts, (mask & 8) != 0 ? SelectedProduct.SECOND : selectedProduct, (mask & 16) != 0 ? true : periodDurationExplicit);
        }

        @Override
        public TrialProducts getTrialProducts() {
            // Returns null when no trial products were supplied or when mask bit 4 dropped them.
            return this.trialProducts;
        }

        @Override
        public Orientation getOrientation() {
            return this.orientation;
        }
    }

    /**
     * Variant without orientation or trial products; it holds Products.WinBack, a selection and
     * the period-duration flag, under the same selection check.
     */
    public static final class WinBack implements ProductsConfig {

        public static final Parcelable.Creator<WinBack> CREATOR = new ProductsConfigWinBackCreator();

        public final Products.WinBack products;

        public final SelectedProduct selectedProduct;

        public final boolean periodDurationExplicit;

        public WinBack(Products.WinBack products, SelectedProduct selectedProduct, boolean periodDurationExplicit) {
            Checks.checkNotNullParameter(products, "products");
            Checks.checkNotNullParameter(selectedProduct, "selectedProduct");
            this.products = products;
            this.selectedProduct = selectedProduct;
            this.periodDurationExplicit = periodDurationExplicit;
            // Throws IllegalArgumentException when Checks.selectProduct returns an EmptyProduct
            // for this selection.
            if (!(!(Checks.selectProduct(products, selectedProduct) instanceof EmptyProduct))) {
                throw new IllegalArgumentException("selectedProduct should point to a valid product".toString());
            }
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
            if (!(obj instanceof WinBack)) {
                return false;
            }
            WinBack winBack = (WinBack) obj;
            if (!Checks.areEqual(this.products, winBack.products)) {
                return false;
            }
            if (this.selectedProduct != winBack.selectedProduct) {
                return false;
            }
            return this.periodDurationExplicit == winBack.periodDurationExplicit;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public Products getProducts() {
            return this.products;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public SelectedProduct getSelectedProduct() {
            return this.selectedProduct;
        }

        @Override
        public int hashCode() {
            // Computes (products hash * 31 + selectedProduct hash) * 31, plus 1231 or 1237 for the
            // flag.
            return ((this.selectedProduct.hashCode() + (this.products.hashCode() * 31)) * 31) + (this.periodDurationExplicit ? 1231 : 1237);
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.ProductsConfig
        public boolean isPeriodDurationExplicit() {
            return this.periodDurationExplicit;
        }

        @Override
        public String toString() {
            Products.WinBack winBack = this.products;
            SelectedProduct selectedProduct = this.selectedProduct;
            boolean explicit = this.periodDurationExplicit;
            StringBuilder builder = new StringBuilder();
            builder.append("WinBack(products=");
            builder.append(winBack);
            builder.append(", selectedProduct=");
            builder.append(selectedProduct);
            builder.append(", periodDurationExplicit=");
            return ToStringHelper.appendFlag(builder, explicit, ")");
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Checks.checkNotNullParameter(out, "out");
            // Parcel layout: the products' own fields, then selectedProduct's name, then the flag
            // as 1 or 0. Unlike the other variants, there is no trial presence int here.
            this.products.writeToParcel(out, flags);
            out.writeString(this.selectedProduct.name());
            out.writeInt(this.periodDurationExplicit ? 1 : 0);
        }

        public WinBack(Products.WinBack products, SelectedProduct selectedProduct, boolean periodDurationExplicit, int mask, ConstructorMarker marker) {
            // WinBack has fewer parameters, so its bit positions differ: 2 selects SECOND and 4
            // forces periodDurationExplicit true. For example, mask 6 sets both.
            this(products, (mask & 2) != 0 ? SelectedProduct.SECOND : selectedProduct, (mask & 4) != 0 ? true : periodDurationExplicit);
        }
    }

    /**
     * Each variant returns its own concrete Products type here.
     */
    Products getProducts();

    /**
     * The constructor has already checked this selection against getProducts().
     */
    SelectedProduct getSelectedProduct();

    /**
     * Returns the flag fixed at construction; the mask constructors default it to true.
     */
    boolean isPeriodDurationExplicit();
}
