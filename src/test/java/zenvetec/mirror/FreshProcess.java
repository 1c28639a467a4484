package zenvetec.mirror;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrolio.foundation.advertising.lanvitec.LanviTecAdProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

import unnamed.DeviceRules;
import unnamed.ServiceLocator;

/**
 * On a device each start of the app is a new process. Robolectric creates a new Application for
 * every test in one JVM, where what a process holds once is still there from the last test: the
 * service locator (a second one fails with "Already initialized"), the lists the start fills, and
 * the process lifecycle with the last Applications' observers on it (a session would be counted
 * once per earlier test). Before each Application is created these are set back to how a new
 * process has them (registered through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ServiceLocator.instance = null;
        ReflectionHelpers.<Set<?>>getStaticField(LanviTecAdProvider.class, "excludedApps").clear();
        DeviceRules.customRules.clear();
        LifecycleOwner process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "registry", new LifecycleRegistry(process));
        ReflectionHelpers.setField(process, "startedCounter", 0);
        ReflectionHelpers.setField(process, "resumedCounter", 0);
        ReflectionHelpers.setField(process, "pauseSent", true);
        ReflectionHelpers.setField(process, "stopSent", true);
    }
}
