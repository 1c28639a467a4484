/*
 * Holds four thresholds: a session count and a day count after a 5-star rating, and the same pair
 * after a 4-star rating, each defaulting to 30. They are written as four ints in declaration
 * order. RatingConfig writes and reads them inline within its own parcel, through writeToParcel
 * and CREATOR.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcel
import android.os.Parcelable

data class EmpowerRatingAlgorithmParams(
    val sessionsAfter5Stars: Int = 30,
    val daysAfter5Stars: Int = 30,
    val sessionsAfter4Stars: Int = 30,
    val daysAfter4Stars: Int = 30,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(sessionsAfter5Stars)
            writeInt(daysAfter5Stars)
            writeInt(sessionsAfter4Stars)
            writeInt(daysAfter4Stars)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmpowerRatingAlgorithmParams> =
            EmpowerRatingAlgorithmParamsCreator()
    }

    class EmpowerRatingAlgorithmParamsCreator :
        Parcelable.Creator<EmpowerRatingAlgorithmParams> {
        /**
         * Named arguments are evaluated in source order, so the four reads follow the same
         * sequence that writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel) = EmpowerRatingAlgorithmParams(
            sessionsAfter5Stars = parcel.readInt(),
            daysAfter5Stars = parcel.readInt(),
            sessionsAfter4Stars = parcel.readInt(),
            daysAfter4Stars = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<EmpowerRatingAlgorithmParams>(size)
    }
}
