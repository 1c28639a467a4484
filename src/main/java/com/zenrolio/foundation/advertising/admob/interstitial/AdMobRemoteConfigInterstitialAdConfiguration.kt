/*
 * Configures an interstitial ad whose unit id and frequency cap can both be overridden from remote
 * config. The remote key is chosen by isPoststitial, and the cap key is that key plus "_freq".
 * Construction restores both values from local storage and schedules a refresh task. Its success
 * callback updates and persists both values and logs an event, while its error and timeout
 * callbacks only log. Created ad units read the id on each getAdUnitId call, and
 * getFrequencyCapSeconds treats a cap of 0 as no override.
 */
package com.zenrolio.foundation.advertising.admob.interstitial

import android.app.Activity
import com.zenrolio.foundation.advertising.IAdExecutionContext
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import unnamed.AnalyticsEventLogger
import unnamed.LocalStorage
import unnamed.RefreshScheduler
import unnamed.RemoteConfigResult
import unnamed.RemoteConfigSettings

class AdMobRemoteConfigInterstitialAdConfiguration(
    adUnitId: String,
    private val isPoststitial: Boolean,
    frequencyCapSeconds: Int = 60,
    expireSeconds: Int = 3000,
    remoteConfigInterstitialKey: String = "interstitial_id",
    remoteConfigPostitialKey: String = "postitial_id"
) : AdMobInterstitialAdConfiguration(adUnitId, isPoststitial, frequencyCapSeconds, expireSeconds) {

    /**
     * With the defaults and isPoststitial true, this is "postitial_id", and the cap key becomes
     * "postitial_id_freq".
     */
    private val remoteConfigKey = if (isPoststitial) remoteConfigPostitialKey else remoteConfigInterstitialKey
    private var updatedAdUnitId: String? by DebugExposedProperty(remoteConfigKey = remoteConfigKey, localAdUnitId = adUnitId)
    /**
     * 0 means no remote cap, so the superclass value applies.
     */
    private var updatedFrequencyCapSeconds: Int = 0

    override fun createAdUnit(activity: Activity, adExecutionContext: IAdExecutionContext): InterstitialAdUnit {
        return object : AdMobInterstitialAdUnit(activity, adExecutionContext, isPoststitial) {
            /**
             * Evaluated on every call, so a unit created before a fetch still picks up a later id,
             * and a blank or null value falls back to the configuration's own adUnitId.
             */
            override fun getAdUnitId(): String =
                updatedAdUnitId?.takeIf { it.isNotBlank() } ?: this@AdMobRemoteConfigInterstitialAdConfiguration.adUnitId
        }
    }

    override fun getFrequencyCapSeconds(): Int {
        // For example, a remote cap of 120 returns 120, while 0 returns the superclass cap.
        return if (updatedFrequencyCapSeconds != 0) updatedFrequencyCapSeconds else super.getFrequencyCapSeconds()
    }

    init {
        val frequencyCapRemoteKey = "${remoteConfigKey}_freq"
        val storage = LocalStorage()
        updatedAdUnitId = storage.getString(remoteConfigKey, null)
        // Defaults to 0 when nothing is stored, which leaves the superclass cap in effect.
        updatedFrequencyCapSeconds = storage.getInt(0, frequencyCapRemoteKey)

        val config = RemoteConfigSettings()

        RefreshScheduler(config).apply {
            sessionTimeout = 12.hours.inWholeMilliseconds
            pollInterval = 30.seconds.inWholeMilliseconds
            stateListener = { result ->
                val rc = (result as RemoteConfigResult).rc
                val id = rc.getString(remoteConfigKey)
                updatedAdUnitId = id
                storage.putString(remoteConfigKey, id)
                updatedFrequencyCapSeconds = rc.getLong(frequencyCapRemoteKey).toInt()
                storage.putInt(updatedFrequencyCapSeconds, frequencyCapRemoteKey)
                AnalyticsEventLogger.log(RemoteConfigEvents.fetchComplete(remoteConfigKey, id))
            }
            // Errors and timeouts leave the current id and cap unchanged and only log.
            tracker = { _: Throwable ->
                AnalyticsEventLogger.log(RemoteConfigEvents.fetchError(remoteConfigKey))
            }
            reporter = {
                AnalyticsEventLogger.log(RemoteConfigEvents.fetchTimeout(remoteConfigKey))
            }
        }.scheduleTask()
    }

}
