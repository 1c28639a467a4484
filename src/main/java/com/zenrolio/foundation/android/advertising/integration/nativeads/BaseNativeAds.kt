package com.zenrolio.foundation.android.advertising.integration.nativeads

import com.zenrolio.foundation.android.ApplicationBase
import unnamed.AdLoader
import unnamed.AdLoaderImpl
import unnamed.AdStateLock
import unnamed.AppOpenLoadListenerImpl
import unnamed.Errors
import unnamed.ExpiringEntry
import unnamed.LifecycleObserver
import unnamed.LifecycleOwner
import unnamed.LoadTracker
import unnamed.LoggerFactory
import unnamed.Stoppable

open class BaseNativeAds : Stoppable {
    private val scheduler: AdStateLock
    private val adLoaders: HashMap<String, AdLoader>
    private var stopped = false
    private var lifecycleObserver: LifecycleObserver? = null

    /**
     * Initializes a new instance of the BaseNativeAds class with the specified
     * native configurations.
     * @param configsWithSessionAgeLimit The native configurations.
     */
    constructor(vararg configsWithSessionAgeLimit: ExpiringEntry) : this(
        false,
        LoggerFactory.getLogger("BaseNativeAds"),
        *configsWithSessionAgeLimit
    )

    /**
     *  Initializes a new instance of the BaseNativeAds class with the specified
     *  native configurations.
     * @param enableAdStateManagement Passed on to every ad loader.
     * @param scheduler Passed on to every ad loader.
     * @param configsWithSessionAgeLimit The native configurations.
     */
    constructor(
        enableAdStateManagement: Boolean,
        scheduler: AdStateLock,
        vararg configsWithSessionAgeLimit: ExpiringEntry
    ) {
        this.scheduler = scheduler
        // At least one configuration is required. An empty list is reported through Errors.fail
        // before any loader is built.
        if (configsWithSessionAgeLimit.isEmpty()) {
            Errors.fail("No native configurations were provided!")
        }
        adLoaders = HashMap()
        // All loaders built here share this one LoadTracker.
        val loadTracker = LoadTracker()
        for (entry in configsWithSessionAgeLimit) {
            val adLoader: AdLoader = AdLoaderImpl(entry, loadTracker, enableAdStateManagement, this.scheduler)
            adLoader.listener = AppOpenLoadListenerImpl(this, 7)
            // Loaders are keyed by ad unit id, so a later entry with the same id replaces the
            // earlier loader.
            adLoaders[entry.adUnitId] = adLoader
        }
        // This observer is registered on the app-wide lifecycle until stop() removes it. After
        // stop() its callbacks return early because of the stopped flag.
        ApplicationBase.getInstance().lifecycleDispatcher.addObserver(
            object : LifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    if (stopped) return
                    pauseAds()
                }

                override fun onResume(owner: LifecycleOwner) {
                    if (stopped) return
                    for ((_, value) in adLoaders) {
                        value as AdLoaderImpl
                    }
                }
            }.also { lifecycleObserver = it }
        )
    }

    fun pauseAds() {
        for ((_, value) in adLoaders) {
            value as AdLoaderImpl
        }
    }

    override fun stop() {
        // This is set before pausing, so lifecycle callbacks that arrive afterwards do nothing.
        stopped = true
        pauseAds()
        lifecycleObserver?.let { ApplicationBase.getInstance().lifecycleDispatcher.removeObserver(it) }
        lifecycleObserver = null
    }
}
