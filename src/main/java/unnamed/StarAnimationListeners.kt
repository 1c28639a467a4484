package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine once the star's fade-out ended (at most once).
 */
class ResumeOnFadeEndListener(private val continuation: CancellableContinuation<Unit>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(Unit))
        }
    }
}

/**
 * Marks the star as animating while it shrinks, so no second animation starts over it.
 */
class ScaleDownStartListener(private val view: StarView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.animating = true
    }
}

/**
 * When the star has shrunk to nothing it grows back (the flip), and is free for the next
 * animation afterwards.
 */
class ScaleDownEndListener(private val view: StarView, private val target: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ObjectAnimator.ofFloat(target, View.SCALE_X, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 140
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.animating = false
                }
            })
            start()
        }
    }
}
