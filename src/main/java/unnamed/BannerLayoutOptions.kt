package unnamed

/**
 * Look of a BannerAdContainer: background colour, height of the separator line (offset, pixels)
 * and its colour, and the side the container sits on.
 */
class BannerLayoutOptions @JvmOverloads constructor(
    val backgroundColor: Int = 0,
    val offset: Int = 0,
    val separatorColor: Int = 0,
    val position: BannerPosition = BannerPosition.Bottom,
)
