package unnamed;

/**
 * Builds analytics events whose name is a base name plus a suffix, e.g. "Widget" and "Add" give
 * the event "WidgetAdd".
 */
public class EventFactory {

    public static LogListener create(String name, String suffix, AnalyticsParam... params) {
        return new AnalyticsEvent(name + suffix, params);
    }
}
