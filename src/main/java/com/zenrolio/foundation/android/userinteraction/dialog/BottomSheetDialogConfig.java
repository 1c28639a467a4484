/*
 * Carries every setting of the bottom-sheet dialog as immutable fields, built once and passed as a
 * Parcelable. The constructor refuses a config with no button at all. writeToParcel flattens the
 * fields in a fixed order that the CREATOR must mirror when reading. BottomSheetDialog reads these
 * fields in onCreate to shape its views, theme and window.
 */
package com.zenrolio.foundation.android.userinteraction.dialog;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import bottomsheet.ConfigCompanion;
import bottomsheet.ConfigCreator;

import runtime.ConstructorMarker;

public final class BottomSheetDialogConfig implements Parcelable {

    public static final Creator<BottomSheetDialogConfig> CREATOR;
    public final boolean adjustForKeyboard;
    public final boolean cancellable;
    public final boolean darkTheme;
    public final boolean dismissOnTouchOutside;
    public final boolean edgeToEdge;
    public final BottomSheetDialogImage image;
    public final CharSequence message;
    public final BottomSheetButton primaryButton;
    public final BottomSheetButton secondaryButton;
    public final int theme;
    public final CharSequence title;

    static {
        new ConfigCompanion(null);
        CREATOR = new ConfigCreator();
    }

    public BottomSheetDialogConfig(CharSequence title, CharSequence message, BottomSheetDialogImage image, BottomSheetButton primaryButton, BottomSheetButton secondaryButton, boolean dismissOnTouchOutside, boolean darkTheme, boolean edgeToEdge, boolean adjustForKeyboard, boolean cancellable, int theme, ConstructorMarker marker) {
        this.title = title;
        this.message = message;
        this.image = image;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.darkTheme = darkTheme;
        this.edgeToEdge = edgeToEdge;
        this.adjustForKeyboard = adjustForKeyboard;
        this.cancellable = cancellable;
        this.theme = theme;
        // Throws only when both buttons are null: a null primaryButton with a secondary button
        // present passes, so the dialog always shows at least one button.
        if (!(primaryButton != null || secondaryButton != null)) {
            throw new IllegalArgumentException("At least one button must be provided".toString());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // TextUtils keeps parcelable spans of the CharSequence and accepts null, so title and
        // message may be absent.
        TextUtils.writeToParcel(this.title, out, flags);
        TextUtils.writeToParcel(this.message, out, flags);
        BottomSheetDialogImage image = this.image;
        // Each nullable object is preceded by a 0 or 1 presence flag. With only a primary button
        // set, the sequence is 0 for the image, then 1 followed by the button's id, then 0 for the
        // secondary button.
        if (image == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            image.writeToParcel(out, flags);
        }

        BottomSheetButton primaryButton = this.primaryButton;
        if (primaryButton == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            primaryButton.writeToParcel(out, flags);
        }

        BottomSheetButton secondaryButton = this.secondaryButton;
        if (secondaryButton == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            secondaryButton.writeToParcel(out, flags);
        }

        // Booleans go out as the ints 1 or 0, and theme is written last.
        out.writeInt(this.dismissOnTouchOutside ? 1 : 0);
        out.writeInt(this.darkTheme ? 1 : 0);
        out.writeInt(this.edgeToEdge ? 1 : 0);
        out.writeInt(this.adjustForKeyboard ? 1 : 0);
        out.writeInt(this.cancellable ? 1 : 0);
        out.writeInt(this.theme);
    }
}
