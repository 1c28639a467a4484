/*
 * Carries every setting a dialog needs in a form that can cross a Parcel, along with a Builder
 * that fills most of those settings with fixed values. The Builder takes the caller's title,
 * optional message, image, buttons, theme and dialog type, and build() copies these while
 * supplying constants for the remaining flags. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order, because a Parcel keeps no field names. Each
 * nullable value is written as a 0/1 presence int, followed by its value only when the flag is 1,
 * so any change to one side has to be mirrored on the other.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.zenrolio.flashlight.R
import java.io.Serializable
import unnamed.PlatformDialogType
import unnamed.xh0

/**
 * The nullable Booleans keep three states (null, true, false) across a Parcel, which is why they
 * get a presence flag instead of a single int.
 */
class InteractionDialogConfig(
    val title: CharSequence?,
    val message: CharSequence?,
    val image: InteractionDialogImage?,
    val positiveButton: InteractionDialogButton?,
    val negativeButton: InteractionDialogButton?,
    val isCancelable: Boolean,
    val isCanceledOnTouchOutside: Boolean,
    val isDarkTheme: Boolean?,
    val isVibrationEnabled: Boolean?,
    val isSoundEnabled: Boolean?,
    val showCloseButton: Boolean,
    val theme: Int,
    val dialogType: PlatformDialogType,
    val extraData: Serializable?,
    val extras: Bundle?,
    val isKeptOnRotation: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Image and buttons are written inline as a flag plus their one id, not through their own
     * writeToParcel. The reader's CREATOR calls then consume exactly that one int, so both sides
     * agree only while those classes serialize a single int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TextUtils writes the CharSequence with its span markup and copes with null, pairing with
        // CHAR_SEQUENCE_CREATOR on the read side.
        TextUtils.writeToParcel(title, parcel, flags)
        TextUtils.writeToParcel(message, parcel, flags)
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image.resId)
        }
        if (positiveButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positiveButton.textResId)
        }
        if (negativeButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(negativeButton.textResId)
        }
        parcel.writeInt(if (isCancelable) 1 else 0)
        parcel.writeInt(if (isCanceledOnTouchOutside) 1 else 0)
        // Worked example: isDarkTheme = false writes 1 then 0, and true writes 1 then 1. A null
        // writes only 0, so a null takes one int and a set value takes two.
        if (isDarkTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDarkTheme == true) 1 else 0)
        }
        if (isVibrationEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVibrationEnabled == true) 1 else 0)
        }
        if (isSoundEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSoundEnabled == true) 1 else 0)
        }
        parcel.writeInt(if (showCloseButton) 1 else 0)
        parcel.writeInt(theme)
        // The enum is stored by its constant name, so renaming a PlatformDialogType constant makes
        // valueOf fail when older parcels are read.
        parcel.writeString(dialogType.name)
        parcel.writeSerializable(extraData)
        parcel.writeBundle(extras)
        parcel.writeInt(if (isKeptOnRotation) 1 else 0)
    }

    /**
     * Only message, image, buttons, isDarkTheme, theme and dialogType can be changed.
     * Cancelability, vibration, sound and the close button are fixed inside build().
     */
    class Builder(val title: CharSequence) {

        @JvmField var message: String? = null
        var image: InteractionDialogImage? = null
        @JvmField var positiveButton: InteractionDialogButton? = null
        @JvmField var negativeButton: InteractionDialogButton? = null
        @JvmField var isDarkTheme: Boolean? = null
        @JvmField var theme = R.style.Theme_InteractionDialog
        var dialogType = PlatformDialogType.DIALOG
        /**
         * content is passed as extraData in build(), so xh0 has to be Serializable for that call
         * to compile.
         */
        val content = xh0()

        /**
         * extras and content are created once per Builder, and the same instances go into every
         * config that build() returns.
         */
        val extras = Bundle()
        val isKeptOnRotation = true

        /**
         * message is a String here and widens to the CharSequence field. Vibration and sound are
         * passed as null rather than false, so each travels as a lone 0.
         */
        fun build() = InteractionDialogConfig(
            title = title,
            message = message,
            image = image,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            isCancelable = true,
            isCanceledOnTouchOutside = true,
            isDarkTheme = isDarkTheme,
            isVibrationEnabled = null,
            isSoundEnabled = null,
            showCloseButton = false,
            theme = theme,
            dialogType = dialogType,
            extraData = content,
            extras = extras,
            isKeptOnRotation = isKeptOnRotation,
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InteractionDialogConfig> {
            override fun createFromParcel(parcel: Parcel): InteractionDialogConfig {
                // Reads must follow writeToParcel step for step, because reading one int too many
                // or too few shifts every later field.
                val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val image = if (parcel.readInt() == 0) {
                    null
                } else {
                    InteractionDialogImage.CREATOR.createFromParcel(parcel)
                }
                val positiveButton = if (parcel.readInt() == 0) {
                    null
                } else {
                    InteractionDialogButton.CREATOR.createFromParcel(parcel)
                }
                val negativeButton = if (parcel.readInt() == 0) {
                    null
                } else {
                    InteractionDialogButton.CREATOR.createFromParcel(parcel)
                }
                val isCancelable = parcel.readInt() != 0
                val isCanceledOnTouchOutside = parcel.readInt() != 0
                val isDarkTheme = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isVibrationEnabled = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val isSoundEnabled = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val showCloseButton = parcel.readInt() != 0
                val theme = parcel.readInt()
                // The !! holds because writeToParcel always writes a non-null name. An unknown
                // name makes valueOf throw IllegalArgumentException.
                val dialogType = PlatformDialogType.valueOf(parcel.readString()!!)
                val content = parcel.readSerializable() as Serializable?
                val extras = parcel.readBundle(InteractionDialogConfig::class.java.classLoader)
                val isKeptOnRotation = parcel.readInt() != 0

                return InteractionDialogConfig(
                    title = title,
                    message = message,
                    image = image,
                    positiveButton = positiveButton,
                    negativeButton = negativeButton,
                    isCancelable = isCancelable,
                    isCanceledOnTouchOutside = isCanceledOnTouchOutside,
                    isDarkTheme = isDarkTheme,
                    isVibrationEnabled = isVibrationEnabled,
                    isSoundEnabled = isSoundEnabled,
                    showCloseButton = showCloseButton,
                    theme = theme,
                    dialogType = dialogType,
                    extraData = content,
                    extras = extras,
                    isKeptOnRotation = isKeptOnRotation
                )
            }

            override fun newArray(size: Int): Array<InteractionDialogConfig?> = arrayOfNulls(size)
        }
    }
}
