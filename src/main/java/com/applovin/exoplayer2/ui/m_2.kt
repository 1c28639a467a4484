/*
 * Routes animator updates to one of several view animations chosen by an integer kind fixed at
 * construction, casting the stored target to the type that kind expects. Kind 1 sets a rating
 * screen's background height from the animated Int while fading its images, face views and shape
 * interpolation toward zero; kind 2 sets a view group's height; kind 3 sets a view's alpha from
 * the animated Float.
 */
package com.applovin.exoplayer2.ui

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen
import com.google.android.material.shape.MaterialShapeDrawable
import zenvetec.mirror.view.PreviewBorder

class m_2(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> d_2.b(target as d_2, animation)
            1 -> {
                val screen = target as RatingScreen
                val background = screen.binding.background
                val layoutParams = background.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.j = -1
                layoutParams.height = animation.animatedValue as Int
                // Reassigning layoutParams requests a new layout; changing the object's height
                // alone would not.
                background.layoutParams = layoutParams
                val views = listOf<View>(
                    *screen.imageViews.toTypedArray(),
                    screen.binding.faceImage,
                    screen.binding.faceText
                )
                for (view in views) {
                    // An animatedFraction of 0.25 gives alpha 0.75, so these views are fully
                    // transparent when the animation ends.
                    view.alpha = 1 - animation.animatedFraction
                }
                (screen.binding.background.background as? MaterialShapeDrawable)
                    ?.setInterpolation(1 - animation.animatedFraction)
            }
            2 -> {
                val contentView = target as ViewGroup
                val layoutParams = contentView.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = animation.animatedValue as Int
                contentView.layoutParams = layoutParams
            }
            // Expects a float animator such as ValueAnimator.ofFloat, since an Int value fails
            // this cast.
            3 -> (target as View).alpha = animation.animatedValue as Float
            else -> {
                val border = target as PreviewBorder
                animation.animatedValue as Float
                border.left
                // This branch always fails
                throw NullPointerException()
            }
        }
    }
}
