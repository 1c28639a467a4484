package unnamed;

/**
 * Runs an action posted to the UI thread; kind 0 runs it as it is.
 */
public final class UiThreadCallback implements Runnable {
    public final Runnable action;
    public final int kind;

    public UiThreadCallback(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.action.run();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
