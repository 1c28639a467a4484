@file:JvmName("BannerAdEvents")

package unnamed

/**
 * Parameters of a banner analytics event.
 */
interface BannerEventParams {
    fun toParams(): Array<AnalyticsParam>
}

/**
 * A banner load: the ad source that filled it, the ad unit, and the milliseconds since the previous
 * load (0 for the first).
 */
class LoadEventParams(private val placement: String, private val adUnitId: String, private val sinceLastLoad: Long) : BannerEventParams {
    override fun toParams(): Array<AnalyticsParam> = arrayOf(
        AnalyticsParam.string("placement", placement),
        AnalyticsParam.string("adUnitId", adUnitId),
        AnalyticsParam.longValue(sinceLastLoad, "sinceLastLoad"),
    )
}

/**
 * A banner display: the refresh interval (seconds), the ad source, the ad unit and the screen
 * placement of the container (if set).
 */
class DisplayEventParams(
    private val refreshIntervalSeconds: Long,
    private val placement: String,
    private val adUnitId: String,
    private val containerPlacement: String?,
) : BannerEventParams {
    override fun toParams(): Array<AnalyticsParam> = arrayOf(
        AnalyticsParam.longValue(refreshIntervalSeconds, "refreshInterval"),
        AnalyticsParam.string("placement", placement),
        AnalyticsParam.string("adUnitId", adUnitId),
        AnalyticsParam.string("screen", containerPlacement ?: ""),
    )
}

fun createAnalyticsEvent(name: String, params: BannerEventParams): AnalyticsEvent =
    AnalyticsEvent(name, *params.toParams())
