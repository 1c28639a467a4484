/*
 * Base application for the mirror app that sets up process-wide state at startup and supplies the
 * rating and feedback dialog configurations. Android calls attachBaseContext before onCreate.
 * onCreate forces light mode, then runs three overridable steps that register crash-message
 * filters, queue a background task and exclude three in-house banner apps. Both config builders
 * read PurchaseStatus.isPurchased and attach a purchase entry only when it is true.
 */
package zenvetec.mirror

import ads.mirror.AdsConstants
import ads.mirror.CrashMessageFilter
import ads.mirror.RunnableTask
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import app.billing2.PurchaseStatus
import app.feedback3.FeedbackOptions
import app.intents.IntentFactory
import app.lifecycle.ValueFactory
import app.rating.RatingAlgorithm
import app.startup.StartupHookProvider
import app.tasks.TaskExecutor
import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp
import com.zenrolio.foundation.advertising.inhouse.InHouseAdProvider
import com.zenrolio.foundation.android.Application
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfigProvider
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import rating.RatingConfigProvider
import ui.rating.RatingPurchase
import ui.rating.RatingServices

abstract class MirrorApplication : Application(),
    RatingConfigProvider,
    FeedbackOptions,
    StartupHookProvider {

    open fun onSetup() {}

    /**
     * Marked final so subclasses cannot skip MultiDex.install, which runs after super so that the
     * base context is attached first.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        // Set before super.onCreate so the default night mode is already in place for anything the
        // base Application starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
        // The default hook adds CrashMessageFilter(2) before CrashMessageFilter(1) is added on the
        // next line, so unless a subclass overrides it, two filters end up registered.
        registerStartupHook()
        callbackRegistry.callbacks += CrashMessageFilter(1)
        runBackgroundTask()
        excludeLanviTecApps()
    }

    override fun buildRatingConfig(): RatingConfig {
        val intent = IntentFactory().buildIntent(this)
        val isPurchased = PurchaseStatus.isPurchased
        // The application has to provide the purchase configuration
        Application.getInstance() as PurchaseConfigProvider
        // The builder only gathers values. The config itself comes from passing those fields and
        // fixed literals to the RatingConfig constructor by position, so the argument order must
        // match that constructor.
        val builder = RatingConfig.Builder(intent)
        builder.themeId = R.style.Frigus_Dialog_Rating
        // A purchase entry is attached only for purchased users; otherwise the dialog gets null.
        builder.purchase = if (isPurchased) RatingPurchase.create("") else null
        builder.mailPrefix = "v3-"
        return RatingConfig(
            builder.ratingListenerIntent,
            builder.themeId,
            builder.purchase,
            false,
            RatingAlgorithm.instance,
            5,
            false,
            null,
            false,
            null,
            null,
            false,
            builder.mailPrefix,
            false,
            builder.empowerRatingAlgorithmParams
        )
    }

    override fun buildFeedbackConfig(): FeedbackConfig {
        val customIssueList = AdsConstants.defaultRatingStars
        val isPurchased = PurchaseStatus.isPurchased
        // The application has to provide the purchase configuration
        Application.getInstance() as PurchaseConfigProvider
        val builder = FeedbackConfig.Builder()
        builder.hideOsFeedback()
        builder.enableIssueSelection()
        builder.setPurchaseConfig(if (isPurchased) RatingPurchase.create("") else null)
        // Each entry of AdsConstants.defaultRatingStars becomes a selectable issue; an empty list
        // adds none.
        for (issue in customIssueList) {
            builder.addIssue(issue)
        }
        return builder.build()
    }

    /**
     * Open so subclasses can replace or suppress the task; the default hands a RunnableTask to the
     * shared TaskExecutor.
     */
    open fun runBackgroundTask() {
        TaskExecutor.instance.execute(RunnableTask(this, 1))
    }

    open fun excludeLanviTecApps() {
        InHouseAdProvider.excludeApp(LanviTecBannerApp.EGG_TIMER)
        InHouseAdProvider.excludeApp(LanviTecBannerApp.STEAK_TIMER)
        InHouseAdProvider.excludeApp(LanviTecBannerApp.TIMER)
    }

    open fun registerStartupHook() {
        callbackRegistry.callbacks += CrashMessageFilter(2)
    }

    companion object {
        /**
         * Created on first access through ValueFactory(2) and then shared by every caller.
         */
        val services: RatingServices by lazy(ValueFactory(2))
    }
}
