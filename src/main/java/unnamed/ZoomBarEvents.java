package unnamed;

public final class ZoomBarEvents extends EventFactory {

	public static final int VERSION;

	static {
		VERSION = 0;
		new ZoomBarEvents();
	}

	/**
	 * Produces one click event per call, with the zoom level sent as the ZoomValue parameter.
	 */
	public static final LogListener zoomEvent(long zoom) {
		return EventFactory.createEvent(
				"MainFlashlightZoomBar",
				"",
				new AnalyticsParam("ZoomValue", zoom, null),
				new AnalyticsParam("Action", "Click", null)
		);
	}
}
