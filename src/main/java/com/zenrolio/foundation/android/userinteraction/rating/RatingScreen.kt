/*
 * Shows an app-rating activity whose content slides up from below the screen, lets the user pick
 * one to five stars, and slides back down before finishing. onCreate reads a RatingConfig from the
 * launch intent and applies orientation, night mode and theme before calling super.onCreate. Each
 * star tap goes through selectStar, which stores the rating, tints the stars, swaps the face image
 * and text, and animates the ConstraintLayout changes. Only the confirm button sets RESULT_OK,
 * which RatingContract turns into true. In five-star-only mode the stars take no clicks, and star
 * 5 is selected automatically once the layout has run.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import animations.SpringEndListener
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityRatingBinding
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import contract.ActivityContract
import extensions.firstChildView
import extensions.springAnimationOf
import feedback.FeedbackControl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.logError
import themes.resolveColorAttribute
import transitions.RatingTransition
import com.zenrolio.foundation.android.userinteraction.rating.ActivityBindingFactory
import app.lifecycle.binding.ViewBindingProperty

/**
 * Screen that lets the user rate the app with one to five stars.
 */
public class RatingScreen : LocalizedActivity(R.layout.activity_rating) {

    /**
     * The same key is written by RatingContract.createIntent and read by the config property, so
     * both must keep using this constant.
     */
    internal companion object {

        /**
         * Intent extra key holding the [RatingConfig].
         */
        const val KEY_CONFIG = "KEY_CONFIG"
    }

    public class RatingContract : ActivityContract<RatingConfig, Boolean>() {

        override fun createIntent(context: ComponentActivity, input: RatingConfig): Intent {
            return Intent(context, RatingScreen::class.java).apply {
                putExtra(KEY_CONFIG, input)
            }
        }

        /**
         * The returned intent is ignored. The result is true only when the button set RESULT_OK.
         * Leaving by back press or by tapping outside sets no result, so it parses as false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    private data class FaceState(
        @DrawableRes val faceRes: Int,
        @StringRes val faceTextRes: Int,
    )

    /**
     * Binds to the first child of android.R.id.content, so it must not be read before the content
     * view exists. onCreate first touches it after super.onCreate.
     */
    private val binding: ActivityRatingBinding by ViewBindingProperty(
        (
            ActivityBindingFactory(ActivityRatingBinding::class.java) { _: Activity ->
                val content: ViewGroup = ActivityCompat.requireViewById(this, android.R.id.content)
                content.firstChildView()
            }
            )::bind,
    )

    /**
     * Lazy because resources cannot be resolved while the activity is being constructed. The first
     * read happens during selectStar.
     */
    private val positiveColor: Int by lazy {
        ContextCompat.getColor(this, R.color.redist_rating_positive)
    }

    private val negativeColor: Int by lazy {
        ContextCompat.getColor(this, R.color.redist_rating_negative)
    }

    private val primaryTextColor: Int by lazy {
        ContextCompat.getColor(this, R.color.redist_text_primary)
    }

    /**
     * -1 means no star has been chosen yet. After selectStar it always holds a value from 1 to 5.
     */
    private var rating = -1

    /**
     * Keys 1 to 5 match the possible ratings. getValue throws for any other key.
     */
    private val faceStates = mapOf(
        1 to FaceState(
            R.drawable.rating_face_angry,
            R.string.rating_1_star,
        ),
        2 to FaceState(
            R.drawable.rating_face_sad,
            R.string.rating_2_star,
        ),
        3 to FaceState(
            R.drawable.rating_face_confused,
            R.string.rating_3_star,
        ),
        4 to FaceState(
            R.drawable.rating_face_happy,
            R.string.rating_4_star,
        ),
        5 to FaceState(
            R.drawable.rating_face_in_love,
            R.string.rating_5_star,
        ),
    )

    /**
     * On API 33 and later the typed overload is used. On older versions the value is cast. A
     * missing or wrong-typed extra throws on first access.
     */
    private val config by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_CONFIG, RatingConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(KEY_CONFIG) as? RatingConfig
        } ?: throw IllegalStateException("The intent does not contain a parcelable value with the key: $KEY_CONFIG.")
    }

    private val windowStyler = FeedbackControl()

    /**
     * Holds the fireworks coroutine, so repeated five-star taps do not relaunch it while it is
     * still active.
     */
    private var feedbackJob: Job? = null

    /**
     * Ratings 1 and 2 give the negative color, and 3 to 5 give the positive one. For example, a
     * rating of 2 gives negativeColor.
     */
    private val feedbackColor: Int
        get() = if (rating < 3) negativeColor else positiveColor

    private val starViews: List<ImageView>
        get() = binding.run {
            listOf(star1, star2, star3, star4, star5)
        }

    /**
     * Maps a star view to its rating through its list position: star3 is index 2, so the rating is
     * 3. A view outside the list would give 0, and faceStates.getValue(0) would throw.
     */
    private fun selectStar(view: View) {
        val selectedRating = starViews.indexOf(view) + 1

        // Is already selected
        if (rating == selectedRating) {
            return
        }

        rating = selectedRating

        // Starts from the root's current constraints. It hides the intro elements and shows the
        // face, text and button, and these changes only take effect at applyTo below.
        val constraintSet = ConstraintSet().apply {
            clone(binding.root)
            setVisibility(R.id.intro_star, ConstraintSet.INVISIBLE)
            setVisibility(R.id.rate_text, ConstraintSet.INVISIBLE)
            setVisibility(R.id.face_text, ConstraintSet.VISIBLE)
            setVisibility(R.id.face_image, ConstraintSet.VISIBLE)
            setVisibility(R.id.button, ConstraintSet.VISIBLE)
        }

        // The tint runs in a posted runnable, so feedbackColor is read from the rating that is
        // current when the runnable executes.
        starViews.take(rating).forEach { star ->
            star.post {
                star.setColorFilter(feedbackColor)
            }
        }

        // Clears the stars above the rating. For example, rating 4 gives takeLast(1), which clears
        // only star5.
        starViews.takeLast(starViews.size - rating).forEach {
            it.clearColorFilter()
        }

        // Fireworks appear only for a tapped five-star rating, never in the automatic
        // five-star-only flow.
        if (rating == 5 && !config.fiveStarOnly) {
            if (feedbackJob?.isActive != true) {
                feedbackJob = lifecycleScope.launch {
                    binding.fireworks.visibility = View.VISIBLE
                }
            }
        }

        val faceRes = faceStates.getValue(rating).faceRes
        binding.faceImage.setImageResource(faceRes)

        if (config.fiveStarOnly) {
            // Copies every Annotation with key "color" and value "colorAccent" from the string
            // resource into a ForegroundColorSpan in the resolved accent color, keeping the same
            // start and end. It then appends a newline and the give-five-stars prompt.
            binding.fiveStarText.apply {
                val feedbackText = SpannableString(getText(R.string.feedback_we_love_you_too))
                val annotations = feedbackText.getSpans(0, feedbackText.length, Annotation::class.java)
                val coloredText = SpannableString(feedbackText)
                annotations.forEach { annotation ->
                    if (annotation.key == "color" && annotation.value == "colorAccent") {
                        coloredText.setSpan(
                            ForegroundColorSpan(
                                resolveColorAttribute(this@RatingScreen, com.applovin.sdk.R.attr.colorAccent),
                            ),
                            feedbackText.getSpanStart(annotation),
                            feedbackText.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
                text = TextUtils.concat(coloredText, "\n", getString(R.string.rating_give_five_stars))
            }
        } else {
            binding.faceText.setText(faceStates.getValue(rating).faceTextRes)
        }

        // Only ratings 1 and 2 color the face text, using the negative color. Ratings 3 to 5 use
        // the primary text color.
        binding.faceText.setTextColor(
            if (rating == 1 || rating == 2) {
                feedbackColor
            } else {
                primaryTextColor
            },
        )

        // Overrides the visibilities set when the constraint set was built, showing only the
        // five-star text instead of the face.
        if (config.fiveStarOnly) {
            constraintSet.setVisibility(R.id.face_image, ConstraintSet.GONE)
            constraintSet.setVisibility(R.id.face_text, ConstraintSet.GONE)
            constraintSet.setVisibility(R.id.five_star_text, ConstraintSet.VISIBLE)
        }

        // Applies the updated constraints to the root and starts a delayed transition on it with
        // RatingTransition.
        constraintSet.applyTo(binding.root)

        TransitionManager.beginDelayedTransition(binding.root, RatingTransition())
    }

    /**
     * Springs the root down by the background's height and finishes only when that spring ends.
     * Back press, an outside tap and the button all leave through here.
     */
    private fun slideOutAndFinish() {
        val bottomOfScreen = binding.background.height.toFloat()
        val animation = springAnimationOf(binding.root, DynamicAnimation.TRANSLATION_Y)
        animation.addEndListener(
            SpringEndListener(animation) {
                finish()
            },
        )
        animation.animateToFinalPosition(bottomOfScreen)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Execute slide out animation upon back press
        slideOutAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 23 with no config extra, this logs and finishes instead of reading config, which
        // would throw. super.onCreate is still called first because an activity must call it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !intent.hasExtra(KEY_CONFIG)) {
            logError("RD-1251", IllegalStateException("No rating config in intent"))
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // Portrait is forced only when the config asks for it, and never on API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Night mode and theme are set before super.onCreate so they are in force when the views
        // are inflated.
        delegate.localNightMode = if (config.isDarkTheme) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        setTheme(config.styleResId)
        super.onCreate(savedInstanceState)

        windowStyler.configure(config.isVibrationEnabled, config.isSoundEnabled)

        // A transparent window background lets whatever is behind show around the sheet, where
        // touchOutside catches taps.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.touchOutside.setOnClickListener {
            slideOutAndFinish()
        }

        // In five-star-only mode the stars get no click listener, so the rating cannot change from
        // 5.
        if (!config.fiveStarOnly) {
            starViews.forEach {
                it.setOnClickListener(::selectStar)
            }
        }

        val contentView = binding.background
        // Rounds only the top corners, by 30 dp converted with the system density. For example, at
        // density 2 the radius is 60 px.
        contentView.background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 30f)
                .setTopRightCorner(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 30f)
                .build(),
        ).also {
            it.setFillColor(ColorStateList.valueOf(resolveColorAttribute(this, R.attr.redistRatingBackground)))
        }

        // After star5 is laid out, the fireworks view is sized to 2.5 times star5. For example, a
        // 40 px star gives 100 px.
        binding.star5.doOnLayout {
            binding.fireworks.apply {
                layoutParams = layoutParams.apply {
                    height = (it.height * 2.5f).toInt()
                    width = (it.width * 2.5f).toInt()
                }
            }
        }

        // This is the only place RESULT_OK is set.
        binding.button.setOnClickListener {
            setResult(RESULT_OK)
            slideOutAndFinish()
        }

        val root = binding.root
        // A one-shot listener that removes itself, so the slide-in runs only on the first layout.
        // It starts the root one content-height below its resting place and springs it to 0.
        root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Slide the content in from below the screen
                    root.translationY = contentView.height.toFloat()
                    springAnimationOf(root, DynamicAnimation.TRANSLATION_Y).animateToFinalPosition(0f)
                }
            },
        )

        // Posted so the automatic selection runs after star5 is attached and laid out.
        if (config.fiveStarOnly) {
            binding.star5.post {
                selectStar(binding.star5)
            }
        }
    }
}
