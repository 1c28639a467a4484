package unnamed

/**
 * Debug switches of the banner container: the AdStatusView overlay, and with it the periodic
 * rebuild of the in-house banner. Both are off.
 */
object AdFeatureFlags {
    @JvmStatic
    val isStatusViewEnabled: Boolean = false

    @JvmStatic
    val lanviTecDelayEnabled: Boolean = false
}
