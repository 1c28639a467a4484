/*
 * Manages a banner ad slot inside a host activity's container view, for subclasses that decide
 * whether ads show and supply the remote banner configuration. Any setContentView call rebuilds
 * the slot: the container is looked up again, then either hidden or refilled with a fresh
 * BannerAdContainer. start() runs initializeAds at most once. That path does nothing when not
 * ready, when ads are off or when the device is blacklisted. Otherwise it either posts the banner
 * load to the UI thread or, on the first run that finds the shared AdSdkRegistry flag unset, first
 * initializes the queued ad SDKs in a background coroutine.
 */
package unnamed

import android.app.Activity as AdsHostActivity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer
import java.util.LinkedList
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

public abstract class BannerAdActivity @JvmOverloads constructor(
    private val activity: AdsHostActivity,
    private val containerId: Int = R.id.ads_container
) : ContentViewHandler {

    private var started = false
    @JvmField var resumed = false
    private lateinit var adsViewContainer: FrameLayout
    private var bannerContainer: BannerAdContainer? = null
    /**
     * Built once per instance with a callback bound to this object; subclasses reach it directly
     * because the field is public.
     */
    @JvmField val adsLoader = ConsentController(activity, ConsentCallbackImpl(this))
    private val adSize = BannerLayoutOptions()
    private val adConfiguration = LanviTecDefaults.provide()
    /**
     * Any assignment after start(), even of the same value, reruns initializeAds through the
     * observer below.
     */
    private var readyToInitialize: Boolean by ReadyToInitializeObserver(true)

    public abstract val bannerConfiguration: AdMobRemoteConfigBannerAdConfiguration

    private companion object {
        private val log = LoggerFactory.getLogger("ZenrolioAdsActivity")
    }

    public fun rebuildBanner() {
        // Runs on every rebuild, so each setContentView registers a new consent listener for this
        // activity.
        ServiceLocator.getInstance().register(activity, AdsConsentListener(this))
        adsViewContainer = activity.findViewById(containerId)
        // Hidden ads make the container GONE; otherwise old views are cleared, a new banner
        // container is built and the container shown.
        val shouldShow = shouldShowAds()
        if (shouldShow) {
            adsViewContainer.setVisibility(View.VISIBLE)
            adsViewContainer.removeAllViews()
            // Cleared before building, so no reference to the banner whose view removeAllViews
            // just dropped survives a failing constructor.
            bannerContainer = null
            val bannerAdContainer = BannerAdContainer(activity, activity, bannerConfiguration, getAdConfiguration(), getAdSize())
            bannerAdContainer.setBannerLoadListener(null)
            bannerContainer = bannerAdContainer
            adsViewContainer.addView(bannerAdContainer)
            adsViewContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            adsViewContainer.setVisibility(View.GONE)
        }
    }

    public open fun start() {
        // Guards against a second start() running the SDK and banner load path again.
        if (started) {
        } else {
            started = true
            initializeAds()
        }
    }

    public open fun getAdSize(): BannerLayoutOptions {
        return this.adSize
    }

    public abstract fun shouldShowAds(): Boolean

    public open fun getAdConfiguration(): LanviTecConfiguration {
        return this.adConfiguration
    }

    public open fun clearBanner() {
        bannerContainer = null
        // clearBanner may run before any rebuildBanner has assigned the lateinit container;
        // without this check it would throw UninitializedPropertyAccessException.
        if (::adsViewContainer.isInitialized) {
            adsViewContainer.removeAllViews()
            adsViewContainer.setVisibility(View.GONE)
        }
    }

    public fun initializeAds() {
        if (!readyToInitialize) {
        } else if (!shouldShowAds()) {
        } else {
            if (DeviceBlacklist.isBlacklisted()) {
                log.warn("Not starting banner ads because device is blacklisted")
            } else {
                val loadAction = BannerLoadAction(this, 0)
                // Once any instance has set the flag, later calls skip SDK setup and go straight
                // to loading on the UI thread.
                if (AdSdkRegistry.initialized) {
                    activity.runOnUiThread(UiThreadCallback(loadAction, 0))
                    return
                }
                AdSdkRegistry.initialized = true
                // Hand the queued SDK initializers over to a background coroutine.
                synchronized(AdSdkRegistry) {
                    // toList takes a snapshot, and the fresh list lets initializers queued from
                    // now on collect separately from the batch handed to the coroutine.
                    val pending = AdSdkRegistry.pendingInitializers.toList()
                    AdSdkRegistry.pendingInitializers = LinkedList()
                    GlobalScope.launch {
                        AdSdkRegistry.initializeSdks(pending, activity, loadAction)
                    }
                }
            }
        }
    }

    public open fun destroyBanner() {
        bannerContainer?.also { it.refresh() }
    }

    /**
     * Every overload ignores its argument and only rebuilds the banner; being final, subclasses
     * cannot skip the rebuild.
     */
    final override fun setContentView(layoutResID: Int) {
        rebuildBanner()
    }

    final override fun setContentView(view: View) {
        rebuildBanner()
    }

    final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        rebuildBanner()
    }

    private inner class ReadyToInitializeObserver(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (started) {
                initializeAds()
            }
        }
    }
}
