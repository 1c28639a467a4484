/*
 * Shows the purchase offer screen, configured entirely by a `PurchaseConfig` read from the
 * launching intent. `onCreate` applies night mode, theme and orientation before the view is
 * inflated, wires the buttons, sizes the image to the screen and lists features. It then starts
 * the purchase flow with a result handler and logs an open event. `finish` always reports
 * `RESULT_OK` with the `purchased` flag and the placement. `PurchaseContract` builds the launch
 * intent and turns that result back into a Boolean.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.ApplicationBase
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityPurchaseBinding
import unnamed.ActivityViewBindingDelegate
import unnamed.ActivityViewFinder
import unnamed.AnalyticsEvent
import unnamed.AnalyticsEventLogger
import unnamed.AnalyticsParam
import unnamed.PurchaseClickListener
import unnamed.PurchaseConfigFactory
import unnamed.PurchaseConfigProvider
import unnamed.PurchaseFeature
import unnamed.PurchaseFeaturesAdapter
import unnamed.PurchaseManager
import unnamed.PurchaseResultHandler
import unnamed.ScreenAspectRatio
import unnamed.PurchaseService
import unnamed.applyInsets
import unnamed.getScreenMetrics
import unnamed.throwMissingImplementation
import java.util.Calendar

internal class PurchaseActivity: AppCompatActivity(R.layout.activity_purchase) {

    /**
     * Returned to the caller by `finish`; it stays false unless something sets it.
     */
    internal var purchased = false

    /**
     * The view finder resolves the first child of the content frame, which is the inflated layout
     * root.
     */
    private val binding: ActivityPurchaseBinding by ActivityViewBindingDelegate(
        (ActivityViewFinder(ActivityPurchaseBinding::class.java) {
            findViewById<ViewGroup>(
                android.R.id.content
            ).getChildAt(0)
        })::findView
    )
    /**
     * Lazy with no synchronization, so it is read only from the main thread. It throws if the
     * intent has no `KEY_CONFIG`, which `createIntent` always adds.
     */
    val config by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(intent.getParcelableExtra<PurchaseConfig>("KEY_CONFIG"))
    }
    @JvmField val purchaseManager: PurchaseManager = PurchaseManager()

    /**
     * Milliseconds at the moment the activity object was constructed.
     */
    @JvmField val startTime = Calendar.getInstance().timeInMillis

    override fun finish() {
        val resultIntent = Intent()
        // The result is `RESULT_OK` even when the user closes without buying, so the caller learns
        // the outcome from this flag alone.
        resultIntent.putExtra(EXTRA_PURCHASED, purchased)
        resultIntent.putExtra(EXTRA_PLACEMENT, config.placement)
        setResult(RESULT_OK, resultIntent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 2 and 1 are the `AppCompatDelegate` values for night mode on and off. A null value
        // leaves the default unchanged.
        config.isDarkTheme?.let {
            delegate.localNightMode = if (it) 2 else 1
        }
        // Must run before `super.onCreate`, because that call inflates the layout passed to the
        // constructor.
        setTheme(config.theme)
        if (config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        purchaseManager.setup(
            this,
            config.isVibrationEnabled,
            config.isSoundEnabled
        )
        binding.closeButtonContainer.applyInsets { margin() }
        // Both buttons use the same listener class and differ only in the second argument.
        binding.closeButton.setOnClickListener(PurchaseClickListener(this, 0))
        binding.purchaseButton.setOnClickListener(PurchaseClickListener(this, 1))
        val screenSize = getScreenMetrics(
            this
        )
        val aspectRatio = screenSize.aspectRatio
        // Below 600dp width, the image height fraction depends on the aspect ratio, and the first
        // threshold that matches wins. A ratio at least LARGE gives 30% of the height, at least
        // MEDIUM gives 25%, and anything lower gives 20%. Wider screens always get 33%.
        if (screenSize.sizeDp.width < 600) {
            binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                matchConstraintPercentHeight = when {
                    aspectRatio >= ScreenAspectRatio.LARGE -> 0.3f
                    aspectRatio >= ScreenAspectRatio.MEDIUM -> 0.25f
                    else -> 0.2f
                }
            }
        } else {
            binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                matchConstraintPercentHeight = 0.33f
            }
        }
        // `listOfNotNull` drops the middle entry when both config texts are blank, so the list
        // holds either two or three features.
        val features = listOfNotNull(
            PurchaseFeature(
                title = getString(R.string.purchase_no_ads),
                summary = getString(R.string.purchase_no_ads_summary)
            ),
            config.run {
                if (featureTitle.isBlank() && featureSummary.isBlank()) {
                    null
                } else {
                    PurchaseFeature(featureTitle, featureSummary)
                }
            },
            PurchaseFeature(
                title = getString(R.string.purchase_support_us),
                summary = config.supportSummary.takeIf { !it.isBlank() }
                    ?: getString(
                        R.string.purchase_support_us_summary,
                        getString(config.appName)
                    )
            ),
        )

        // In landscape, feature rows are inflated straight into `landMainContent` when the layout
        // has it. Otherwise the list goes to the `features` adapter.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val inflater: LayoutInflater = LayoutInflater.from(this)
            binding.landMainContent?.let { mainContent ->
                features.forEach {
                    // Passing false for attach keeps the parent's layout params without adding the
                    // view; `addView` adds it afterwards.
                    inflater.inflate(
                        R.layout.item_purchase_feature,
                        mainContent,
                        false
                    ).let { view ->
                        view.findViewById<TextView>(R.id.title).text = it.title
                        view.findViewById<TextView>(R.id.summary).text =  (it.summary)
                        mainContent.addView(view)
                    }
                }
            }
        } else {
            binding.features?.adapter = (PurchaseFeaturesAdapter(features))
        }

        // Scroll insets are applied to the root only outside landscape.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            binding.rootView.applyInsets { scroll() }
        }

        // Store events (price, purchase, failure) reach the screen through the handler
        PurchaseService.getInstance().purchaseFlow().start(
            this,
            PurchaseResultHandler(
                this
            )
        )
        AnalyticsEventLogger.logEvent(
            AnalyticsEvent(
                "PurchaseOpen",
                AnalyticsParam.createParam("placement", config.placement, null)
            )
        )
    }

    companion object {

        const val EXTRA_PURCHASED =
            "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED"

        const val EXTRA_PLACEMENT =
            "com.zenrolio.foundation.android.userinteraction.EXTRA_PLACEMENT"
    }

    class PurchaseContract : ActivityResultContract<PurchaseConfig?, Boolean>() {

        override fun createIntent(context: Context, input: PurchaseConfig?): Intent =
            Companion.createIntent(context, input)

        /**
         * Returns true only for a `RESULT_OK` result with an intent whose `EXTRA_PURCHASED` is
         * true. Anything else gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getBooleanExtra(
                    EXTRA_PURCHASED,
                    false
                )
            } else {
                false
            }

        companion object {

            /**
             * A null config is replaced by one from `PurchaseConfigFactory` after checking that
             * the application instance exists. Any failure in that path ends in
             * `throwMissingImplementation` for `PurchaseConfigProvider`.
             */
            fun createIntent(context: Context, config: PurchaseConfig?): Intent {
                // Without an explicit config, a default one is created for the application
                val purchaseConfig = runCatching {
                    config ?: run {
                        checkNotNull(ApplicationBase.getInstance())
                        PurchaseConfigFactory.create("")
                    }
                }.getOrElse { throwMissingImplementation(PurchaseConfigProvider::class.java) }
                // An explicit intent with no action or data, aimed at this activity.
                val intent = Intent(null, null, context, PurchaseActivity::class.java)
                intent.putExtra("KEY_CONFIG", purchaseConfig)
                return intent
            }
        }
    }
}
