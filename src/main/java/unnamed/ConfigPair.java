/*
 * Pairs a Callback with a ConfigValue; both are set once in the constructor.
 */
package unnamed;

public final class ConfigPair {

    public final Callback first;

    public final ConfigValue second;

    public ConfigPair(Callback first, ConfigValue second) {

        this.first = first;
        this.second = second;
    }
}
