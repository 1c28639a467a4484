package unnamed;

/**
 * The charge line of the battery notification: the charge icon, the current ("1200 mA - ") and the
 * charger label.
 */
public final class StatusLine {

    /**
     * No icon and no text, used while the battery status is not valid.
     */
    public static final StatusLine EMPTY = new StatusLine(0, "", "");

    public final int icon;
    public final String currentText;
    public final String label;

    public StatusLine(int icon, String currentText, String label) {
        this.icon = icon;
        this.currentText = currentText;
        this.label = label;
    }
}
