/*
 * Sealed, parcelable base for the stages a feedback screen can show.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcelable

sealed class TitledStage(titleResId: Int) : Parcelable
