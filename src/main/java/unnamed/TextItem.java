package unnamed;

/**
 * A debug menu entry with a title and summary; the action runs on click.
 */
public final class TextItem {
    public final String title;
    public final String summary;
    public final PreferenceAction action;

    public TextItem(String title, String summary, PreferenceAction action) {
        this.title = title;
        this.summary = summary;
        this.action = action;
    }
}
