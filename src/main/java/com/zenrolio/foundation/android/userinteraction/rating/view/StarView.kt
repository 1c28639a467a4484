/*
 * A star widget that stacks two image views of the same drawable: a plain star, and a tinted
 * highlight copy that starts fully transparent. Behind them it paints a translucent ripple circle
 * in onDraw. pulse animates the ripple and the highlight as a suspending sequence, so callers can
 * await it, and reset or deselect return the view to its plain look. scaleDown collapses the view
 * horizontally, with start and end listeners attached.
 */
package com.zenrolio.foundation.android.userinteraction.rating.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import com.zenrolio.flashlight.R
import com.google.android.material.math.MathUtils
import kotlin.math.roundToInt
import kotlin.properties.Delegates.observable
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ResumeOnAnimationEndListener
import unnamed.ResumeOnFadeEndListener
import unnamed.ScaleDownEndListener
import unnamed.ScaleDownStartListener

@SuppressLint("ViewConstructor")
class StarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but the ripplePaint initializer reads it, so it resolves during construction.
     */
    private val highlightColor by lazy {
        ContextCompat.getColor(context, R.color.redist_rating_empower_positive)
    }
    /**
     * Takes the highlight's RGB with alpha 51 out of 255. onDraw overwrites that alpha on every
     * frame.
     */
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        highlightColor.let { color = Color.argb(51, it.red, it.green, it.blue) }
    }

    /**
     * Read by scaleDown: while it is true, scaleDown starts nothing.
     */
    var animating = false

    private val defaultStarImage = AppCompatImageView(context).apply {
        setImageResource(R.drawable.rating_star_3_default)
    }

    private val highlightStarImage = AppCompatImageView(context).apply {
        alpha = 0f
        setImageResource(R.drawable.rating_star_3_default)
        imageTintMode = PorterDuff.Mode.SRC_IN
        imageTintList = ColorStateList.valueOf(highlightColor)
    }

    /**
     * Every assignment triggers invalidate, so each animator tick and each reset redraws the
     * ripple.
     */
    private var rippleScale: Float by observable(0f) { _, _, _ ->
        invalidate()
    }

    init {
        // The plain star is added first, so the highlight copy draws on top of it.
        addView(defaultStarImage)
        addView(highlightStarImage)
        // FrameLayout skips onDraw by default. Without this call the ripple would never render.
        setWillNotDraw(false)
    }

    /**
     * Animates scaleX to 0 over 140 ms with acceleration.
     */
    fun scaleDown() {
        if (!animating) {
            val scaleAnimator = ObjectAnimator.ofFloat(this, SCALE_X, 0f).apply {
                interpolator = AccelerateInterpolator()
                duration = 140
            }
            // Attached before start() so that the listener is registered when the animation
            // begins.
            scaleAnimator.addListener(
                ScaleDownStartListener(
                    view = this,
                )
            )
            scaleAnimator.start()
            scaleAnimator.addListener(
                ScaleDownEndListener(this, this)
            )
        }
    }

    // Fades the ripple in after a staggered delay, holds it, then fades it out
    suspend fun pulse(pulseCount: Int) {
        // The start delay is 220 ms times pulseCount: for example, 2 gives 440 ms, so stars given
        // increasing counts pulse one after another. The value runs from 0 to 1, driving both the
        // ripple radius and the highlight opacity.
        val firstAnimator = ValueAnimator().apply {
            duration = 220
            startDelay = duration * pulseCount
            setFloatValues(0f, 1f)
            addUpdateListener { animator ->
                rippleScale = animator.animatedValue as Float
                highlightStarImage.alpha = animator.animatedValue as Float
            }
            start()
        }
        // Suspends until the listener resumes the coroutine. Cancelling the coroutine cancels the
        // animator.
        suspendCancellableCoroutine<Unit> { cont ->
            cont.invokeOnCancellation { firstAnimator.cancel() }
            firstAnimator.addListener(ResumeOnAnimationEndListener(cont))
        }

        // Holds the ripple at full size.
        delay(220)

        // Fades only the ripple. The highlight alpha stays at 1, so the star remains highlighted
        // after pulse returns.
        val secondAnimator = ValueAnimator().apply {
            duration = 220
            setFloatValues(1f, 0f)
            addUpdateListener { animator ->
                rippleScale = animator.animatedValue as Float
            }
            start()
        }
        suspendCancellableCoroutine<Unit> { cont ->
            cont.invokeOnCancellation { secondAnimator.cancel() }
            secondAnimator.addListener(ResumeOnFadeEndListener(cont))
        }
    }

    fun reset() {
        rippleScale = 0f
        highlightStarImage.alpha = 0f
    }

    /**
     * Affects only the plain star. The highlight copy is tinted through imageTintList, which this
     * call leaves unchanged.
     */
    fun clearColorFilter() {
        defaultStarImage.clearColorFilter()
    }

    /**
     * Back to the plain star: no highlight, ripple or tint.
     */
    fun deselect() {
        reset()
        clearColorFilter()
    }

    /**
     * Runs before the children draw, so the circle lies beneath the stars. At rippleScale 0.5 the
     * alpha is 0.1 × 255 = 25.5, which rounds to 26, and the radius is a quarter of the width.
     */
    override fun onDraw(canvas: Canvas) {
        val rippleAlpha = (MathUtils.lerp(0f, 0.2f, rippleScale) * 255f).roundToInt()
        val cx = width * 0.5f
        val cy = height * 0.5f
        ripplePaint.alpha = rippleAlpha
        canvas.drawCircle(cx, cy, width / 2f * rippleScale, ripplePaint)
    }

    /**
     * Tints only the plain star. clearColorFilter or deselect removes the tint.
     */
    fun setColorFilter(color: Int) {
        defaultStarImage.setColorFilter(color)
    }
}
