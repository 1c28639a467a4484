/*
 * Configures a banner ad whose unit id can be replaced at runtime by a value fetched from remote
 * config, falling back to the id passed to the constructor. Construction first restores the last
 * fetched id from local storage and then schedules a refresh task. That task's success callback
 * replaces the id, persists it and logs an event, while its error and timeout callbacks only log.
 * The id lives in a DebugExposedProperty delegate, so each assignment also updates a debug menu
 * entry, and createBannerAdView reads the id at call time, so views built after a fetch use the
 * newest value.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.Context
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import unnamed.AnalyticsEventLogger
import unnamed.IBannerAdView
import unnamed.LocalStorage
import unnamed.RefreshScheduler
import unnamed.RemoteConfigResult
import unnamed.RemoteConfigSettings

class AdMobRemoteConfigBannerAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    private val autoRefresh: Boolean = true,
    private val collapsiblePlacement: AdMobBannerAdConfiguration.CollapsiblePlacement = AdMobBannerAdConfiguration.CollapsiblePlacement.NONE,
    override val adRefreshIntervalSeconds: Long = 30,
    remoteConfigKey: String = "banner_id"
) : AdMobBannerAdConfiguration(adUnitId, autoRefresh, collapsiblePlacement, adRefreshIntervalSeconds) {

    /**
     * Both the restore in init and the fetch callback write through this delegate, so each write
     * also updates the debug menu entry.
     */
    private var updatedAdUnitId: String? by DebugExposedProperty(remoteConfigKey = remoteConfigKey, localAdUnitId = adUnitId)

    override fun createBannerAdView(
        activity: Activity,
        context: Context,
        width: Int
    ): IBannerAdView {
        // Passes the overridden id rather than adUnitId, so a remote value takes effect for every
        // view created from now on.
        return AdMobBannerAdView(
            activity,
            id,
            autoRefresh,
            width,
            collapsiblePlacement,
            adRefreshIntervalSeconds.seconds
        )
    }

    /**
     * Declared after the delegated property, so the delegate already exists when this block
     * assigns it.
     */
    init {
        val storage = LocalStorage()
        // A null result means nothing has been stored yet, and id then falls back to adUnitId.
        updatedAdUnitId = storage.getString(remoteConfigKey, null)

        val config = RemoteConfigSettings()
        RefreshScheduler(config).apply {
            // 12 hours is 43,200,000 ms and 30 seconds is 30,000 ms.
            sessionTimeout = 12.hours.inWholeMilliseconds
            pollInterval = 30.seconds.inWholeMilliseconds
            // The fetched string is persisted under the same key that init reads, so the next
            // launch starts with it.
            stateListener = { result ->
                val id = (result as RemoteConfigResult).rc.getString(remoteConfigKey)
                updatedAdUnitId = id
                storage.putString(remoteConfigKey, id)
                AnalyticsEventLogger.log(RemoteConfigEvents.fetchComplete(remoteConfigKey, id))
            }
            tracker = { _: Throwable ->
                AnalyticsEventLogger.log(RemoteConfigEvents.fetchError(remoteConfigKey))
            }
            reporter = {
                AnalyticsEventLogger.log(RemoteConfigEvents.fetchTimeout(remoteConfigKey))
            }
        }.scheduleTask()
    }


    /**
     * A null, empty or whitespace-only remote value such as "  " falls back to the constructor's
     * adUnitId.
     */
    override val id: String
        get() = updatedAdUnitId?.takeIf { it.isNotBlank() } ?: adUnitId
}
