/*
 * Applies one animator's current value to a view, with kind choosing the property and how the
 * target is cast. The caller must pair kind with a matching target and value type: Float for 0, 3
 * and the default branch, Int for 1 and 2. Otherwise the casts throw ClassCastException on the
 * first frame.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Applies an animator's current value to [target]; [kind] selects what is animated.
 */
class ViewAnimationUpdater(
    val target: KeyEvent.Callback,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as View
                view.alpha = animator.animatedValue as Float
            }
            // Shrinks the rating dialog container to the animated height while its stars, texts,
            // button and footer fade together. At fraction 0.25 every listed view has alpha 0.75.
            1 -> {
                val screen = target as EmpowerRatingScreen
                val view = screen.dialogContainer
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.j = -1
                layoutParams.height = animator.animatedValue as Int
                view.layoutParams = layoutParams

                // Spreading starViews into the list lets one loop fade every view.
                val fadingViews = listOf<View>(
                    *screen.starViews.toTypedArray(),
                    screen.iconView,
                    screen.titleView,
                    screen.descriptionView,
                    screen.actionButton,
                    screen.footerView,
                )
                for (fadingView in fadingViews) {
                    fadingView.alpha = 1.0f - animator.animatedFraction
                }

                // Only a MaterialShapeDrawable background follows the fade. Any other background
                // is left unchanged.
                val background = screen.dialogContainer.background
                (background as? MaterialShapeDrawable)?.setInterpolation(
                    1.0f - animator.animatedFraction
                )
            }
            // Assigning layoutParams back is what makes the view request a layout with the new
            // height.
            2 -> {
                val view = target as ViewGroup
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animator.animatedValue as Int
                view.layoutParams = layoutParams
            }
            3 -> {
                val view = target as ScreenFlashView
                CameraLogger.log(
                    "ScreenFlashView",
                    "animateToFullOpacity: value = " + (animator.animatedValue as Float)
                )
                view.alpha = animator.animatedValue as Float
            }
            else -> {
                val view = target as ads_mobile_sdk.dg2
                view.x = animator.animatedValue as Float
                view.requestLayout()
            }
        }
    }
}
