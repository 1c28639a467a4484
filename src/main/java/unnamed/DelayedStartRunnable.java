package unnamed;

/**
 * Posted on the settings' handler after the poll interval: ends the fetch with a timeout unless
 * an outcome came first (which removes this task).
 */
public final class DelayedStartRunnable implements Runnable {
    public final ServiceConfig settings;
    public final RemoteConfigOwner owner;

    public DelayedStartRunnable(ServiceConfig settings, RemoteConfigOwner owner) {
        this.settings = settings;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.timeout();
    }
}
