package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One remote config fetch: the first of result, error or timeout is delivered, the others are
 * dropped. minimumFetchInterval (ms) is how old cached values may be before a fetch goes out.
 */
public final class RemoteConfigOwner {
    public final long minimumFetchInterval;
    public final ConfigDelivery onResult;
    public final ConfigDelivery onError;
    public final ConfigDelivery onTimeout;
    private final AtomicBoolean finished = new AtomicBoolean();

    public RemoteConfigOwner(long minimumFetchInterval, ConfigDelivery onResult, ConfigDelivery onError, ConfigDelivery onTimeout) {
        this.minimumFetchInterval = minimumFetchInterval;
        this.onResult = onResult;
        this.onError = onError;
        this.onTimeout = onTimeout;
    }

    public final void fetch() {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        rc.setMinimumFetchIntervalInSeconds(this.minimumFetchInterval / 1000);
        rc.fetchAndActivate()
                .addOnSuccessListener(activated -> {
                    if (this.finished.compareAndSet(false, true)) {
                        this.onResult.deliver(new RemoteConfigResult(rc));
                    }
                })
                .addOnFailureListener(error -> {
                    if (this.finished.compareAndSet(false, true)) {
                        this.onError.deliver(error);
                    }
                });
    }

    public final void timeout() {
        if (this.finished.compareAndSet(false, true)) {
            this.onTimeout.deliver(null);
        }
    }
}
