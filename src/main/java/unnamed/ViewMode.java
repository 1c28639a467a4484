package unnamed;

/**
 * What the main screen shows: the plain light (NICE_FLASH) or the camera preview (OPTIC_VIEW).
 */
public enum ViewMode {
    NICE_FLASH,
    OPTIC_VIEW
}
