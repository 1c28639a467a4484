/*
 * A feedback stage with a title and a list of answer choices, each a string resource id, that can
 * cross a Parcel. The list is written as a count followed by the ids, and the reader rebuilds it
 * in the same order, so an empty list round-trips as just the title and a zero.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class QuestionStage(
    @StringRes val stageTitleRes: Int,
    val questionTextItemsRes: List<Int>
) : TitledStage(stageTitleRes), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stageTitleRes)
        parcel.writeInt(questionTextItemsRes.size)
        for (item in questionTextItemsRes) {
            parcel.writeInt(item)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is what Android
     * looks up for a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<QuestionStage> {
        override fun createFromParcel(parcel: Parcel): QuestionStage {
            val stageTitleRes = parcel.readInt()
            val size = parcel.readInt()
            // The list is pre-sized with the count just read. A negative count from a malformed
            // parcel makes the ArrayList constructor throw.
            val questionTextItemsRes = ArrayList<Int>(size)

            repeat(size) {
                questionTextItemsRes.add(parcel.readInt())
            }

            return QuestionStage(stageTitleRes, questionTextItemsRes)
        }

        override fun newArray(size: Int): Array<QuestionStage?> {
            return arrayOfNulls(size)
        }
    }
}
