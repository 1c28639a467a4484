package unnamed

/**
 * Holds the rewarded ad an app has loaded, if any; reset drops it when ads are switched off.
 */
class RewardedAdsManager private constructor() {
    var loadedAd: Any? = null
        private set

    fun reset() {
        loadedAd = null
    }

    companion object {
        private val instance = RewardedAdsManager()

        fun getInstance(): RewardedAdsManager = instance
    }
}
