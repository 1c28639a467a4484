package zenvetec.mirror;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrolio.foundation.advertising.lanvitec.LanviTecAdProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.Set;

import unnamed.AdSdkRegistry;
import unnamed.DebugCategory;
import unnamed.DebugMenu;
import unnamed.DeviceRules;
import unnamed.InterstitialAdsManager;
import unnamed.ServiceLocator;
import unnamed.StartupTimer;

/**
 * On a device each start of the app is a new process. Robolectric creates a new Application for
 * every test in one JVM, where what a process holds once is still there from the last test: the
 * service locator (a second one fails with "Already initialized"), the lists and the debug section
 * ("Promo") the start fills, the start time and whether it was reported, the ad SDKs marked
 * initialized, the interstitials of an earlier main screen, the process lifecycle with the last
 * Applications' observers on it (a session would be counted once per earlier test), and
 * androidx.startup's record of the initializers it ran (with WorkManager, which one of them
 * creates), so that the provider runs them again on the new Application. Before each Application
 * is created these are set back to how a new process has them (registered through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ServiceLocator.instance = null;
        ReflectionHelpers.<Set<?>>getStaticField(LanviTecAdProvider.class, "excludedApps").clear();
        DeviceRules.customRules.clear();
        DebugMenu.categories.remove(new DebugCategory("Promo", null, false));
        StartupTimer.startTime = 0;
        StartupTimer.reported = false;
        AdSdkRegistry.initialized = false;
        AdSdkRegistry.pendingInitializers.clear();
        InterstitialAdsManager.instance = InterstitialAdsManager.EMPTY;
        // The remote config defaults an earlier splash screen set.
        ReflectionHelpers.<Map<?, ?>>getField(FirebaseRemoteConfig.getInstance(), "defaults").clear();
        LifecycleOwner process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "registry", new LifecycleRegistry(process));
        ReflectionHelpers.setField(process, "startedCounter", 0);
        ReflectionHelpers.setField(process, "resumedCounter", 0);
        ReflectionHelpers.setField(process, "pauseSent", true);
        ReflectionHelpers.setField(process, "stopSent", true);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }
}
