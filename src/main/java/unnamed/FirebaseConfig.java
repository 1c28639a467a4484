package unnamed;

/**
 * How the app uses Firebase: analytics and crash reports on, a 30-minute analytics session, no
 * group id.
 */
public final class FirebaseConfig {
    public static final FirebaseConfig DEFAULT = new FirebaseConfig(true, true, 30 * 60 * 1000L, null);

    public final boolean analyticsEnabled;
    public final boolean crashlyticsEnabled;
    // Milliseconds of inactivity after which an analytics session ends.
    public final long sessionTimeout;
    public final String groupId;

    public FirebaseConfig(boolean analyticsEnabled, boolean crashlyticsEnabled, long sessionTimeout, String groupId) {
        this.analyticsEnabled = analyticsEnabled;
        this.crashlyticsEnabled = crashlyticsEnabled;
        this.sessionTimeout = sessionTimeout;
        this.groupId = groupId;
    }
}
