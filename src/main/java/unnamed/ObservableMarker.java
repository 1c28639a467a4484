/*
 * Marker interface adding nothing beyond what SignalProvider itself declares.
 */
package unnamed;

public interface ObservableMarker extends SignalProvider {
}
