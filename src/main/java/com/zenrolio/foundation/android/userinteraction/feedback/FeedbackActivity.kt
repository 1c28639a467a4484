/*
 * Hosts a staged feedback flow. start resolves a FeedbackConfig and either mails a report directly
 * or launches this activity with the config in the "KEY_CONFIG" extra. onCreate applies the theme
 * from the config, shows the first stage fragment and sets up the content transition. proceed
 * branches on currentStageId to finish, launch the purchase or rating screen, or push the next
 * stage fragment onto the back stack. Each of finish, back presses and first creation posts an
 * event to FeedbackEvents.events.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import actions.TransitionEndAction
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import bus.FeedbackEvents
import callbacks.DetachCallback
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.FoundationActivity
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityFeedbackBinding
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import events.InsetsPaddingApplier
import app.feedback.ClickFeedbackControl
import helpers.ActivityHelpers
import listeners.AttachListener
import logging.AnalyticsLogger
import mail.FeedbackMailer
import rating.RatingConfigProvider
import reporting.FeedbackBackPressedEvent
import reporting.FeedbackConfigProvider
import reporting.FeedbackDismissedEvent
import reporting.FeedbackOpenedEvent
import app.feedback3.FeedbackReport
import app.feedback3.FragmentLifecycleBinder
import reporting.ResultCallback
import reporting.StageActionListener
import transition.ContentTransition
import transition.PreDrawListener
import transition.TransitionCleanup
import viewbinding.ActivityBindingProperty
import app.viewbinding.activity.ActivityViewBinder

class FeedbackActivity : FoundationActivity(R.layout.activity_feedback) {

    companion object {

        fun start(activity: Activity, config: FeedbackConfig?) {
            // The explicit config wins; otherwise the application must implement
            // FeedbackConfigProvider, and a failing cast or build falls through to
            // missingProvider, whose result is used as the config.
            val feedbackConfig = runCatching {
                config ?: (BaseApplication.current() as FeedbackConfigProvider).buildFeedbackConfig()
            }.getOrElse {
                ActivityHelpers.missingProvider(FeedbackConfigProvider::class.java)
            }

            // With openEmailDirectly set, no activity is started; the report is sent with subject
            // "appName-versionName".
            if (feedbackConfig.openEmailDirectly) {
                val report = FeedbackReport(
                    activity,
                    reason = feedbackConfig.emailParams,
                    explicitFeedbackStage = feedbackConfig.rating
                )
                FeedbackMailer.send(
                    activity,
                    feedbackConfig.appEmail,
                    "${report.appName}-${report.versionName}",
                    report.buildReport()
                )
            } else {
                // Request code 5917 identifies this launch in the caller's onActivityResult.
                activity.startActivityForResult(
                    Intent(activity, FeedbackActivity::class.java).apply {
                        putExtra("KEY_CONFIG", feedbackConfig)
                        putExtra("allow_start_activity", true)
                    },
                    5917,
                    null
                )
            }

            // A rating of -1 is treated as opened without a rating; any other value is logged as
            // the "rating" parameter.
            if (feedbackConfig.rating == -1) {
                AnalyticsLogger.logEvent(AnalyticsEvent("FeedbackScreenOpen"))
            } else {
                AnalyticsLogger.logEvent(
                    AnalyticsEvent("RatingSelectIssueShow", AnalyticsParam.of(feedbackConfig.rating, "rating"))
                )
            }
        }
    }

    init {
        // Registered in init so it is in place before any fragment attaches, including fragments
        // restored during super.onCreate.
        supportFragmentManager.addFragmentOnAttachListener(FragmentLifecycleBinder(this))
    }

    /**
     * First read happens in onCreate before super.onCreate; the !! throws if the activity was
     * started without the "KEY_CONFIG" extra.
     */
    val config: FeedbackConfig by lazy(LazyThreadSafetyMode.NONE) {
        IntentCompat.getParcelableExtra(intent, "KEY_CONFIG", FeedbackConfig::class.java)!!
    }

    val feedbackHandler = ClickFeedbackControl()
    /**
     * Read only after super.onCreate in this class, once the layout's views exist.
     */
    val binding: ActivityFeedbackBinding by ActivityBindingProperty(
        ActivityViewBinder(ActivityFeedbackBinding::class.java, { activity: Activity ->
            // The binding is created from the first child of the content view
            val rootViewId = -1
            if (rootViewId == -1) {
                ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
            } else {
                ActivityCompat.requireViewById<View>(activity, rootViewId)
            }
        })::bind
    )
    var currentTag: String = ""
    /**
     * Starts at -1, the same key under which the question stage is stored in config.stages.
     */
    var currentStageId: Int = -1

    val primaryListener = StageActionListener(this, 0)
    val secondaryListener = StageActionListener(this, 1)
    val tertiaryListener = StageActionListener(this, 2)

    /**
     * Launchers are registered as field initializers, which is before the activity reaches
     * STARTED, as the result API requires; results go to ResultCallback with index 0 or 1.
     */
    val purchaseLauncher = registerForActivityResult(
        PurchaseActivity.PurchaseContract(),
        ResultCallback(this, 0)
    )

    val ratingLauncher = registerForActivityResult(
        EmpowerRatingScreen.RatingContract(),
        ResultCallback(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null isDarkTheme leaves night mode unchanged; night mode and theme are set before
        // super.onCreate so the first inflation uses them.
        config.isDarkTheme?.let {
            delegate.localNightMode = when (it) {
                true -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        }
        setTheme(config.theme)

        super.onCreate(savedInstanceState)

        // Posted only on first creation, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            FeedbackEvents.events.post(FeedbackOpenedEvent)
        }

        feedbackHandler.enableFeedback(this, config.isVibrationEnabled, config.isSoundEnabled)

        with(binding) {
            redistButton.setOnClickListener { proceed() }
            toolbar.setNavigationOnClickListener { onBackPressed() }
            ActivityHelpers.applyInsets(root, InsetsPaddingApplier(3))
        }

        // A single-stage config shows the first map entry; otherwise the question stage is rebuilt
        // with a filtered answer list.
        val stage = if (config.isSingleFeedbackStage) {
            FeedbackFragment.newInstance(
                (config.stages.entries.first().value as TitledStage)
            )
        } else (config.stages.getValue(-1) as QuestionStage).run {
            FeedbackFragment.newInstance(
                QuestionStage(
                    questionResId,
                    (answers.filterNot {
                        (it == R.string.feedback_reason_purchase_not_working && config.purchaseConfig == null)
                            .or(it == R.string.feedback_reason_settings_not_working && config.rating != -1)
                            .or(it == R.string.feedback_reason_crashes && !config.showCrashReason)
                    })
                )
            )
        }

        // The first stage is not added to the back stack, so back from it reaches the activity's
        // own back handling.
        showFragment(stage, true)

        // Runs the content transition once the content view is about to be drawn
        val decorView = window.decorView as ViewGroup
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
        // The transition works on the decor view, the content view and the content view's
        // grandparent.
        val containerView = (contentView.parent as ViewGroup).parent as ViewGroup
        val transition = ContentTransition(decorView, containerView, contentView)
        val preDrawListener = PreDrawListener(transition, TransitionEndAction(transition, 5))
        val targetView = transition.targetView
        targetView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        targetView.addOnAttachStateChangeListener(
            AttachListener(TransitionCleanup(transition, preDrawListener), 2)
        )
        targetView.addOnAttachStateChangeListener(AttachListener(DetachCallback(9), 2))
    }

    fun showFragment(fragment: FeedbackFragment, isFirstStage: Boolean) {
        supportFragmentManager.commit {
            // Later stages go onto the back stack, so back returns to the previous stage.
            if (!isFirstStage) {
                addToBackStack(null)
            }
            replace(R.id.frame_container, fragment)
        }
    }

    fun proceed() {
        // currentStageId holds the string resource id of the chosen answer or stage, which also
        // keys config.stages.
        when (currentStageId) {
            R.string.feedback_reason_crashes -> finish()
            R.string.feedback_reason_purchase_not_working -> {
                purchaseLauncher.launch(config.purchaseConfig)
            }

            R.string.feedback_reason_settings_not_working -> {
                // The application's rating config is reused with openedFromFeedback and forceShow
                // set and the feedback screen's dark theme carried over.
                ratingLauncher.launch(
                    (application as RatingConfigProvider).buildRatingConfig().copy(
                        openedFromFeedback = true,
                        forceShow = true,
                        isDarkTheme = config.isDarkTheme
                    )
                )
            }

            else -> {
                if (config.rating != -1) {
                    AnalyticsLogger.logEvent(
                        AnalyticsEvent("RatingWriteFeedbackShow", AnalyticsParam.of(config.rating, "rating"))
                    )
                }
                // getValue throws if config.stages has no entry for currentStageId.
                showFragment(
                    FeedbackFragment.newInstance(config.stages.getValue(currentStageId) as TitledStage),
                    false
                )
                binding.redistButton.isEnabled = false
            }
        }
    }

    override fun onBackPressed() {
        binding.redistButton.isEnabled = false
        // Hides the soft keyboard, using the focused view or the content view as the controller's
        // view.
        WindowInsetsControllerCompat(
            window,
            currentFocus ?: ActivityCompat.requireViewById<View>(this, android.R.id.content)
        ).hide(WindowInsetsCompat.Type.ime())
        // No back stack entries means the first stage is showing, so the default back handling
        // that follows leaves the activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            FeedbackEvents.events.post(FeedbackBackPressedEvent)
        }
        super.onBackPressed()
    }

    override fun finish() {
        // Every finish, including the crashes branch of proceed, posts the dismissed event and
        // returns RESULT_OK.
        FeedbackEvents.events.post(FeedbackDismissedEvent)
        setResult(RESULT_OK)
        super.finish()
    }
}
