/*
 * Builds a zoom bar click event through EventFactory.create, carrying the zoom value as
 * "ZoomValue" and "Click" as "Action".
 */
package unnamed;

public final class ZoomBarEvents extends EventFactory {

	public static final int VERSION;

	static {
		VERSION = 0;
		new ZoomBarEvents();
	}

	public static final LogListener zoomClick(long zoom) {
		return EventFactory.create(
				"MainFlashlightZoomBar",
				"",
				new AnalyticsParam("ZoomValue", zoom, null),
				new AnalyticsParam("Action", "Click", null)
		);
	}
}
