/*
 * Parcels the four resource ids of a rating level as ints, in the order image, message,
 * description, button text, and rebuilds a RatingLevel by reading them back in that order.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Parameters for customizing rating levels.
 * Each level contains its own image, message and related info.
 */
data class RatingLevel(
    @DrawableRes
    val imageResId: Int,
    @StringRes
    val messageResId: Int,
    @StringRes
    val messageDescResId: Int,
    @StringRes
    val buttonTextResId: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageResId)
        parcel.writeInt(messageResId)
        parcel.writeInt(messageDescResId)
        parcel.writeInt(buttonTextResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingLevel> {
            // Positional arguments are evaluated left to right, so each of the four reads lands in
            // the field it was written from.
            override fun createFromParcel(parcel: Parcel) =
                RatingLevel(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<RatingLevel>(size)
        }
    }
}
