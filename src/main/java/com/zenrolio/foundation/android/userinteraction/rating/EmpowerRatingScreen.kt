/*
 * Shows a five-star rating prompt whose text, images, buttons and layout all come from a
 * RatingConfig passed in the launching intent. The config is read before super.onCreate so the
 * theme, night mode and orientation apply to the first inflation; the lazy view fields below only
 * resolve after setContentView. Layout mode is chosen by isBottomSheet: a sheet sliding from the
 * bottom in portrait, or a centred card otherwise. currentRating is the shared state: it is
 * restored from saved state, drives updateRatingViews, and its absence starts a hint animation
 * whose job is cancelled once a rating is shown. RatingContract launches the screen and reports
 * true only for RESULT_OK.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.components.RedistButton
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.io.Serializable
import kotlin.math.roundToInt
import unnamed.ActivityExtensions
import unnamed.AnalyticsEventLogger
import unnamed.BaseActivity
import unnamed.ContextUtils
import unnamed.CompatUtils
import unnamed.CoroutineLauncher
import unnamed.EmpowerAction
import unnamed.EmpowerCallback
import unnamed.EmpowerClickListener
import unnamed.GlobalLayoutListener
import unnamed.InsetsListener
import unnamed.LaunchedJob
import unnamed.PlaneInfo
import unnamed.RatingEvents
import unnamed.RatingStore
import unnamed.RatingValue
import unnamed.SharedRunnable
import unnamed.StarsHintAnimation
import unnamed.SystemBarsHelper
import unnamed.TextWeight
import unnamed.TypefaceUtils

/**
 * The view fields resolve on first access and use LazyThreadSafetyMode.NONE, so they skip locking
 * and must not be touched before setContentView in onCreate.
 */
public class EmpowerRatingScreen : BaseActivity() {
    val redistPositiveRatingColor by lazy {
        ContextUtils.resolveColor(this, R.attr.redistRatingStarPositiveColor)
    }

    val redistNegativeRatingColor by lazy {
        ContextUtils.resolveColor(this, R.attr.redistRatingStarNegativeColor)
    }

    /**
     * Number of selected stars, or the RatingValue.noRating() sentinel; written to the saved state
     * under KEY_CURRENT_RATING so a recreated screen keeps the choice.
     */
    var currentRating: Int = RatingValue.noRating()

    /**
     * Order matters: updateRatingViews treats the first currentRating entries as selected, so
     * star1..star5 must stay in this order.
     */
    val starViews: List<StarView> by lazy(LazyThreadSafetyMode.NONE) {
        val decorView = window.decorView
        intArrayOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { id ->
            ViewCompat.requireViewById<StarView>(decorView, id)
        }
    }

    /**
     * Same view as the last entry of starViews, kept separately for the scale-down done when five
     * stars are chosen.
     */
    val fifthStar: StarView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<StarView>(this, R.id.star5)
    }

    val faceImage: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.face_image)
    }

    val rateTextContainer: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.rate_text_container)
    }
    val ratingDescriptionContainer: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.rating_description_container)
    }

    val primaryButton: RedistButton by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<RedistButton>(this, R.id.button)
    }
    val secondaryButton: RedistButton by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<RedistButton>(this, R.id.button_secondary)
    }

    val fiveStarIndicator: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.five_star_indicator)
    }

    val backgroundView: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.background)
    }

    val rateText: TextView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<TextView>(this, R.id.rate_text)
    }

    val messageText: TextView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<TextView>(this, R.id.message_text)
    }
    val messageDescText: TextView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<TextView>(this, R.id.message_desc_text)
    }

    /**
     * Shown before a rating exists; updateRatingViews hides it and shows faceImage instead.
     */
    val introStar: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.intro_star)
    }

    // Reads the extra according to the runtime type of RatingConfig
    val config: RatingConfig by lazy {
        // A missing extra throws IllegalStateException, and since onCreate reads config before
        // anything else, launching without the extra fails at once.
        if (intent.hasExtra(KEY_CONFIG)) {
            val extras = intent
            // The first branch whose type RatingConfig can be assigned to decides which Intent
            // getter is used; a type matching no branch throws.
            val value: Any? = when {
                java.lang.Boolean.TYPE.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getBooleanExtra(KEY_CONFIG, false)
                java.lang.Byte.TYPE.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getByteExtra(KEY_CONFIG, 0.toByte())
                java.lang.Short.TYPE.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getShortExtra(KEY_CONFIG, 0.toShort())
                java.lang.Character.TYPE.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getCharExtra(KEY_CONFIG, ' ')
                java.lang.Integer.TYPE.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getIntExtra(KEY_CONFIG, 0)
                java.lang.Long.TYPE.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getLongExtra(KEY_CONFIG, 0L)
                java.lang.Float.TYPE.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getFloatExtra(KEY_CONFIG, 0.0f)
                java.lang.Double.TYPE.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getDoubleExtra(KEY_CONFIG, 0.0)
                String::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    ActivityExtensions.getStringExtra(extras, KEY_CONFIG)
                CharSequence::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getCharSequenceExtra(KEY_CONFIG)
                Parcelable::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    IntentCompat.getParcelableExtra(extras, KEY_CONFIG, Parcelable::class.java) as Parcelable?
                Serializable::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    if (Build.VERSION.SDK_INT >= 34) {
                        // On API 34+ the typed getter is used; older versions use the untyped
                        // getter and return null if the value is not Serializable.
                        extras.getSerializableExtra(KEY_CONFIG, Serializable::class.java)
                    } else {
                        val serializableClass = Serializable::class.java
                        @Suppress("DEPRECATION")
                        val extra = extras.getSerializableExtra(KEY_CONFIG)
                        if (serializableClass.isInstance(extra)) extra else null
                    }
                Bundle::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getBundleExtra(KEY_CONFIG)
                BooleanArray::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getBooleanArrayExtra(KEY_CONFIG)
                ByteArray::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getByteArrayExtra(KEY_CONFIG)
                CharArray::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getCharArrayExtra(KEY_CONFIG)
                DoubleArray::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getDoubleArrayExtra(KEY_CONFIG)
                FloatArray::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getFloatArrayExtra(KEY_CONFIG)
                IntArray::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getIntArrayExtra(KEY_CONFIG)
                LongArray::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getLongArrayExtra(KEY_CONFIG)
                ShortArray::class.java.isAssignableFrom(RatingConfig::class.java) ->
                    extras.getShortArrayExtra(KEY_CONFIG)
                else -> error("Illegal value type ${RatingConfig::class.java} for key \"$KEY_CONFIG\"")
            }
            // If the getter returned null, this cast to the non-null type throws instead of
            // yielding a config.
            value as RatingConfig
        } else {
            error("Intent does not contain a value with the key: $KEY_CONFIG.")
        }
    }

    /**
     * Holds the hint animation started in onCreate so updateRatingViews can cancel it when a
     * rating is displayed.
     */
    var ratingJob: LaunchedJob? = null

    /**
     * The store is created on first use by EmpowerAction(this, 0), cast to a factory function.
     */
    @Suppress("UNCHECKED_CAST")
    val ratingStore: RatingStore by lazy(LazyThreadSafetyMode.NONE, EmpowerAction(this, 0) as () -> RatingStore)

    val systemBarsHelper: SystemBarsHelper = SystemBarsHelper()

    /**
     * The same dark style with a transparent scrim is passed for both the status and navigation
     * bars.
     */
    override fun enableEdgeToEdge() {
        val style = SystemBarStyle.dark(Color.TRANSPARENT)
        enableEdgeToEdge(style, style)
    }

    /**
     * In bottom-sheet mode the screen is closed by animation with EmpowerAction(this, 1) handling
     * the end; in card mode it finishes at once with the custom exit transition.
     */
    fun dismiss() {
        if (isBottomSheet()) {
            // In bottom sheet mode the content is moved by the height of the background
            val toLayoutY = backgroundView.height.toFloat()

            val rootContainer = ActivityCompat.requireViewById<View>(this, android.R.id.content)
            // The first child of android.R.id.content is the root of the inflated layout, so the
            // whole sheet moves, not just its background.
            val containerContent = (rootContainer as ViewGroup).getChildAt(0)
            val closeAnimation = CompatUtils.createSpringAnimation(containerContent, DynamicAnimation.TRANSLATION_Y)
            // The end handler is attached before the animation starts so the end is never missed.
            CompatUtils.doOnEnd(EmpowerAction(this, 1), closeAnimation)
            closeAnimation.animateToFinalPosition(toLayoutY)
        } else {
            finish()
            // Called right after finish so these animations replace the default exit transition.
            overridePendingTransition(R.anim.rating_empower_animation_in, R.anim.rating_empower_animation_out)
        }
    }

    /**
     * Night mode, theme and orientation are set before super.onCreate so the first inflation
     * already uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A null isDarkTheme leaves the night mode inherited from the app unchanged.
        config.isDarkTheme?.let { isDark ->
            // 2: night mode on, 1: night mode off
            delegate.localNightMode = if (isDark) 2 else 1
        }
        setTheme(config.styleResId)
        // The portrait request is never made on API 26, whatever the config says.
        if (config.forcePortraitOrientation && Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        // Because isBottomSheet depends on orientation, rotating into landscape makes a recreated
        // screen inflate the card layout.
        setContentView(if (isBottomSheet()) R.layout.activity_rating_empower_bottom_sheet else R.layout.activity_rating_empower)

        systemBarsHelper.setUp(this, config.isVibrationEnabled, config.isSoundEnabled)

        // A transparent window leaves only the views of the layout drawn over the previous screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Asks for dark navigation-bar icons in bottom-sheet mode, only from API 26 (O) upward.
        if (isBottomSheet() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        }

        ActivityCompat.requireViewById<View>(this, R.id.touch_outside).setOnClickListener(EmpowerClickListener(this, 0))

        val typedValue = TypedValue()
        // Reads the fontFamily of the current theme into typedValue to pick the title typeface.
        ContextUtils.resolveAttribute(this, android.R.attr.fontFamily, typedValue)

        // No attribute gives the default; a font resource is loaded and checkNotNull throws if it
        // cannot be; otherwise the value is used as a family name, e.g. "sans-serif-medium" goes
        // to Typeface.create.
        val typeface = when {
            typedValue.type == TypedValue.TYPE_NULL -> Typeface.DEFAULT
            typedValue.resourceId != 0 -> checkNotNull(ResourcesCompat.getFont(this, typedValue.resourceId))
            else -> Typeface.create(typedValue.string.toString(), Typeface.NORMAL)
        }

        rateText.typeface = TypefaceUtils.applyWeightTypeface(this, typeface, TextWeight.TITLE)

        // Title and button text start from the default level and are replaced once a rating is
        // shown.
        rateText.setText(config.ratingLevelsConfig.defaultLevel.messageResId)

        if (!config.showDescription) {
            messageDescText.visibility = View.GONE
        }

        if (!config.showTip) {
            ratingDescriptionContainer.visibility = View.GONE
        }

        primaryButton.text = getString(config.ratingLevelsConfig.defaultLevel.buttonTextResId)

        // A resource id of 0 means no secondary button, so it keeps the visibility it was inflated
        // with.
        if (config.secondaryButtonTextResId != 0) {
            secondaryButton.visibility = View.VISIBLE
            secondaryButton.text = getString(config.secondaryButtonTextResId)
            secondaryButton.setOnClickListener(EmpowerClickListener(this, 1))
        }

        ActivityCompat.requireViewById<ImageView>(this, R.id.close_button).apply {
            visibility = if (config.showCloseButton) View.VISIBLE else View.GONE
            setOnClickListener(EmpowerClickListener(this@EmpowerRatingScreen, 2))
        }

        // Saved state wins, even if it holds the no-rating sentinel; only a fresh launch falls
        // back to 5 for fiveStarOnly. Example: choosing 3 stars and rotating recreates the screen
        // with currentRating 3.
        currentRating = savedInstanceState?.getInt(KEY_CURRENT_RATING,
            RatingValue.noRating()) ?: if (config.fiveStarOnly) 5 else RatingValue.noRating()

        // The primary button is enabled at creation only when a rating is already present.
        primaryButton.isEnabled = currentRating != RatingValue.noRating()
        primaryButton.setOnClickListener(EmpowerClickListener(this, 3))

        if (config.showImage) {
            introStar.setImageResource(config.ratingLevelsConfig.defaultLevel.imageResId)
        } else {
            introStar.visibility = View.GONE
            faceImage.visibility = View.GONE
        }

        // With fiveStarOnly the filled state is drawn at once and no star gets a click listener,
        // so the rating cannot change.
        if (config.fiveStarOnly) {
            updateRatingViews()
        } else {
            starViews.forEach { star ->
                star.setOnClickListener(EmpowerClickListener(this, 4))
            }

            // A restored rating is redrawn; a fresh interactive launch keeps the prompt state.
            if (savedInstanceState != null && currentRating != RatingValue.noRating()) {
                updateRatingViews()
            }
        }

        // A clickable view consumes taps, so touches on the card are not delivered to the views
        // behind it.
        backgroundView.isClickable = true

        // Corner radius is 16dp converted with the system display metrics; the sheet rounds only
        // its top corners, the card all four, and the fill is the theme's colorSurface.
        backgroundView.background = MaterialShapeDrawable(ShapeAppearanceModel.builder().apply {
            if (isBottomSheet()) {
                setTopRightCorner(CornerFamily.ROUNDED, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    Resources.getSystem().displayMetrics
                ))
                setTopLeftCorner(CornerFamily.ROUNDED, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    Resources.getSystem().displayMetrics
                ))
            } else {
                setAllCorners(CornerFamily.ROUNDED, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    Resources.getSystem().displayMetrics
                ))
            }
        }.build()).apply {
            setFillColor(ContextUtils.resolveColorStateList(
                this@EmpowerRatingScreen,
                com.google.android.material.R.attr.colorSurface
            ))
        }

        // Registered only for the bottom sheet; GlobalLayoutListener receives the content root and
        // this activity.
        if (isBottomSheet()) {
            val rootContainer = ActivityCompat.requireViewById<View>(this, android.R.id.content)
            val containerContent = (rootContainer as ViewGroup).getChildAt(0)

            containerContent.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(containerContent, this)
            )
        }

        if (isBottomSheet()) {
            ViewCompat.setOnApplyWindowInsetsListener(backgroundView, InsetsListener(1))
        }

        // In landscape the card is capped at 500dp, e.g. 1000px on a density of 2.0.
        if (!isBottomSheet() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val widthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 500f,
                Resources.getSystem().displayMetrics
            )
            findViewById<ConstraintLayout>(R.id.main_content).setMaxWidth(widthPx.roundToInt())
        }

        // Only while no rating has been chosen yet
        if (!config.fiveStarOnly && currentRating == RatingValue.noRating()) {
            // Runs in the lifecycle scope, so it ends with the activity; the job is stored before
            // the completion callback is attached.
            val job = CoroutineLauncher.launch(ContextUtils.lifecycleScope(this), null, StarsHintAnimation(this, null), 3)
            ratingJob = job
            job.invokeOnCompletion(EmpowerCallback(this, 1))
        }

        // Back presses go to EmpowerCallback(this, 0) instead of the default finish.
        ActivityExtensions.addBackPressedCallback(onBackPressedDispatcher, this, EmpowerCallback(this, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super so the rating is in the bundle handed back to onCreate.
        outState.putInt(KEY_CURRENT_RATING, currentRating)
        super.onSaveInstanceState(outState)
    }

    /**
     * Switches the screen from the prompt to the result state for currentRating; callers set
     * currentRating first.
     */
    fun updateRatingViews() {
        // Stops the hint animation so it cannot run over the selected stars.
        ratingJob?.cancel(null)
        rateText.visibility = View.INVISIBLE
        messageText.visibility = View.VISIBLE
        if (config.showDescription) {
            messageDescText.visibility = View.VISIBLE
        }
        if (config.showImage) {
            introStar.visibility = View.INVISIBLE
            faceImage.visibility = View.VISIBLE
        }

        // For rating 3, stars 1–3 get a posted SharedRunnable and takeLast(5 - 3 = 2) deselects
        // stars 4 and 5.
        for (star in starViews.take(currentRating)) {
            star.post(SharedRunnable(20, star, this))
        }
        val remaining = starViews.takeLast(starViews.size - currentRating)
        remaining.forEach { star -> star.deselect() }

        // The fifth star is scaled down only when the user picked it, not in fiveStarOnly mode.
        if (currentRating == 5 && !config.fiveStarOnly) {
            fifthStar.scaleDown()
        }

        if (config.showImage) {
            faceImage.setImageResource(
                if (config.fiveStarOnly) config.ratingLevelsConfig.getIconResId(5) else config.ratingLevelsConfig.getIconResId(
                    currentRating
                )
            )
        }

        // A resource id of 0 leaves the previous message text in place; the description below
        // follows the same rule.
        val resId = config.ratingLevelsConfig.getMessageResId(currentRating)
        if (resId != 0) {
            messageText.setText(resId)
        }

        val descId = config.ratingLevelsConfig.getDescriptionResId(currentRating)
        if (descId != 0) {
            messageDescText.setText(descId)
        }

        // store_package must match a PlaneInfo packageName: an unknown package makes first throw
        // NoSuchElementException, and a missing extra reaches the error branch below.
        val storePackage = config.storeIntent.getStringExtra("store_package")
        val store = if (storePackage != null) {
            PlaneInfo.entries.first { it.packageName == storePackage }
        } else {
            null
        }
        val storeName = when (store) {
            PlaneInfo.GOOGLE_PLAY -> "Google Play"
            PlaneInfo.APP_GALLERY -> "AppGallery"
            else -> error("Unknown store!")
        }
        // The store name is passed as a format argument to the button string of the current level.
        primaryButton.text = getString(
            config.ratingLevelsConfig.getButtonResId(currentRating),
            storeName
        )
    }

    /**
     * True only in portrait with config.bottomSheetLayout set.
     */
    fun isBottomSheet(): Boolean {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // The bottom sheet layout is never used in landscape
        if (isLandscape) {
            return false
        }

        return config.bottomSheetLayout
    }

    /**
     * Launches the screen with a RatingConfig and maps RESULT_OK to true; cancellation or any
     * other code gives false.
     */
    class RatingContract : ActivityResultContract<RatingConfig, Boolean>() {
        override fun createIntent(context: Context, input: RatingConfig): Intent = IntentFactory.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK

        companion object IntentFactory {
            fun createIntent(context: Context, config: RatingConfig): Intent =
                Intent(context, EmpowerRatingScreen::class.java).apply {
                    // Stored under the same key the config property reads back in the started
                    // activity.
                    putExtra(KEY_CONFIG, config)
                }
        }
    }

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
        private const val KEY_CURRENT_RATING = "CURRENT_RATING"

        /**
         * Records how long passed between the mark and now, clears the mark, then logs the elapsed
         * time with the rating.
         */
        fun recordStoreTime(store: RatingStore, rating: Int) {
            val currentTimeMillis = System.currentTimeMillis()
            val preferences = store.preferences
            // Subtracts the value read for RATING_STORE_TIME_MARK from the current time, e.g. mark
            // 1000 and now 4000 store 3000 under RATING_STORE_TIME.
            preferences.putLong(
                currentTimeMillis - preferences.getLong(0L, "RATING_STORE_TIME_MARK"),
                "RATING_STORE_TIME"
            )
            // The mark is removed after use, so a second call does not measure from the same mark.
            preferences.remove("RATING_STORE_TIME_MARK")
            val event = RatingEvents.storeTimeEvent(rating, preferences.getLong(0L, "RATING_STORE_TIME"))
            AnalyticsEventLogger.logEvent(event)
        }
    }
}
