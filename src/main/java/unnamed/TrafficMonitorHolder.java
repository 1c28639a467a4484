/*
 * Registers a tag when the class is initialized, and keeps a static instance slot.
 */
package unnamed;

public final class TrafficMonitorHolder {
    public static TrafficMonitorHolder instance;

    static {
        TagRegistry.register("BackgroundTrafficMonitor");
    }
}
