/*
 * Describes a follow-up subscription offer: the product, plus resource ids for the style, image,
 * title, description and both button labels. Two immutable parcelable variants implement it:
 * Discount, which adds an integer discount, and ExtendedTrial. Each has a full constructor that
 * rejects a null product, and a mask constructor that replaces selected arguments with built-in
 * resource defaults before delegating. Instances compare and hash over every field and parcel them
 * in declaration order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import markers.ConstructorMarker;
import text.TextHelper;
import util.Checks;

/**
 * Every getter except getProduct returns an Android resource id that callers resolve against
 * resources. The mask defaults show style ids for getStyle and string or plurals ids for the text
 * getters.
 */
public interface FollowupOffer extends Parcelable {

    /**
     * Neither mask constructor supplies a default image, so this id is always the one the caller
     * passed.
     */
    int getImage();

    /**
     * This may hold a string id (the Discount default) or a plurals id (the ExtendedTrial
     * default), so resolving code cannot assume a plain string resource.
     */
    int getDescription();

    int getTitle();

    /**
     * This is never null in the variants here, since both constructors reject a null product.
     */
    Product.Subscription getProduct();

    /**
     * This is a theme style resource id, as the mask defaults show.
     */
    int getStyle();

    int getPrimaryButtonText();

    int getSecondaryButtonText();

    /**
     * Offer variant that adds an integer discount to the shared fields; the discount is stored as
     * given, with no range check.
     */
    public static final class Discount implements FollowupOffer {

        public static final Parcelable.Creator<Discount> CREATOR = new DiscountCreator();

        public final Product.Subscription product;

        public final int style;

        public final int image;

        public final int title;

        public final int description;

        public final int primaryButtonText;

        public final int secondaryButtonText;

        public final int discount;

        /**
         * Only product is validated. The ids and the discount are stored unchecked, so a 0 or
         * mismatched id reaches whatever code resolves it.
         */
        public Discount(Product.Subscription product, int style, int image, int title, int description, int primaryButtonText, int secondaryButtonText, int discount) {
            Checks.checkNotNullParameter(product, "product");
            this.product = product;
            this.style = style;
            this.image = image;
            this.title = title;
            this.description = description;
            this.primaryButtonText = primaryButtonText;
            this.secondaryButtonText = secondaryButtonText;
            this.discount = discount;
        }

        // Fills in default resources for the arguments whose bits are set in the mask
        public Discount(Product.Subscription product, int style, int image, int title, int description, int primaryButtonText, int secondaryButtonText, int discount, int mask, ConstructorMarker marker) {
            // The mask bits are 2 for style, 8 for title, 0x10 for description, 0x20 for the
            // primary button and 0x40 for the secondary button. Product, image and discount have
            // no default. For example, mask 0x7A (122 = 2 + 8 + 16 + 32 + 64) replaces all five
            // defaultable values, while mask 0x22 swaps in only the default style and primary
            // button text.
            this(product, (mask & 2) != 0 ? R.style.Theme_Subscription2_FollowupOffer_Discount : style, image,
                    (mask & 8) != 0 ? R.string.subscription_followup_discount_title : title,
                    (mask & 0x10) != 0 ? R.string.subscription_followup_discount_description_premium : description,
                    (mask & 0x20) != 0 ? R.string.subscription_get_premium : primaryButtonText,
                    (mask & 0x40) != 0 ? R.string.subscription_followup_secondary_button : secondaryButtonText, discount);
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
            // The local variable shadows the field, so discount.discount below means the other
            // object's discount.
            Discount discount = (Discount) obj;
            if (!Checks.areEqual(this.product, discount.product)) {
                return false;
            }
            if (this.style != discount.style) {
                return false;
            }
            if (this.image != discount.image) {
                return false;
            }
            if (this.title != discount.title) {
                return false;
            }
            if (this.description != discount.description) {
                return false;
            }
            if (this.primaryButtonText != discount.primaryButtonText) {
                return false;
            }
            if (this.secondaryButtonText != discount.secondaryButtonText) {
                return false;
            }
            return this.discount == discount.discount;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getImage() {
            return this.image;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getDescription() {
            return this.description;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public Product.Subscription getProduct() {
            return this.product;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getTitle() {
            return this.title;
        }

        @Override
        public int hashCode() {
            // Folds product's hash and the seven ints in declaration order with multiplier 31, and
            // overflow wraps. Discount is the last, unmultiplied term, so two offers that differ
            // only in discount hash exactly that difference apart.
            return (((((((((((((this.product.hashCode() * 31) + this.style) * 31) + this.image) * 31) + this.title) * 31) + this.description) * 31) + this.primaryButtonText) * 31) + this.secondaryButtonText) * 31) + this.discount;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getStyle() {
            return this.style;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getPrimaryButtonText() {
            return this.primaryButtonText;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getSecondaryButtonText() {
            return this.secondaryButtonText;
        }

        @Override
        public String toString() {
            return "Discount(product=" + this.product + ", style=" + this.style + ", image=" + this.image + ", title=" + this.title
                    + ", description=" + this.description + ", primaryButtonText=" + this.primaryButtonText
                    + ", secondaryButtonText=" + this.secondaryButtonText + ", discount=" + this.discount + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Checks.checkNotNullParameter(out, "out");
            // Product is written with writeParcelable, which records its class name, and the seven
            // ints follow. A creator has to read them back in this exact order.
            out.writeParcelable(this.product, flags);
            out.writeInt(this.style);
            out.writeInt(this.image);
            out.writeInt(this.title);
            out.writeInt(this.description);
            out.writeInt(this.primaryButtonText);
            out.writeInt(this.secondaryButtonText);
            out.writeInt(this.discount);
        }
    }

    /**
     * Offer variant without a discount amount; otherwise it has the same fields, null check and
     * parcel layout as Discount, minus the final int.
     */
    public static final class ExtendedTrial implements FollowupOffer {

        public static final Parcelable.Creator<ExtendedTrial> CREATOR = new ExtendedTrialCreator();

        public final Product.Subscription product;

        public final int style;

        public final int image;

        public final int title;

        public final int description;

        public final int primaryButtonText;

        public final int secondaryButtonText;

        public ExtendedTrial(Product.Subscription product, int style, int image, int title, int description, int primaryButtonText, int secondaryButtonText) {
            Checks.checkNotNullParameter(product, "product");
            this.product = product;
            this.style = style;
            this.image = image;
            this.title = title;
            this.description = description;
            this.primaryButtonText = primaryButtonText;
            this.secondaryButtonText = secondaryButtonText;
        }

        // Fills in default resources for the arguments whose bits are set in the mask
        public ExtendedTrial(Product.Subscription product, int style, int image, int title, int description, int primaryButtonText, int secondaryButtonText, int mask, ConstructorMarker marker) {
            // Uses the same mask bits as Discount, but with trial defaults. The description
            // default here is a plurals resource and needs a quantity when resolved, unlike
            // Discount's string default. For example, mask 0x10 alone keeps every argument except
            // description.
            this(product, (mask & 2) != 0 ? R.style.Theme_Subscription2_FollowupOffer_Trial : style, image,
                    (mask & 8) != 0 ? R.string.subscription_followup_trial_title_premium : title,
                    (mask & 0x10) != 0 ? R.plurals.subscription_followup_trial_description_premium : description,
                    (mask & 0x20) != 0 ? R.string.subscription_followup_trial_primary_button : primaryButtonText,
                    (mask & 0x40) != 0 ? R.string.subscription_followup_secondary_button : secondaryButtonText);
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
            // This class is final and matched by instanceof, so a Discount with the same field
            // values is never equal to an ExtendedTrial.
            if (!(obj instanceof ExtendedTrial)) {
                return false;
            }
            ExtendedTrial extendedTrial = (ExtendedTrial) obj;
            if (!Checks.areEqual(this.product, extendedTrial.product)) {
                return false;
            }
            if (this.style != extendedTrial.style) {
                return false;
            }
            if (this.image != extendedTrial.image) {
                return false;
            }
            if (this.title != extendedTrial.title) {
                return false;
            }
            if (this.description != extendedTrial.description) {
                return false;
            }
            if (this.primaryButtonText != extendedTrial.primaryButtonText) {
                return false;
            }
            return this.secondaryButtonText == extendedTrial.secondaryButtonText;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getImage() {
            return this.image;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getDescription() {
            return this.description;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public Product.Subscription getProduct() {
            return this.product;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getTitle() {
            return this.title;
        }

        @Override
        public int hashCode() {
            // Applies the same 31-based fold as Discount over the seven fields, ending with
            // secondaryButtonText.
            return (((((((((((this.product.hashCode() * 31) + this.style) * 31) + this.image) * 31) + this.title) * 31) + this.description) * 31) + this.primaryButtonText) * 31) + this.secondaryButtonText;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getStyle() {
            return this.style;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getPrimaryButtonText() {
            return this.primaryButtonText;
        }

        @Override // com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
        public int getSecondaryButtonText() {
            return this.secondaryButtonText;
        }

        @Override
        public String toString() {
            // Lists the same fields as Discount's toString, minus discount. It builds them in a
            // StringBuilder that TextHelper.appendClosing receives together with
            // secondaryButtonText and the closing parenthesis.
            return TextHelper.appendClosing(new StringBuilder("ExtendedTrial(product=").append(this.product).append(", style=").append(this.style)
                    .append(", image=").append(this.image).append(", title=").append(this.title).append(", description=").append(this.description)
                    .append(", primaryButtonText=").append(this.primaryButtonText).append(", secondaryButtonText="), this.secondaryButtonText, ")");
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Checks.checkNotNullParameter(out, "out");
            // Follows declaration order: product through writeParcelable, then six ints. Any
            // creator reading this must match that order.
            out.writeParcelable(this.product, flags);
            out.writeInt(this.style);
            out.writeInt(this.image);
            out.writeInt(this.title);
            out.writeInt(this.description);
            out.writeInt(this.primaryButtonText);
            out.writeInt(this.secondaryButtonText);
        }
    }
}
