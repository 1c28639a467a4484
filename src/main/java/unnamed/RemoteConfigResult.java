package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * A finished remote config fetch; rc reads the activated values.
 */
public final class RemoteConfigResult {
    public final FirebaseRemoteConfig rc;

    public RemoteConfigResult(FirebaseRemoteConfig rc) {
        this.rc = rc;
    }
}
