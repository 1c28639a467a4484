/*
 * Bundles everything a rating prompt needs, from the store Intent and style through email
 * parameters, thresholds and display toggles, and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in one order, and RatingConfigCreator reads them in
 * that exact order. The optional PurchaseConfig, the algorithm parameters and the rating-levels
 * config are written inline by their own writeToParcel methods and read back by their CREATORs.
 * Any change in those formats shifts every field read after them.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

data class RatingConfig(
    @JvmField val storeIntent: Intent,
    @JvmField @StyleRes val styleResId: Int,
    @JvmField val purchaseInput: PurchaseConfig?,
    @JvmField val showAlways: Boolean,
    @JvmField val emailParams: List<String>,
    @JvmField val minRatingToRedirectToStore: Int,
    @JvmField val fiveStarOnly: Boolean,
    @JvmField val isDarkTheme: Boolean?,
    @JvmField val forcePortraitOrientation: Boolean,
    @JvmField val isVibrationEnabled: Boolean?,
    @JvmField val isSoundEnabled: Boolean?,
    @JvmField val openEmailDirectly: Boolean,
    @JvmField val persistenceScope: String?,
    @JvmField val bottomSheetLayout: Boolean,
    @JvmField val algorithmParams: EmpowerRatingAlgorithmParams,
    @JvmField val startOnThirdSession: Boolean,
    @JvmField val showCloseButton: Boolean,
    @JvmField val showImage: Boolean,
    @JvmField val showDescription: Boolean,
    @JvmField val showTip: Boolean,
    @JvmField val ratingLevelsConfig: RatingLevelsConfig,
    @JvmField @StringRes val secondaryButtonTextResId: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only styleResId, purchaseInput and persistenceScope can be changed here; the remaining
     * builder values are fixed vals.
     */
    class RatingConfigBuilder(val storeIntent: Intent) {
        @StyleRes
        var styleResId: Int = R.style.Theme_RatingEmpower
        var purchaseInput: PurchaseConfig? = null
        var persistenceScope: String? = null
        val algorithmParams: EmpowerRatingAlgorithmParams = EmpowerRatingAlgorithmParams()
        val showCloseButton: Boolean = true
        val showImage: Boolean = true
        val showDescription: Boolean = true
        val ratingLevelsConfig: RatingLevelsConfig = RatingLevelsConfig.getDefault()
    }

    /**
     * Unlike in PurchaseConfig, forcePortraitOrientation sits between isDarkTheme and
     * isVibrationEnabled in this order, and the reader matches that placement.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(storeIntent, flags)
            writeInt(styleResId)
            // A flag int marks presence: a lone 0 for null, or 1 followed by the PurchaseConfig's
            // own fields. Those fields are written directly rather than through writeParcelable,
            // so the reader must call PurchaseConfig.CREATOR itself.
            purchaseInput.apply {
                when (this) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        // Inside apply the receiver is purchaseInput, so this call resolves to
                        // PurchaseConfig.writeToParcel and writes onto the same parcel.
                        writeToParcel(parcel, flags)
                    }
                }
            }
            writeInt(if (showAlways) 1 else 0)
            writeStringList(emailParams)
            writeInt(minRatingToRedirectToStore)
            writeInt(if (fiveStarOnly) 1 else 0)
            // Uses the same presence-then-value scheme as PurchaseConfig: null writes 0, true
            // writes 1,1 and false writes 1,0.
            isDarkTheme.apply {
                when (this) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (this) 1 else 0)
                    }
                }
            }
            writeInt(if (forcePortraitOrientation) 1 else 0)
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
            writeInt(if (openEmailDirectly) 1 else 0)
            writeString(persistenceScope)
            writeInt(if (bottomSheetLayout) 1 else 0)
            // Appends four ints inline, which EmpowerRatingAlgorithmParams.CREATOR reads back at
            // the same point.
            algorithmParams.writeToParcel(parcel, flags)
            writeInt(if (startOnThirdSession) 1 else 0)
            writeInt(if (showCloseButton) 1 else 0)
            writeInt(if (showImage) 1 else 0)
            writeInt(if (showDescription) 1 else 0)
            writeInt(if (showTip) 1 else 0)
            // Here this is the parcel. RatingLevelsConfig's writer and its CREATOR must agree on
            // the format, or secondaryButtonTextResId is read from the wrong position.
            ratingLevelsConfig.writeToParcel(this, flags)
            writeInt(secondaryButtonTextResId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingConfig> = RatingConfigCreator()
    }

    class RatingConfigCreator : Parcelable.Creator<RatingConfig> {
        /**
         * Each read advances the parcel position, so a missing or extra read misaligns every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel) = RatingConfig(
            storeIntent = parcel.readParcelable(RatingConfig::class.java.classLoader)!!,
            styleResId = parcel.readInt(),
            purchaseInput = parcel.run {
                // Reads the presence flag; a nonzero value means the PurchaseConfig fields follow
                // immediately.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PurchaseConfig.CREATOR.createFromParcel(this)
                }
            },
            showAlways = parcel.run {
                parcel.readInt() != 0
            },
            emailParams = parcel.createStringArrayList()!!,
            minRatingToRedirectToStore = parcel.readInt(),
            fiveStarOnly = parcel.readInt() != 0,
            isDarkTheme = parcel.readInt().run {
                when (this) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            forcePortraitOrientation = parcel.run {
                readInt() != 0
            },
            isVibrationEnabled = parcel.readInt().run {
                when (this) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            isSoundEnabled = parcel.readInt().run {
                when (this) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            },
            openEmailDirectly = parcel.run {
                readInt() != 0
            },
            persistenceScope = parcel.readString(),
            bottomSheetLayout = parcel.run {
                readInt() != 0
            },
            algorithmParams = EmpowerRatingAlgorithmParams.CREATOR.createFromParcel(parcel),
            startOnThirdSession = parcel.run {
                readInt() != 0
            },
            showCloseButton = parcel.run {
                readInt() != 0
            },
            showImage = parcel.run {
                readInt() != 0
            },
            showDescription = parcel.run {
                readInt() != 0
            },
            showTip = parcel.run {
                readInt() != 0
            },
            ratingLevelsConfig = RatingLevelsConfig
                .CREATOR.createFromParcel(parcel),
            secondaryButtonTextResId = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<RatingConfig>(size)
    }
}
