package unnamed;

/**
 * What the main screen shows: the plain light (NICE_FLASH) or the camera preview (OPTIC_VIEW).
 */
public enum ViewMode {
    NICE_FLASH,
    OPTIC_VIEW;

    /**
     * States of the optic view: Fullscreen once the camera preview runs.
     */
    public static final class OpticMode {
        public static final class Fullscreen {
            public static final Fullscreen INSTANCE = new Fullscreen();

            private Fullscreen() {
            }
        }
    }
}
