package unnamed;

/**
 * Whether the device has a camera flash, looked up once by BatteryNotifications and cached here
 * (null until then).
 */
public final class FlashSupport {
    public static Boolean hasFlash;
}
