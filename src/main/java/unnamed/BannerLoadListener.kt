/*
 * Callback for one banner load: success, or failure with its exception.
 */
package unnamed

interface BannerLoadListener {
    fun onAdLoaded()

    fun onAdLoadFailed(exception: Exception)
}
