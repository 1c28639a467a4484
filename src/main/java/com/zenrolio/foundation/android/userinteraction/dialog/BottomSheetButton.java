/*
 * Wraps one string resource id as a Parcelable button description, so a dialog config can carry it
 * through an Intent; BottomSheetDialog turns the id into the label with getString. Equality,
 * hashing and parceling depend on that single int alone.
 */
package com.zenrolio.foundation.android.userinteraction.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bottomsheet.ButtonCreator;

import strings.StringBuilderUtils;

public final class BottomSheetButton implements Parcelable {

    public static final Creator<BottomSheetButton> CREATOR = new ButtonCreator();
    public final int textResId;

    public BottomSheetButton(int textResId) {
        this.textResId = textResId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BottomSheetButton)) {
            return false;
        }

        BottomSheetButton that = (BottomSheetButton) other;
        // Two buttons with the same textResId are equal whatever the instance, which matches
        // hashCode returning the id itself.
        return this.textResId == that.textResId;
    }

    @Override
    public final int hashCode() {
        return this.textResId;
    }

    @NonNull
    @Override
    public final String toString() {
        return StringBuilderUtils.appendIntAndSuffix(new StringBuilder("BottomSheetButton(textResId="), this.textResId, ")");
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // Writes only the id, so the CREATOR has one int to read back.
        out.writeInt(this.textResId);
    }
}
