package com.zenrolio.foundation.android.userinteraction.feedback

import androidx.annotation.StringRes
import com.zenrolio.foundation.android.userinteraction.TextValue
import kotlinx.parcelize.Parcelize

/**
 * The stage an issue option opens: the issue as title, an optional message under it, and the
 * free-text field.
 */
@Parcelize
class IssueStage(
    @JvmField @StringRes val stageTitleRes: Int,
    @JvmField val text: TextValue? = null,
) : TitledStage(stageTitleRes, null)
