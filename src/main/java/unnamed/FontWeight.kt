package unnamed

/**
 * Font weights on the 1..1000 scale of Typeface (E20 = 200, light; E50 = 500, medium).
 */
enum class FontWeight(@JvmField val value: Int) {
    E20(200),
    E40(400),
    E50(500);

    companion object {
        /** The weight of regular text. */
        @JvmField
        val defaultWeight = E40
    }
}
