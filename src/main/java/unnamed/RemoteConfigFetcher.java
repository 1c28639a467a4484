/*
 * Serves as two task continuations over one Firebase Remote Config instance. One starts
 * fetch-and-activate once a prior task completes; the other passes a Void result to a static
 * method of the config class.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFetcher implements SuccessContinuation, Continuation {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetcher(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Object then(Task task) {
        AppLogger logger = RemoteConfigManager.logger;
        // A null task throws here; the prior task's result is not read.
        task.getClass();
        return remoteConfig.fetchAndActivate();
    }

    @Override
    public Task then(Object value) {
        return FirebaseRemoteConfig.e(remoteConfig, (Void) value);
    }
}
