package unnamed;

/**
 * Actions of the in-house banner that take the user out of the app.
 */
public enum LanviTecAction {
    GoToAppStore
}
