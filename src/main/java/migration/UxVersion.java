package migration;

/**
 * The versions of the app's screens that the user's settings can be moved to.
 */
public enum UxVersion {
    CURRENT_UX
}
