/*
 * Describes a feedback flow as an ordered map from an int key to a stage, plus email, theme and
 * behaviour flags, and can be sent through a Parcel. The Builder collects issue stages through
 * addIssueStage. build() then adds an entry question under key -1, along with stages whose keys
 * are most of the answer ids that entry question offers. writeToParcel and CREATOR handle the same
 * fields in the same order, and nullable values are prefixed by a 0/1 presence int.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

/**
 * Fields that build() does not pass keep these defaults: isSingleFeedbackStage, vibration, sound,
 * openEmailDirectly and the final flag.
 */
data class FeedbackConfig(
    @JvmField val stages: Map<Int, TitledStage>,
    @JvmField val appEmail: String,
    @JvmField @StyleRes val theme: Int,
    @JvmField val isDarkTheme: Boolean?,
    @JvmField val emailParams: List<String> = emptyList(),
    @JvmField val rating: Int = -1,
    @JvmField val purchaseConfig: PurchaseConfig? = null,
    @JvmField val isSingleFeedbackStage: Boolean = false,
    @JvmField val isVibrationEnabled: Boolean? = null,
    @JvmField val isSoundEnabled: Boolean? = null,
    @JvmField val openEmailDirectly: Boolean = false,
    @JvmField val withBackToAppItem: Boolean = true,
    @JvmField val forcePortraitOrientation: Boolean = true,
    @JvmField val sendToZendesk: Boolean = false,
) : Parcelable {
    class Builder {
        /**
         * A LinkedHashMap keeps stages in insertion order: issue stages added before build() come
         * first, then the entries build() appends. Putting an existing key again replaces its
         * stage but keeps its original position.
         */
        private val stages = linkedMapOf<Int, TitledStage>()

        /**
         * Issue ids are kept in call order, duplicates included, and are filtered into the issue
         * question when build() runs.
         */
        private val issueIds = arrayListOf<Int>()

        var appEmail = ""

        @StyleRes
        var theme = R.style.Theme_Feedback

        val emailParams = listOf<String>()

        /**
         * rating is fixed at -1 in the Builder, so the check in build() always keeps the
         * love-your-app answer.
         */
        val rating = -1

        private var purchaseConfig: PurchaseConfig? = null

        val withBackToAppItem = true

        val forcePortraitOrientation = true

        companion object {

            @JvmStatic
            fun Builder.addIssueStage(
                @StringRes questionTextRes: Int,
            ) {
                issueIds.add(questionTextRes)
                stages[questionTextRes] = IssueStage(questionTextRes)
            }
        }

        fun setAppEmailToFlashlightPlus() {
            appEmail = "feedback@mail.example"
        }

        fun setPurchaseConfig(config: PurchaseConfig?) {
            purchaseConfig = config
        }

        fun setMirrorTheme() {
            theme = R.style.Theme_Mirror_Feedback
        }

        /**
         * Worked example: after addIssueStage(A) and addIssueStage(the ads id) with no
         * purchaseConfig, the issue question lists only A, yet stages still holds IssueStage
         * entries for both. build() writes into the Builder's own map, so a second call re-puts
         * the same keys.
         */
        fun build(): FeedbackConfig {
            // The ads issue is only offered when purchases are configured
            val filteredIssueIds = issueIds.filter {
                if (it == R.string.redist_feedback_lots_of_annoying_ads) {
                    purchaseConfig != null
                } else {
                    true
                }
            }

            // filterNotNull drops the conditional entry when rating is not -1 and turns the array
            // into the List<Int> that QuestionStage takes.
            stages += listOf(
                -1 to QuestionStage(
                    R.string.redist_feedback_how_can_we_help_you,
                    arrayOf(
                        R.string.redist_feedback_i_experienced_an_issue,
                        R.string.redist_feedback_function_is_missing,
                        R.string.redist_feedback_i_have_an_idea_to_share,
                        R.string.redist_feedback_complicated_to_use,
                        R.string.redist_feedback_lots_of_annoying_ads,

                        if (rating == -1) R.string.redist_feedback_i_love_your_app
                        else null,

                        R.string.redist_feedback_other,
                        R.string.redist_feedback_i_dont_need_help
                    ).filterNotNull()
                ),
                R.string.redist_feedback_i_experienced_an_issue to QuestionStage(
                    R.string.redist_feedback_what_is_the_issue, filteredIssueIds
                ),
                R.string.redist_feedback_function_is_missing to InputStage(R.string.redist_feedback_function_is_missing),
                R.string.redist_feedback_i_have_an_idea_to_share to InputStage(R.string.redist_feedback_tell_us_your_amazing_idea),
                R.string.redist_feedback_complicated_to_use to InputStage(R.string.redist_feedback_complicated_to_use),
                R.string.redist_feedback_other to InputStage(R.string.redist_feedback_how_can_we_help_you),
                R.string.redist_feedback_i_dont_need_help to InputStage(R.string.redist_feedback_i_dont_need_help),
            )

            // isDarkTheme is always null here, and the config receives the Builder's own stages
            // map.
            return FeedbackConfig(
                stages = stages,
                appEmail = appEmail,
                theme = theme,
                isDarkTheme = null,
                emailParams = emailParams,
                rating = rating,
                purchaseConfig = purchaseConfig,
                withBackToAppItem = withBackToAppItem,
                forcePortraitOrientation = forcePortraitOrientation,
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Stages are written as a count followed by key and stage pairs. writeParcelable records each
     * stage's class name so the reader can pick the matching subclass's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stages.size)
        for ((key, value) in stages) {
            parcel.writeInt(key)
            parcel.writeParcelable(value, flags)
        }
        parcel.writeString(appEmail)
        parcel.writeInt(theme)
        if (isDarkTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDarkTheme == true) 1 else 0)
        }
        parcel.writeStringList(emailParams)
        parcel.writeInt(rating)
        if (purchaseConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // purchaseConfig is written inline with no class name, so the reader has to call
            // PurchaseConfig.CREATOR directly, as it does.
            purchaseConfig.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSingleFeedbackStage) 1 else 0)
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
        parcel.writeInt(if (openEmailDirectly) 1 else 0)
        parcel.writeInt(if (withBackToAppItem) 1 else 0)
        parcel.writeInt(if (forcePortraitOrientation) 1 else 0)
        parcel.writeInt(if (sendToZendesk) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackConfig> {
            override fun createFromParcel(parcel: Parcel): FeedbackConfig {
                // A LinkedHashMap again, so the writer's stage order survives the round trip.
                val stages = linkedMapOf<Int, TitledStage>()

                val size = parcel.readInt()

                repeat(size) {
                    val key = parcel.readInt()
                    // Map values are non-null, so the writer never writes a null stage and the !!
                    // holds for parcels produced by writeToParcel.
                    val value = parcel.readParcelable<TitledStage>(FeedbackConfig::class.java.classLoader)!!
                    stages[key] = value
                }

                val appEmail = parcel.readString()!!
                val theme = parcel.readInt()
                val isDarkTheme = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                // writeStringList of a non-null list never writes the null marker, so the !!
                // holds.
                val emailParams = parcel.createStringArrayList()!!
                val rating = parcel.readInt()
                val purchaseConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    PurchaseConfig.CREATOR.createFromParcel(parcel)
                }
                val isSingleStage = parcel.readInt() != 0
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
                val openEmailDirectly = parcel.readInt() != 0
                val withBackToAppItem = parcel.readInt() != 0
                val forcePortraitOrientation = parcel.readInt() != 0
                val sendToZendesk = parcel.readInt() != 0

                // The arguments are positional and must follow the constructor order exactly;
                // isSingleStage lands in isSingleFeedbackStage.
                return FeedbackConfig(
                    stages,
                    appEmail,
                    theme,
                    isDarkTheme,
                    emailParams,
                    rating,
                    purchaseConfig,
                    isSingleStage,
                    isVibrationEnabled,
                    isSoundEnabled,
                    openEmailDirectly,
                    withBackToAppItem,
                    forcePortraitOrientation,
                    sendToZendesk,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FeedbackConfig>(size)
        }
    }
}
