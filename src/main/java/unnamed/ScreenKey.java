package unnamed;

/**
 * Names the stored counter of the session counter: the value is kept under "session_count_" plus
 * the id.
 */
public final class ScreenKey {
    public final int id;

    public ScreenKey(int id) {
        this.id = id;
    }

    public final String getKey() {
        return "session_count_" + this.id;
    }
}
