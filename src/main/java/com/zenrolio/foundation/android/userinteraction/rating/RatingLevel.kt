package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Parameters for customizing rating levels.
 * Each level contains its own image, message and related info.
 */
@Parcelize
data class RatingLevel(
    @DrawableRes
    val imageResId: Int,
    @StringRes
    val messageResId: Int,
    @StringRes
    val messageDescResId: Int,
    @StringRes
    val buttonTextResId: Int,
) : Parcelable
