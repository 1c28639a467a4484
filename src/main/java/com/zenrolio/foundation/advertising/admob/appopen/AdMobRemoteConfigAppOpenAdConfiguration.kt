/*
 * Extends the fixed-id app-open configuration so that a remote config value can replace the ad
 * unit id. The last fetched value is cached in LocalStorage under remoteConfigKey and restored at
 * construction. A RefreshScheduler is then started, and each result overwrites both the property
 * and the cache and logs an event. Each created ad unit reads the current value on every access
 * and falls back to the constructor id.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import unnamed.AnalyticsEventLogger
import unnamed.AppOpenAdUnit
import unnamed.LoadedRemoteConfig
import unnamed.LocalStorage
import unnamed.RefreshScheduler
import unnamed.RemoteConfigResult
import unnamed.RemoteConfigSettings

class AdMobRemoteConfigAppOpenAdConfiguration(
    private val adUnitId: String,
    frequencyCapSeconds: Int = 60,
    minBackgroundDurationSeconds: Int = 0,
    remoteConfigKey: String = "appopen_id",
) : AdMobAppOpenAdConfiguration(
    adUnitId = adUnitId,
    frequencyCapSeconds = frequencyCapSeconds,
    minBackgroundDurationSeconds = minBackgroundDurationSeconds,
) {
    private var updatedAdUnitId by DebugExposedProperty(remoteConfigKey, adUnitId)

    init {
        val storage = LocalStorage()
        // A null from storage, as before any fetch has been cached, sets no override, so ad units
        // use the constructor id until a fetch completes.
        updatedAdUnitId = storage.getString(remoteConfigKey, null)

        RefreshScheduler(RemoteConfigSettings()).apply {
            // Sets a 12-hour session timeout and a 30-second poll interval; timeouts and errors
            // only log events keyed by remoteConfigKey.
            sessionTimeout = 12.hours
            pollInterval = 30.seconds
            stateListener = { result ->
                onFetchComplete(remoteConfigKey, this@AdMobRemoteConfigAppOpenAdConfiguration, storage, result)
            }
            tracker = { exception -> logFetchError(remoteConfigKey, exception) }
            reporter = { logFetchTimeout(remoteConfigKey) }
        }.scheduleTask()
    }

    override fun createAdUnit(): AppOpenAdUnit {
        return object : AdMobAppOpenAdUnit() {
            /**
             * Resolved on each read, so a fetch that completes after the unit is created takes
             * effect on its next loadAd; a null or blank value such as "" falls back to adUnitId.
             */
            override val adUnitId: String
                get() = updatedAdUnitId
                    ?.takeIf { !it.isBlank() }
                    ?: this@AdMobRemoteConfigAppOpenAdConfiguration.adUnitId
        }
    }

    companion object {
        private fun onFetchComplete(
            remoteConfigKey: String,
            config: AdMobRemoteConfigAppOpenAdConfiguration,
            storage: LocalStorage,
            result: RemoteConfigResult,
        ) {
            val adUnitId = (result as LoadedRemoteConfig).settings.getString(remoteConfigKey)
            config.updatedAdUnitId = adUnitId
            storage.putString(remoteConfigKey, adUnitId)
            AnalyticsEventLogger.logEvent(RemoteConfigEvents.fetchComplete(remoteConfigKey, adUnitId))
        }

        private fun logFetchTimeout(remoteConfigKey: String) {
            AnalyticsEventLogger.logEvent(RemoteConfigEvents.fetchTimeout(remoteConfigKey))
        }

        private fun logFetchError(remoteConfigKey: String, exception: Throwable) {
            AnalyticsEventLogger.logEvent(RemoteConfigEvents.fetchError(remoteConfigKey))
        }
    }
}
