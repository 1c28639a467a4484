package unnamed;

/**
 * Background task of a remote config fetch. Kind 7: runs the fetch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final ServiceConfig settings;
    public final RemoteConfigOwner owner;

    public TaskRunnable(int kind, ServiceConfig settings, RemoteConfigOwner owner) {
        this.kind = kind;
        this.settings = settings;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.kind == 7) {
            this.owner.fetch();
        }
    }
}
