/*
 * Wraps one drawable resource id as a Parcelable so a dialog config can carry an optional image,
 * which BottomSheetDialog shows with setImageResource. Equality, hashing and parceling rest on
 * that single int.
 */
package com.zenrolio.foundation.android.userinteraction.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bottomsheet.ImageCreator;

import strings.StringBuilderUtils;

public final class BottomSheetDialogImage implements Parcelable {

    public static final Creator<BottomSheetDialogImage> CREATOR = new ImageCreator();
    public final int resId;

    public BottomSheetDialogImage(int resId) {
        this.resId = resId;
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

        if (!(other instanceof BottomSheetDialogImage)) {
            return false;
        }

        BottomSheetDialogImage that = (BottomSheetDialogImage) other;
        // The same resId means equal, consistent with hashCode returning the id.
        return this.resId == that.resId;
    }

    @Override
    public final int hashCode() {
        return this.resId;
    }

    @NonNull
    @Override
    public final String toString() {
        return StringBuilderUtils.appendIntAndSuffix(new StringBuilder("BottomSheetDialogImage(resId="), this.resId, ")");
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // The parcel holds only the id, as one int.
        out.writeInt(this.resId);
    }
}
