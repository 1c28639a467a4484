package unnamed

/**
 * Resources of the upgrade ("remove ads") banner.
 */
class UpgradeBannerConfiguration(
    val iconResourceId: Int,
    val backgroundResourceId: Int,
    val textColorId: Int,
    val buttonTextColorId: Int,
    val buttonBackgroundColorId: Int,
)
