package unnamed

/**
 * Side of the screen the banner container sits on; the separator goes on that side.
 */
enum class BannerPosition {
    Top,
    Bottom,
}
