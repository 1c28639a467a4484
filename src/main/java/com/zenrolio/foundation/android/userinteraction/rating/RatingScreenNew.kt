/*
 * A rating activity that reads a RatingConfig from its launch intent, applies its theme and
 * orientation, slides a rounded sheet up, and lets the user pick one to five stars. Each pick
 * stores selectedRating and restyles the stars, face image, captions and action button, partly
 * through a ConstraintSet applied to the root and partly through posted per-star constraint
 * changes. In five-star-only mode star clicks are never wired, and star5 is selected automatically
 * once the view queue runs. Tapping outside or pressing back springs the sheet down by the
 * background height before finishing; the action button finishes at once.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import animations.SpringEndListener
import animations.createSpringAnimation
import binders.ViewBinder
import colors.resolveThemeColor
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.BaseActivity
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingNewBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import delegates.viewBinding
import effects.FireworksHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reporting.reportError
import strings.getAppName
import transitions.RatingTransition
import views.findRootView

internal class RatingScreenNew : BaseActivity(R.layout.activity_rating_new) {

    /**
     * Binds to the view that findRootView returns for the content frame, since rootViewId is -1
     * and the requireViewById branch is not taken.
     */
    private val binding: ActivityRatingNewBinding by viewBinding(
        viewBinder = ViewBinder(
            ActivityRatingNewBinding::class.java,
            { activity: Activity ->
                val rootViewId = -1
                if (rootViewId != -1) {
                    ActivityCompat.requireViewById<View>(activity, rootViewId)
                } else {
                    val content = ActivityCompat.requireViewById<View>(this, android.R.id.content)
                    findRootView(content as ViewGroup)
                }
            }
        )::bind
    )

    private val accentColor by lazy {
        resolveThemeColor(this, R.attr.colorAccent)
    }
    private val textColor by lazy { ContextCompat.getColor(this, R.color.redist_text_primary) }

    /**
     * Holds -1 until a star is picked, then 1 through 5; selectStar compares against it to ignore
     * repeated taps on the same star.
     */
    private var selectedRating = -1

    /**
     * The drawables the stars were inflated with, read on first access before any star changes.
     */
    private val starDrawables by lazy { starViews.map { it.drawable } }

    /**
     * Rebuilt from the binding on each access in fixed order star1 to star5, so a star's index
     * plus one is its rating.
     */
    private val starViews: List<ImageView>
        get() = with(binding) { listOf(star1, star2, star3, star4, star5) }

    /**
     * Keys cover exactly the ratings 1 to 5; getValue throws for any other key.
     */
    private val faceStates: Map<Int, FaceState> = mapOf(
        1 to FaceState(
            R.drawable.rating_face_angry_new,
            R.string.rating_1_star,
        ),
        2 to FaceState(
            R.drawable.rating_face_sad_new,
            R.string.rating_2_star,
        ),
        3 to FaceState(
            R.drawable.rating_face_confused_new,
            R.string.rating_3_star,
        ),
        4 to FaceState(
            R.drawable.rating_face_happy_new,
            R.string.rating_4_star,
        ),
        5 to FaceState(
            R.drawable.rating_face_in_love_new,
            R.string.rating_5_star,
        ),
    )

    /**
     * Throws IllegalStateException on first access if the extra is missing; the first access
     * happens in onCreate.
     */
    private val config by lazy {
        IntentCompat.getParcelableExtra(intent, KEY_CONFIG, RatingConfig::class.java)
            ?: error("Intent does not contain a parcelable value with the key: KEY_CONFIG.")
    }
    private val fireworksHelper = FireworksHelper()
    private var ratingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 23, a missing config is reported, and the activity finishes before the lazy
        // config is read; super.onCreate must still run first, because an Activity that skips it
        // fails with SuperNotCalledException.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M &&
            !intent.hasExtra(KEY_CONFIG)
        ) {
            reportError(
                tag = "RD-1251",
                exception = IllegalStateException("No rating config in intent"),
            )
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // The portrait lock is not applied on API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && config.isForcePortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // Night mode and theme are set before super.onCreate so that the inflated layout picks
        // them up.
        delegate.localNightMode = if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        setTheme(config.styleResId)
        super.onCreate(savedInstanceState)

        val isVibrationEnabled: Boolean = config.isVibrationEnabled
        val isSoundEnabled: Boolean = config.isSoundEnabled
        fireworksHelper.setup(isVibrationEnabled, isSoundEnabled)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.touchOutside.setOnClickListener { exitWithAnimation() }

        // In five-star-only mode the stars get no click listeners, so the rating cannot be changed
        // by tapping.
        if(!config.isFiveStarOnly) {
            starViews.forEach { imageView ->
                imageView.setOnClickListener { selectStar(imageView) }
            }
        }

        // Only the top corners are rounded, 16 dp each using the system density; the bottom
        // corners stay square.
        val backgroundDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 16f)
                .setTopRightCorner(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 16f)
                .build()
        )

        backgroundDrawable.setFillColor(
            ColorStateList.valueOf(
                resolveThemeColor(this@RatingScreenNew, R.attr.redistRatingBackground)
            )
        )
        binding.background.background = backgroundDrawable

        // Sizes the fireworks view to 2.5 times star5 once star5 has a size, for example a 48 px
        // star gives 120 px.
        binding.star5.doOnLayout { star ->
            binding.fireworks.updateLayoutParams<ViewGroup.LayoutParams> {
                height = (star.height * 2.5f).toInt()
                width = (star.width * 2.5f).toInt()
            }
        }

        binding.button.setOnClickListener {
            finish()
        }

        val root = binding.root
        // Removes itself first so the entry slide runs once: the root starts shifted down by the
        // sheet height and animates to 0 over 250 ms.
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                root.translationY = binding.background.height.toFloat()
                root.animate().translationY(0f).setDuration(250).start()
            }
        })

        if(config.isFiveStarOnly) {
            // Posted so the automatic selection runs after the current onCreate work, through the
            // same path as a tap.
            binding.star5.post{ selectStar(binding.star5) }
            binding.ratingDescription.visibility = View.INVISIBLE
        }
    }

    override fun onBackPressed() {
        exitWithAnimation()
    }

    /**
     * Springs from the current offset down to the sheet height, and calls finish only from the end
     * listener, so the activity closes after the sheet has left the screen.
     */
    private fun exitWithAnimation() {
        val backgroundHeight = binding.background.height.toFloat()

        val animation = createSpringAnimation(binding.root, DynamicAnimation.TRANSLATION_Y)
        animation.addEndListener(SpringEndListener(animation) { finish() })
        animation.animateToFinalPosition(backgroundHeight)
    }

    private fun selectStar(starImageView: ImageView) {
        // For example, star3 has index 2 and gives rating 3.
        val selectedIndex = starViews.indexOf(starImageView)
        val selectedRating = selectedIndex + 1
        if (this.selectedRating == selectedRating) return
        this.selectedRating = selectedRating

        with(binding) {
            rateText.visibility = View.GONE

            faceText.visibility = View.VISIBLE

            // Cloned from the current layout, then edited to hide the intro star and show the face
            // image, and applied near the end of this method.
            val constraintSet = ConstraintSet()
            constraintSet.clone(root)

            constraintSet.setVisibility(R.id.intro_star, View.INVISIBLE)

            constraintSet.setVisibility(R.id.face_image, View.VISIBLE)

            // Each selected star is posted to clone the root again later and pin all four of its
            // sides to faceImage, so these changes apply after the ConstraintSet below has already
            // been applied.
            starViews.take(selectedRating).forEach { imageView ->
                imageView.post {
                    val set = ConstraintSet()
                    set.clone(root)

                    set.connect(
                        imageView.id,
                        ConstraintSet.TOP,
                        faceImage.id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    set.connect(
                        imageView.id,
                        ConstraintSet.RIGHT,
                        faceImage.id,
                        ConstraintSet.RIGHT,
                        0
                    )
                    set.connect(
                        imageView.id,
                        ConstraintSet.BOTTOM,
                        faceImage.id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    set.connect(
                        imageView.id,
                        ConstraintSet.LEFT,
                        faceImage.id,
                        ConstraintSet.LEFT,
                        0
                    )

                    set.applyTo(root)
                }
            }

            // Selected stars get back the drawable they were inflated with, by position; the
            // others get the disabled image, with star5 using its own variant. For example, rating
            // 3 restores star1 to star3 and disables star4 and star5.
            starViews.take(selectedRating).forEachIndexed { index, imageView ->
                imageView.setImageDrawable(starDrawables[index])
            }
            starViews.takeLast(starViews.size-selectedRating).forEach { imageView ->
                imageView.setImageResource(
                    if (imageView == star5) R.drawable.rating_star_new_disabled5
                    else R.drawable.rating_star_new_disabled
                )
            }

            // A new job is launched only when no earlier one is still active; while the activity
            // is STARTED, the job waits 1250 ms.
            if (selectedRating == 5 && !config.isFiveStarOnly) {
                if (ratingJob?.isActive != true) {
                    ratingJob = lifecycleScope.launch {
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            delay(1250)
                        }
                    }
                }
            }

            // Five-star-only mode always shows the in-love face; otherwise the face image comes
            // from faceStates.
            if(!config.isFiveStarOnly) {
                val faceState = faceStates.getValue(selectedRating)
                faceImage.setImageResource(faceState.faceRes)
            } else {
                faceImage.setImageResource(R.drawable.rating_face_in_love_new)
            }

            if(config.isFiveStarOnly) {
                // The caption is the app name and the five-star prompt, separated by a newline.
                fiveStarText.text = TextUtils.concat(getAppName(this@RatingScreenNew), "\n", getString(R.string.rating_give_five_stars))
            } else {
                val faceState = faceStates.getValue(selectedRating)
                faceText.setText(faceState.faceTextRes)
            }


            // Ratings 1 and 2 get the accent color, and every other rating gets the primary text
            // color.
            val faceTextColor = when(selectedRating) {
                1, 2 ->
                    if(selectedRating < 3) accentColor
                    else textColor
                else -> textColor
            }
            faceText.setTextColor(faceTextColor)

            // Only rating 5 keeps the default description and the store button text; lower ratings
            // get the feedback wording.
            ratingDescription.setText(
                if (selectedRating == 5) R.string.rating_description_default
                else R.string.rating_description_help_improve
            )

            button.setText(
                if (selectedRating == 5) R.string.rating_rate_on_google_play
                else R.string.localization_send_feedback
            )

            button.setBackgroundColor(
                resolveThemeColor(this@RatingScreenNew, R.attr.colorPrimary)
            )

            button.setTextColor(Color.WHITE)

            // Overrides the earlier VISIBLE setting, so five-star-only mode shows fiveStarText in
            // place of the face caption.
            if(config.isFiveStarOnly) {
                faceText.visibility = View.GONE
                fiveStarText.visibility = View.VISIBLE
            }

            constraintSet.applyTo(root)

            val transition = RatingTransition()
            TransitionManager.beginDelayedTransition(root, transition)
        }
    }

    /**
     * Pairs the face drawable with its caption string for one rating.
     */
    private data class FaceState(
        @DrawableRes val faceRes: Int,
        @StringRes val faceTextRes: Int,
    )

    companion object {
        /**
         * Intent extra key under which the launching code must put the parcelable RatingConfig
         * read by config.
         */
        const val KEY_CONFIG = "KEY_CONFIG"
    }
}
