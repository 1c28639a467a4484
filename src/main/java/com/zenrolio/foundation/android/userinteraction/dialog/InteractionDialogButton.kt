/*
 * Holds one string resource id for a dialog button and travels through a Parcel as that single
 * int, which is also how InteractionDialogConfig writes and reads it inline.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class InteractionDialogButton(@StringRes val textResId: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InteractionDialogButton> {
            override fun createFromParcel(parcel: Parcel) = InteractionDialogButton(parcel.readInt())

            override fun newArray(size: Int): Array<InteractionDialogButton?> = arrayOfNulls(size)
        }
    }
}
