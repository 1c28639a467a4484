/*
 * Shows a configurable alert as an activity over a transparent window, either centered as a dialog
 * or pinned to the bottom as a sheet, and always as a dialog in landscape. The config arrives as
 * an intent extra written by Launcher.start and is read lazily. onCreate applies theme and night
 * mode before super.onCreate, positions the content container, fills it with image, title, message
 * and up to two buttons, and wires the dismissal paths. A one-shot layout listener plays the
 * spring entrance, and every dismissal runs animateEntrance, which springs the content away and
 * finishes when the animation ends.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.dynamicanimation.animation.SpringAnimation
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.components.RedistButton
import java.io.Serializable
import kotlin.math.roundToInt
import unnamed.AppCompatActivityBase
import unnamed.DialogClosedEvent
import unnamed.DialogShownEvent
import unnamed.NavigationBarInsetsHelper
import unnamed.PlatformDialogType
import unnamed.addOnNextAttachToWindowListener
import unnamed.createSpringAnimation
import unnamed.dialogEvents
import unnamed.doOnApplyWindowInsets
import unnamed.getScreenSize
import unnamed.runOnAnimationEnd

class InteractionDialog : AppCompatActivityBase(R.layout.activity_interaction_dialog) {

    /**
     * Views are looked up on first use without locking, so they must be read on one thread;
     * requireViewById throws if the id is missing from the layout.
     */
    private val konfettiView: View by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<View>(this, R.id.konfetti) }
    private val closeButtonContainer: View by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<View>(this, R.id.close_button_container) }
    /**
     * Receives the inflated default view; its measured height is also the sheet's slide distance
     * for entrance and exit.
     */
    val contentContainer: FrameLayout by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById(this, R.id.content_container) }

    // Reads the config extra; a missing key or an unsupported type fails fast.
    val config: InteractionDialogConfig by lazy {
        // The when below tests the config class against each supported type in order, so the first
        // supertype it implements picks the getter.
        val key = EXTRA_CONFIG
        if (!intent.hasExtra(key)) {
            error("Intent does not contain a value with the key: $key.")
        }
        val type = InteractionDialogConfig::class.java
        val value: Any? = when {
            Boolean::class.java.isAssignableFrom(type) -> intent.getBooleanExtra(key, false)
            Byte::class.java.isAssignableFrom(type) -> intent.getByteExtra(key, 0)
            Short::class.java.isAssignableFrom(type) -> intent.getShortExtra(key, 0)
            Char::class.java.isAssignableFrom(type) -> intent.getCharExtra(key, ' ')
            Int::class.java.isAssignableFrom(type) -> intent.getIntExtra(key, 0)
            Long::class.java.isAssignableFrom(type) -> intent.getLongExtra(key, 0L)
            Float::class.java.isAssignableFrom(type) -> intent.getFloatExtra(key, 0f)
            Double::class.java.isAssignableFrom(type) -> intent.getDoubleExtra(key, 0.0)
            String::class.java.isAssignableFrom(type) -> intent.getStringExtra(key)
            CharSequence::class.java.isAssignableFrom(type) -> intent.getCharSequenceExtra(key)
            // Parcelable is checked before Serializable, so a config implementing both is read as
            // a Parcelable.
            Parcelable::class.java.isAssignableFrom(type) -> IntentCompat.getParcelableExtra(intent, key, Parcelable::class.java)
            // API 34 has a typed getter; older releases use the untyped one, where the safe cast
            // turns a non-Serializable value into null.
            Serializable::class.java.isAssignableFrom(type) -> if (Build.VERSION.SDK_INT >= 34) {
                intent.getSerializableExtra(key, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(key) as? Serializable
            }
            Bundle::class.java.isAssignableFrom(type) -> intent.getBundleExtra(key)
            BooleanArray::class.java.isAssignableFrom(type) -> intent.getBooleanArrayExtra(key)
            ByteArray::class.java.isAssignableFrom(type) -> intent.getByteArrayExtra(key)
            CharArray::class.java.isAssignableFrom(type) -> intent.getCharArrayExtra(key)
            DoubleArray::class.java.isAssignableFrom(type) -> intent.getDoubleArrayExtra(key)
            FloatArray::class.java.isAssignableFrom(type) -> intent.getFloatArrayExtra(key)
            IntArray::class.java.isAssignableFrom(type) -> intent.getIntArrayExtra(key)
            LongArray::class.java.isAssignableFrom(type) -> intent.getLongArrayExtra(key)
            ShortArray::class.java.isAssignableFrom(type) -> intent.getShortArrayExtra(key)
            else -> throw IllegalArgumentException("Illegal value type $type for key \"$key\"")
        }
        // A null from any getter, or a value of another class, makes this cast throw on first
        // access of config.
        value as InteractionDialogConfig
    }

    /**
     * Building this lazy value registers a listener that reveals the konfetti view on its next
     * window attach.
     */
    private val layoutListener by lazy {
        konfettiView.addOnNextAttachToWindowListener { konfettiView.isVisible = true }
    }

    private val insetsHelper = NavigationBarInsetsHelper()

    override fun updateSystemUI() {
        // A null isDarkTheme falls back to the system setting; the same transparent style goes to
        // both status and navigation bars, so only icon contrast changes.
        val statusBarStyle = if (config.isDarkTheme ?: isSystemInDarkTheme) {
            SystemBarStyle.dark(Color.TRANSPARENT)
        } else {
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        }
        enableEdgeToEdge(statusBarStyle, statusBarStyle)
    }

    // Springs the dialog content out of view.
    fun animateEntrance() {
        // Landscape forces DIALOG here just as in onCreate, so the exit reverses the entrance that
        // layout got.
        val dialogType = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) PlatformDialogType.DIALOG else config.dialogType
        // Detaches the konfetti reveal listener so the view is not revealed once the exit has
        // begun.
        layoutListener.owner.listeners.remove(layoutListener)

        val animation = when (dialogType) {
            PlatformDialogType.DIALOG -> {
                // The first child of android.R.id.content is the activity layout's root, so the
                // whole layout fades, not just the container.
                val rootContent = (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup).getChildAt(0)
                createSpringAnimation(rootContent, SpringAnimation.ALPHA).apply {
                    spring.setFinalPosition(0f)
                }
            }

            PlatformDialogType.SHEET -> {
                // Moves the layout down by the container's height, e.g. 900 px for a 900 px sheet,
                // which is enough to push the bottom-anchored sheet off screen.
                val targetValue = contentContainer.height.toFloat()
                val rootContent = (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup).getChildAt(0)
                createSpringAnimation(rootContent, SpringAnimation.TRANSLATION_Y).apply {
                    spring.setFinalPosition(targetValue)
                }
            }
        }
        // The end action is attached before start, so finish runs only after the spring settles.
        runOnAnimationEnd({ finish() }, animation)
        animation.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are set before super.onCreate so the views it creates use them; a
        // null isDarkTheme leaves the night mode as it is.
        config.isDarkTheme?.let { delegate.setLocalNightMode(if (it) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO) }
        setTheme(config.theme)

        // SENSOR_PORTRAIT allows both portrait directions; on API 26 no orientation is requested
        // even when isKeptOnRotation is set.
        if (config.isKeptOnRotation && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        // Posted only on first creation, so recreation after rotation or process death does not
        // report the dialog as shown again.
        if (savedInstanceState == null) dialogEvents.post(DialogShownEvent)

        // A transparent window keeps the calling activity visible behind the layout.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Reading the lazy value here is what registers the konfetti listener, before the content
        // is attached.
        layoutListener

        insetsHelper.initContainer(
            this,
            config.isVibrationEnabled,
            config.isSoundEnabled,
        )


        val dialogType = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) PlatformDialogType.DIALOG else config.dialogType

        if (dialogType == PlatformDialogType.SHEET) {
            // Edge-to-edge drawing puts the sheet under the navigation bar, so its bottom padding
            // follows that inset, e.g. a 48 px bar gives 48 px of padding.
            contentContainer.doOnApplyWindowInsets { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            }
        }

        // checkNotNull throws IllegalStateException if the drawable cannot be loaded.
        val background = checkNotNull(
            AppCompatResources.getDrawable(
                this,
                when (dialogType) {
                    PlatformDialogType.DIALOG -> R.drawable.redist_interaction_dialog_background
                    PlatformDialogType.SHEET -> R.drawable.redist_interaction_sheet_background
                },
            ),
        )
        contentContainer.background = background

        contentContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // All four constraints are cleared first so no anchor from the XML survives into the
            // branch below.
            startToStart = ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            topToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET

            when (dialogType) {
                PlatformDialogType.DIALOG -> {
                    // DIALOG pins all four edges, which centers the container; SHEET leaves the
                    // top free so the sheet hangs from the bottom edge.
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                PlatformDialogType.SHEET -> {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            // Landscape always yields DIALOG, so this branch covers every landscape layout and the
            // else covers the rest.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && dialogType == PlatformDialogType.DIALOG) {
                // Width stretches between the constraints up to 500 dp, e.g. 1500 px at density 3;
                // the dp values use the system display metrics, not this context's.
                matchConstraintMaxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500f, Resources.getSystem().displayMetrics).roundToInt()
                width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).roundToInt()
                bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).roundToInt()
            } else {
                // Above 600 dp of screen width the container takes a fixed width and stays
                // centered horizontally.
                if (getScreenSize(this@InteractionDialog).widthDp > 600) {
                    width = resources.getDimensionPixelSize(R.dimen.redist_content_max_width)
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    // On narrower screens a dialog keeps 24 dp on each side, 72 px at density 3,
                    // while a sheet runs edge to edge.
                    val margin = when (dialogType) {
                        PlatformDialogType.DIALOG -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).roundToInt()
                        PlatformDialogType.SHEET -> 0
                    }

                    setMarginStart(margin)
                    setMarginEnd(margin)
                }
            }
        }

        val rootContent = (ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup).getChildAt(0)
        // The entrance needs the container's measured height, so it starts from a layout listener
        // rather than here.
        rootContent.viewTreeObserver.addOnGlobalLayoutListener(ScrimSetupObserver(rootContent, dialogType))

        // isCancelable governs outside taps and back presses; the close button below follows
        // isCanceledOnTouchOutside instead.
        if (config.isCancelable) {
            findViewById<View>(R.id.touch_outside).setOnClickListener {
                animateEntrance()
            }
        }

        closeButtonContainer.isVisible = config.isCanceledOnTouchOutside
        if (closeButtonContainer.isVisible) {
            closeButtonContainer.setOnClickListener {
                animateEntrance()
            }
        }

        // Only the buttons set a result; the other dismissal paths leave the activity's default
        // RESULT_CANCELED.
        val onButtonClick: (Boolean) -> Unit = { isPrimary ->
            setResult(if (isPrimary) RESULT_OK else RESULT_CANCELED)
            animateEntrance()
        }
        val message = config.message
        val image = config.image
        val secondaryButton = config.negativeButton
        val primaryButton = config.positiveButton
        // Throws IllegalArgumentException when config gives neither button.
        require(primaryButton != null || secondaryButton != null) { "At least one button must be provided" }

        // Inflated without a parent, so the root's XML layout attributes are dropped and addView
        // later gives it the container's default parameters.
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_interaction_dialog_default_view, null)

        val imageView = contentView.findViewById<ImageView>(R.id.image)
        // Views for a missing image or message become GONE, so the layout reserves no space for
        // them.
        imageView.isVisible = image != null
        if (image != null) {
            imageView.setImageResource(image.resId)
        }

        contentView.findViewById<TextView>(R.id.title).text = config.title

        val messageView = contentView.findViewById<TextView>(R.id.message)
        messageView.isVisible = message != null
        messageView.text = message

        val primaryButtonView = contentView.findViewById<RedistButton>(R.id.primary_button)
        primaryButtonView.isVisible = primaryButton != null
        if (primaryButton != null) {
            primaryButtonView.text = getString(primaryButton.textResId)
        }

        val secondaryButtonView = contentView.findViewById<RedistButton>(R.id.secondary_button)
        secondaryButtonView.isVisible = secondaryButton != null
        if (secondaryButton != null) {
            secondaryButtonView.text = getString(secondaryButton.textResId)
        }

        // One listener serves both buttons by comparing the clicked view; any other view does
        // nothing.
        val clickListener = View.OnClickListener { view ->
            when (view) {
                primaryButtonView -> onButtonClick(true)
                secondaryButtonView -> onButtonClick(false)
            }
        }

        // Leaves room for the close button next to the text in landscape.
        if (config.isCanceledOnTouchOutside && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentView.findViewById<ConstraintLayout>(R.id.text_container)?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).roundToInt()
            }
        }

        primaryButtonView.setOnClickListener(clickListener)
        secondaryButtonView.setOnClickListener(clickListener)
        // Added before the first layout pass, so the entrance observer measures the filled
        // container.
        contentContainer.addView(contentView)

        // The callback is always enabled, so back is consumed even when the dialog is not
        // cancelable, and then nothing happens.
        onBackPressedDispatcher.addCallback(this) {
            if (config.isCancelable) {
                animateEntrance()
            }
        }
    }

    /**
     * Plays the entrance once, on the first global layout, when contentContainer has its real
     * height.
     */
    private inner class ScrimSetupObserver(
        private val view: View,
        private val dialogType: PlatformDialogType,
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed first so later layout passes do not restart the animation.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // Each branch sets the start value by hand and springs to rest: DIALOG fades from 0 to
            // 1, and SHEET rises from one container height below to 0.
            when (dialogType) {
                PlatformDialogType.DIALOG -> {
                    view.alpha = 0f
                    SpringAnimation(view, SpringAnimation.ALPHA, 1f).start()
                }
                PlatformDialogType.SHEET -> {
                    view.translationY = contentContainer.height.toFloat()
                    SpringAnimation(view, SpringAnimation.TRANSLATION_Y, 0f).start()
                }
            }
        }
    }

    companion object Launcher {

        /**
         * Only start writes this extra and only the config property reads it.
         */
        private const val EXTRA_CONFIG = "com.zenrolio.foundation.android.userinteraction.EXTRA_CONFIG"
        /**
         * Request code that the caller's onActivityResult receives together with RESULT_OK or
         * RESULT_CANCELED.
         */
        private const val CODE = 25698

        @Suppress("DEPRECATION")
        @JvmStatic
        fun start(activity: Activity, config: InteractionDialogConfig) {
            val intent = Intent(null, null, activity, InteractionDialog::class.java)
            intent.putExtra(EXTRA_CONFIG, config)
            activity.startActivityForResult(intent, CODE, null)
            // Disables the window transition so only the spring animations are seen.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun finish() {
        // Posted on each finish call, matching the DialogShownEvent from the first onCreate.
        dialogEvents.post(DialogClosedEvent)
        super.finish()
    }
}
