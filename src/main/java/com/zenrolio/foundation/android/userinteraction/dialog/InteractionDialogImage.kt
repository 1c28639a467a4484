/*
 * Holds one drawable resource id for a dialog image and crosses a Parcel as that single int, which
 * InteractionDialogConfig also writes and reads inline.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class InteractionDialogImage(@DrawableRes val resId: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InteractionDialogImage> {
            override fun createFromParcel(parcel: Parcel) = InteractionDialogImage(parcel.readInt())

            override fun newArray(size: Int): Array<InteractionDialogImage?> = arrayOfNulls(size)
        }
    }
}
