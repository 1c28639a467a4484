/*
 * Runs as a suspend extension on the rating screen, so it must be called from a coroutine. If that
 * coroutine is cancelled during the animation, the code after the suspension never runs and no
 * feedback screen starts. The feedback setup merges app-wide fields from
 * MirrorBaseApplication.createFeedbackConfig with screen-level fields from this screen's config.
 * It also adds the current rating both as the rating image and as an extra email parameter.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlinx.coroutines.suspendCancellableCoroutine
import zenvetec.mirror.MirrorBaseApplication

/**
 * Stores the user's choice, expands the rating card over the whole content area and,
 * once the animation ends, replaces this screen with the feedback screen.
 */
internal suspend fun EmpowerRatingScreen.animateAndFinish(rating: Int) {
    val ratingStore = ratingStore
    ratingStore.preferences.setInt(2, "RATING_USER_CHOICE")
    // The rating parameter feeds only this event; the feedback setup below uses currentRating
    // instead.
    val analyticsEvent = AnalyticsEvent("RatingEmpowerSelectIssueShow", arrayOf(
        AnalyticsParam("rating", rating)
    ))
    AnalyticsEventLogger.logEvent(analyticsEvent)
    // Animates from the card's current height to the height of the content root's first child, for
    // example 400 to 1800 pixels.
    val animator = ValueAnimator.ofInt(
        backgroundView.getHeight(),
        (ActivityViews.requireViewById(this, android.R.id.content) as ViewGroup).getChildAt(0).getHeight()
    )
    animator.setInterpolator(SmoothInterpolator())
    animator.addUpdateListener(ViewAnimationUpdater(this, 1))
    val backgroundViewWidth = backgroundView.getWidth()
    // Horizontal growth still needed, for example 1080 content width minus a 900 card width gives
    // 180, passed with the start width to the width updater.
    val widthOffset = (ActivityViews.requireViewById(this, android.R.id.content) as ViewGroup).getChildAt(0).getWidth() - backgroundViewWidth
    animator.addUpdateListener(WidthAnimationUpdater(this, backgroundViewWidth, widthOffset))
    // Disabled for the whole run so a second tap cannot start another animation and feedback
    // launch.
    primaryButton.setEnabled(false)
    animator.start()
    // Suspends until the animator ends; cancelling the coroutine cancels the animation.
    suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation(AnimatorCancellationHandler(animator))
        animator.addListener(AnimatorEndResumer(continuation))
    }
    val sValue = config
    // ArrayList copies the list, so adding the rating leaves the screen's own config untouched.
    val currentEmailParams = ArrayList(sValue.emailParams)
    currentEmailParams.add(currentRating.toString())
    val config = (application as MirrorBaseApplication).createFeedbackConfig()
    val config2 = FeedbackConfig(
        stages = config.stages,
        appEmail = config.appEmail,
        theme = config.theme,
        isDarkTheme = sValue.isDarkTheme,
        emailParams = currentEmailParams,
        ratingImage = currentRating,
        purchaseInput = sValue.purchaseInput,
        singleFeedbackStage = config.isSingleFeedbackStage,
        vibrationEnabled = sValue.isVibrationEnabled,
        soundEnabled = sValue.isSoundEnabled,
        openEmailDirectly = sValue.openEmailDirectly,
        isRatingEnabled = true,
        forcePortraitOrientation = config.forcePortraitOrientation,
        sendToZendesk = config.sendToZendesk,
    )
    FeedbackActivity.start(this, config2)
    // Zero resources suppress the window transition, so the expanded card hands straight over to
    // the feedback screen.
    overridePendingTransition(0, 0)
    finish()
}
