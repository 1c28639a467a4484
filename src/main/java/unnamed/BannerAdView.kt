package unnamed

import android.view.View

/**
 * A banner ad view that a BannerAdContainer places and drives: it loads on start, follows the
 * host's pause/resume and visibility, and reports loads and failures to its listener.
 */
interface BannerAdView {
    val view: View

    fun setListener(listener: Listener?)

    fun start()

    fun pause()

    fun resume()

    fun destroy()

    fun notifyVisibilityChanged(visible: Boolean)

    fun setPlacement(placement: String?)

    interface Listener {
        fun onAdLoaded(placement: String)

        fun onAdLoadFailed(placement: String)

        fun onAdShown()

        fun onAdClicked()

        fun onAdImpression()
    }
}
