package unnamed;

import android.app.Application;

import com.zenrolio.foundation.advertising.admob.AdMobInitializationTask;

import java.util.Set;

/**
 * Start-up of the ad networks: the application names the providers it uses, and their SDK
 * initializations are queued in AdSdkRegistry, to run before the first ad load.
 */
public final class AdNetworks {
    public static final Settings settings = new Settings();

    private AdNetworks() {
    }

    /**
     * Sound of video ads: muted by default, at full volume when unmuted.
     */
    public static final class Settings {
        public boolean appMuted = true;
        public float appVolume = 1.0f;
    }

    public static final class Initializer {
        private Initializer() {
        }

        public static void initialize(Settings settings, Application application, Set<AdProvider> providers) {
            for (AdProvider provider : providers) {
                switch (provider) {
                    case ADMOB_APPLOVIN:
                        AdSdkRegistry.registerInitializer(true, new AdMobInitializationTask(application, settings.appMuted, settings.appVolume));
                        break;
                }
            }
        }
    }
}
