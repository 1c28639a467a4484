/*
 * Supplies a native ad configuration whose ad unit id can be replaced at run time by a remote
 * config value. Construction first restores the last stored id. It then starts a remote config
 * client whose callbacks store each fetched id, persist it under the same key, and log completion,
 * error or timeout events. Ad units created later read the current id on every access, so a fetch
 * that arrives after creation still takes effect.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import android.content.Context
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.advertising.admob.debug.DebugExposedProperty
import com.zenrolio.foundation.advertising.admob.logging.RemoteConfigEvents
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import unnamed.Analytics
import unnamed.LocalStorage
import unnamed.RemoteConfig
import unnamed.RemoteConfigResult
import unnamed.RemoteConfigSettings

public class AdMobRemoteConfigNativeAdConfiguration(
    internal val adUnitId: String,
    expireSeconds: Int = 3000,
    private val showRemoveAds: Boolean = false,
    private val removeAdsText: Int = R.string.localization_upgrade,
    remoteConfigKey: String = "native_id",
) : AdMobNativeAdConfiguration(adUnitId, expireSeconds, showRemoveAds, removeAdsText) {

    /**
     * Holds the restored or fetched id. It may be null or blank, and the ad unit's getter treats
     * either as absent.
     */
    private var updatedAdUnitId: String? by DebugExposedProperty(
        key = remoteConfigKey,
        defaultValue = adUnitId,
    )

    init {
        val localStorage = LocalStorage()
        // Restores the id saved by an earlier fetch so that it applies before this session's
        // remote config answers.
        updatedAdUnitId = localStorage.load(remoteConfigKey, null)

        RemoteConfig(RemoteConfigSettings())
            .sessionTimeout(12.hours)
            .pollInterval(30.seconds)
            .stateListener { result ->
                    val updatedAdUnitId = (result as RemoteConfigResult).config.getString(remoteConfigKey)
                    // The "this." prefix is required because the local val above shadows the
                    // property.
                    this.updatedAdUnitId = updatedAdUnitId
                    localStorage.save(remoteConfigKey, updatedAdUnitId)
                    val event = RemoteConfigEvents.fetchComplete(remoteConfigKey, updatedAdUnitId)
                    Analytics.eventLogger.log(event)
                }
            .tracker {
                val event = RemoteConfigEvents.fetchError(remoteConfigKey)
                Analytics.eventLogger.log(event)
            }
            .reporter {
                val event = RemoteConfigEvents.fetchTimeout(remoteConfigKey)
                Analytics.eventLogger.log(event)
            }.activate()
    }

    override fun createAdUnit(context: Context): NativeAdUnit = object : AdMobNativeAdUnit(
        context = context,
        showRemoveAds = showRemoveAds,
        removeAdsText = removeAdsText,
    ) {
        // The getter is evaluated on each read. For example, a fetched blank string falls back to
        // the constructor id.
        override val adUnitId: String
            get() = updatedAdUnitId.takeUnless { it.isNullOrBlank() } ?: this@AdMobRemoteConfigNativeAdConfiguration.adUnitId
    }
}
