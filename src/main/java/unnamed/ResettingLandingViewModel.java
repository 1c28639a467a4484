package unnamed;

import zenvetec.mirror.MirrorBaseApplication;

/**
 * The light as the main screen switches it: landing starts and finishes the light through the
 * app's one light control, and preferencesRepository holds the app's settings.
 */
public final class ResettingLandingViewModel {
    public static final Landing landing = new Landing();
    public static final AppComponent preferencesRepository = MirrorBaseApplication.Companion.getComponent();

    private ResettingLandingViewModel() {
    }

    public static final class Landing {
        public final void startLanding() {
            FlashlightToggle.instance.turnOn();
        }

        public final void finishLanding() {
            FlashlightToggle.instance.turnOff();
        }
    }
}
