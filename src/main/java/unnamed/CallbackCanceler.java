/*
 * Cancels a posted Runnable by removing it from the owner's Handler, so it does not run if it is
 * still queued.
 */
package unnamed;

public final class CallbackCanceler implements Cancelable {
    public final HandlerOwner owner;
    public final Runnable task;

    public CallbackCanceler(HandlerOwner owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void cancel() {
        this.owner.handler.removeCallbacks(task);
    }
}
