/*
 * Creates AdMob app-open ad units for a fixed ad unit id, passing the frequency cap (default 60
 * seconds) and minimum background duration (default 0) to the base configuration.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import unnamed.AppOpenAdConfigurationBase
import unnamed.AppOpenAdUnit

open class AdMobAppOpenAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    frequencyCapSeconds: Int = 60,
    minBackgroundDurationSeconds: Int = 0,
) : AppOpenAdConfigurationBase(frequencyCapSeconds, minBackgroundDurationSeconds) {
    override fun createAdUnit(): AppOpenAdUnit =
        object : AdMobAppOpenAdUnit() {
            override val adUnitId: String
                get() = this@AdMobAppOpenAdConfiguration.adUnitId
        }
}
