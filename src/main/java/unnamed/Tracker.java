package unnamed;

/**
 * Tracker of actions that take the user out of the app (see LanviTecAction).
 */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }
}
