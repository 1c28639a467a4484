/*
 * Holds the settings for a purchase screen (product, app name, feature and support texts,
 * placement, themes, optional dark-theme, vibration and sound flags, offering and portrait lock)
 * and passes them between Android components as a Parcelable. writeToParcel writes the fields in
 * one fixed order, and PurchaseConfigCreator reads them back in that same order, so the two must
 * always be edited together. Nullable Booleans are stored as a presence int followed by a value
 * int. The nested builder only stores a product, app name, feature title and theme.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.applicationmanagement.market.Product

data class PurchaseConfig(
    @JvmField val product: Product,
    @StringRes val appName: Int,
    val featureTitle: String,
    val featureSummary: String,
    val supportSummary: String,
    @JvmField val placement: String,
    @StyleRes val theme: Int,
    @StyleRes val noInternetDialogTheme: Int,
    val isDarkTheme: Boolean?,
    val isVibrationEnabled: Boolean?,
    val isSoundEnabled: Boolean?,
    val offering: String?,
    val forcePortraitOrientation: Boolean,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Mutable holder whose featureTitle starts empty and whose theme defaults to
     * R.style.Theme_Purchase.
     */
    class PurchaseConfigBuilder(
        val product: Product,
        @StringRes val appName: Int,
    ) {
        var featureTitle: String = ""
        @StyleRes
        var theme: Int = R.style.Theme_Purchase
    }

    /**
     * The field order here is the wire format that createFromParcel reads. RatingConfig writes
     * this output inline inside its own parcel, so a mismatch here also shifts every field
     * RatingConfig reads after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(product, flags)
            writeInt(appName)
            writeString(featureTitle)
            writeString(featureSummary)
            writeString(supportSummary)
            writeString(placement)
            writeInt(theme)
            writeInt(noInternetDialogTheme)
            // Null is written as a single int 0. A value is written as 1, then 1 for true or 0 for
            // false, so false gives 1,0. The reader takes the second int only when the first is
            // nonzero.
            isDarkTheme.apply {
                when (this) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (this) 1 else 0)
                    }
                }
            }
            isVibrationEnabled.apply {
                when (this) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (this) 1 else 0)
                    }
                }
            }
            isSoundEnabled.apply {
                when (this) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (this) 1 else 0)
                    }
                }
            }
            // offering may be null, and writeString and readString carry null through unchanged.
            writeString(offering)
            writeInt(if (forcePortraitOrientation) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseConfig> = PurchaseConfigCreator()
    }

    class PurchaseConfigCreator : Parcelable.Creator<PurchaseConfig> {
        /**
         * The !! calls throw NullPointerException if product or any of the four non-null strings
         * comes back null. The class loader lets readParcelable find the Product class.
         */
        override fun createFromParcel(parcel: Parcel) = PurchaseConfig(
            product = parcel.readParcelable(PurchaseConfig::class.java.classLoader)!!,
            appName = parcel.readInt(),
            featureTitle = parcel.readString()!!,
            featureSummary = parcel.readString()!!,
            supportSummary = parcel.readString()!!,
            placement = parcel.readString()!!,
            theme = parcel.readInt(),
            noInternetDialogTheme = parcel.readInt(),
            isDarkTheme = parcel.run {
                when (readInt()) {
                    0 -> null
                    else -> readInt() != 0
                }
            },
            isVibrationEnabled = parcel.run {
                when (readInt()) {
                    0 -> null
                    else -> readInt() != 0
                }
            },
            isSoundEnabled = parcel.run {
                when (readInt()) {
                    0 -> null
                    else -> readInt() != 0
                }
            },
            offering = parcel.readString(),
            forcePortraitOrientation = parcel.run {
                readInt() != 0
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<PurchaseConfig>(size)
    }
}
