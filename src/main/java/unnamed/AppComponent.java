package unnamed;

/**
 * The app's settings as the screens, receivers and analytics read them, over the app's
 * preferences.
 */
public final class AppComponent {
    public final LocalStorage preferences = new LocalStorage();

    public final boolean getLightOn() {
        return this.preferences.getBoolean("lightOn", false);
    }

    // The quick launch notification is on.
    public final boolean isNotificationEnabled() {
        return this.preferences.getBoolean("FLASHLIGHT_NOTIFICATION_ENABLED", false);
    }

    // The same setting, as the app's start reads it (DispatchRunnable3).
    public final boolean isEnabled() {
        return isNotificationEnabled();
    }

    public final boolean getQuickLaunchOn() {
        return isNotificationEnabled();
    }

    public final boolean isVibrationOn() {
        return this.preferences.getBoolean("vibrationOn", false);
    }

    public final boolean isSoundOn() {
        return this.preferences.getBoolean("soundOn", false);
    }
}
