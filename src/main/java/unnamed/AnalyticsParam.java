/*
 * Holds an immutable name and value pair. The static factories differ only in the name they fix or
 * the order of their arguments, and toString renders the pair as name=value; for example,
 * ofDuration(250) prints as time=250.
 */
package unnamed;

/**
 * One analytics event parameter. The value is sent by its type (Integer, Long, String, Boolean,
 * Float or Double).
 */
public final class AnalyticsParam {
    public static final Companion Companion = new Companion();

    private final String name;
    /**
     * The factories box primitives here, so a long becomes a Long and a boolean becomes a Boolean.
     */
    private final Object value;

    public AnalyticsParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The marker is ignored, so this builds the same parameter as the two-argument constructor.
     */
    public AnalyticsParam(String name, Object value, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(name, value);
    }

    public final String getName() {
        return this.name;
    }

    public final Object getValue() {
        return this.value;
    }

    public static AnalyticsParam of(String name, String value) {
        return new AnalyticsParam(name, value);
    }

    public static AnalyticsParam string(String name, String value) {
        return new AnalyticsParam(name, value);
    }

    public static AnalyticsParam bool(String name, boolean value) {
        return new AnalyticsParam(name, value);
    }

    /**
     * Takes the value before the name, unlike the other factories.
     */
    public static AnalyticsParam longValue(long value, String name) {
        return new AnalyticsParam(name, value);
    }

    public static AnalyticsParam createParam(String name, Object value, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        return new AnalyticsParam(name, value);
    }

    // A measured duration in milliseconds, sent as "time".
    public static AnalyticsParam ofValue(long value) {
        // Sent under the name "value"; for example, ofValue(5) prints as value=5.
        return new AnalyticsParam("value", value);
    }

    public static AnalyticsParam ofDuration(long millis) {
        return new AnalyticsParam("time", millis);
    }

    // An on/off state, sent as "enabled".
    public static AnalyticsParam ofBoolean(boolean enabled) {
        return new AnalyticsParam("enabled", enabled);
    }

    @Override
    public String toString() {
        // String concatenation turns a null name or value into the text "null" rather than
        // throwing.
        return this.name + "=" + this.value;
    }

    public static final class Companion {
        public final AnalyticsParam of(String name, boolean value) {
            return new AnalyticsParam(name, value);
        }
    }
}
