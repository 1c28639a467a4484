/*
 * Holds display text in a form that can travel in a Parcel: nothing, a string resource, literal
 * characters, or a resource with serializable format arguments.
 */
package com.zenrolio.foundation.android.userinteraction

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import java.io.Serializable

sealed interface TextValue : Parcelable {

    @Parcelize
    data object Empty : TextValue

    @Parcelize
    data class Res(@StringRes val resId: Int) : TextValue

    @Parcelize
    data class Raw(val text: CharSequence) : TextValue

    @Parcelize
    class Formatted<T : Serializable>(@StringRes val resId: Int, vararg val args: T) : TextValue
}
