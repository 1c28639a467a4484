/*
 * Startable task with a running check and a start callback slot.
 */
package unnamed;

public abstract class ManagedTask {
    public StartCallback callback;

    public abstract void start();

    public abstract boolean isRunning();
}
