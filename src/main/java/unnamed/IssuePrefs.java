package unnamed;

/**
 * Delegated-property table of the feedback issue preference; SwitchFunction variant 5 maps its
 * property to the stored key "wasIssueSelected".
 */
public final class IssuePrefs {
    public static final PropertyInfo[] properties = {
        new PropertyInfo("wasIssueSelected")
    };
}
