package unnamed;

/**
 * Devices on which no ads are loaded: the current device (DeviceRules.lazyRules) matched against
 * the rules the application added to DeviceRules.customRules.
 */
public final class DeviceBlacklist {
    private DeviceBlacklist() {
    }

    public static boolean isBlacklisted() {
        Object currentDevice = DeviceRules.lazyRules.getValue();
        return currentDevice != null && DeviceRules.customRules.contains(currentDevice);
    }
}
