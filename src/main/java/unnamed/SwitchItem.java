/*
 * Holds a debug menu switch's title, summary, storage key and the action run when its value
 * changes.
 */
package unnamed;

/**
 * A debug menu switch stored under key.
 */
public final class SwitchItem {
    public final String title;
    public final String summary;
    public final String key;
    public final SwitchAction action;

    public SwitchItem(String title, String summary, String key, SwitchAction action) {
        this.title = title;
        this.summary = summary;
        this.key = key;
        this.action = action;
    }
}
