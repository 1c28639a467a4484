package unnamed

/**
 * Debug switches of the banner container: the AdStatusView overlay, and with it the periodic
 * rebuild of the in-house banner. Both are off unless a debug build turns them on.
 */
object AdFeatureFlags {
    @JvmStatic
    var isStatusViewEnabled: Boolean = false

    @JvmStatic
    var lanviTecDelayEnabled: Boolean = false
}
