/*
 * Maps a 1–5 star rating to the RatingLevel holding its icon, message, description and button
 * resources, with one more level, defaultLevel, for the state before any rating is chosen. Every
 * per-rating getter goes through getLevel, so all of them share its range check. Instances cross
 * process boundaries as Parcelables: writeToParcel and CREATOR must handle the six levels in the
 * same order. The companion exposes one shared prebuilt configuration.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenrolio.flashlight.R

/**
 * Immutable holder of six levels. defaultLevel is only reachable through its property, because
 * getLevel never returns it.
 */
class RatingLevelsConfig(
    val defaultLevel: RatingLevel,
    val rating1Level: RatingLevel,
    val rating2Level: RatingLevel,
    val rating3Level: RatingLevel,
    val rating4Level: RatingLevel,
    val rating5Level: RatingLevel,
) : Parcelable {
    /**
     * Returns 0 because the config writes only its levels' fields and no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Resolves through getLevel, so a rating outside 1..5 throws here as well.
     */
    @DrawableRes
    fun getIconResId(rating: Int) = getLevel(rating).imageResId

    /**
     * Two configs are equal only when all six levels are pairwise equal by their own equals. This
     * matches the fields that hashCode combines.
     */
    override fun equals(other: Any?) =
        this === other || other is RatingLevelsConfig &&
                defaultLevel == other.defaultLevel &&
                rating1Level == other.rating1Level &&
                rating2Level == other.rating2Level &&
                rating3Level == other.rating3Level &&
                rating4Level == other.rating4Level &&
                rating5Level == other.rating5Level

    @StringRes
    fun getDescriptionResId(rating: Int) = getLevel(rating).messageDescResId

    @StringRes
    fun getMessageResId(rating: Int) = getLevel(rating).messageResId

    /**
     * Picks the level by exact rating: for example, 3 gives rating3Level. A value such as 0 or 6
     * raises IllegalStateException through error().
     */
    fun getLevel(rating: Int) = when (rating) {
        1 -> rating1Level
        2 -> rating2Level
        3 -> rating3Level
        4 -> rating4Level
        5 -> rating5Level
        else -> error("Rating value must be in range [1, 5]")
    }

    @StringRes
    fun getButtonResId(rating: Int) = getLevel(rating).buttonTextResId

    /**
     * Folds the same six fields as equals, in the same order, with the multiplier 31. Configs that
     * are equal therefore always hash equal.
     */
    override fun hashCode(): Int {
        var result = defaultLevel.hashCode()
        result = 31 * result + rating1Level.hashCode()
        result = 31 * result + rating2Level.hashCode()
        result = 31 * result + rating3Level.hashCode()
        result = 31 * result + rating4Level.hashCode()
        result = 31 * result + rating5Level.hashCode()
        return result
    }

    override fun toString(): String {
        return "RatingLevelsConfig(default=$defaultLevel, rating1config=$rating1Level, rating2config=$rating2Level, rating3config=$rating3Level, rating4config=$rating4Level, rating5config=$rating5Level)"
    }

    /**
     * The order here is default first, then ratings 1 to 5. createFromParcel reads in that same
     * sequence, so reordering either side would swap levels after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        defaultLevel.writeToParcel(dest, flags)
        rating1Level.writeToParcel(dest, flags)
        rating2Level.writeToParcel(dest, flags)
        rating3Level.writeToParcel(dest, flags)
        rating4Level.writeToParcel(dest, flags)
        rating5Level.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<RatingLevelsConfig> {
            // Each call consumes the next level from the parcel's read position. The argument
            // order lines up with the constructor's positional parameters.
            override fun createFromParcel(source: Parcel) = RatingLevelsConfig(
                RatingLevel.CREATOR.createFromParcel(source),
                RatingLevel.CREATOR.createFromParcel(source),
                RatingLevel.CREATOR.createFromParcel(source),
                RatingLevel.CREATOR.createFromParcel(source),
                RatingLevel.CREATOR.createFromParcel(source),
                RatingLevel.CREATOR.createFromParcel(source),
            )

            override fun newArray(size: Int) = arrayOfNulls<RatingLevelsConfig>(size)
        }

        /**
         * Returns the same shared instance on every call.
         */
        fun getDefault() = DEFAULT

        /**
         * Ratings 1 and 2 share identical resources. Rating 3 differs from them only by its face
         * image. Ratings 4 and 5 share their message and description, and only rating 5 uses a
         * different button text.
         */
        private val DEFAULT = RatingLevelsConfig(
            defaultLevel = RatingLevel(
                imageResId = R.drawable.rating_intro_star_new,
                messageResId = R.string.rating_title,
                messageDescResId = 0,
                buttonTextResId = R.string.rating_rate,
            ),
            rating1Level = RatingLevel(
                imageResId = R.drawable.rating_face_sad,
                messageResId = R.string.rating_sad_message,
                messageDescResId = R.string.rating_description_help_improve,
                buttonTextResId = R.string.rating_rate,
            ),
            rating2Level = RatingLevel(
                imageResId = R.drawable.rating_face_sad,
                messageResId = R.string.rating_sad_message,
                messageDescResId = R.string.rating_description_help_improve,
                buttonTextResId = R.string.rating_rate,
            ),
            rating3Level = RatingLevel(
                imageResId = R.drawable.rating_face_confused,
                messageResId = R.string.rating_sad_message,
                messageDescResId = R.string.rating_description_help_improve,
                buttonTextResId = R.string.rating_rate,
            ),
            rating4Level = RatingLevel(
                imageResId = R.drawable.rating_face_happy,
                messageResId = R.string.redist_feedback_we_love_you_too,
                messageDescResId = R.string.rating_thanks_for_feedback,
                buttonTextResId = R.string.rating_rate,
            ),
            rating5Level = RatingLevel(
                imageResId = R.drawable.rating_face_in_love,
                messageResId = R.string.redist_feedback_we_love_you_too,
                messageDescResId = R.string.rating_thanks_for_feedback,
                buttonTextResId = R.string.rating_rate_google_play,
            ),
        )
    }
}
