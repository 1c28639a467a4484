/*
 * Completion handler that, when invoked, cancels a linked task using the cause the task derives
 * from the parent job. A reusable task first offers that cause to its dispatched delegate. The
 * task cancels itself only if the delegate does not postpone the cancellation.
 */
package unnamed;

public final class CancelOnFailure extends CompletionNode {
    public final CancellableTask future;

    public CancelOnFailure(CancellableTask future) {
        this.future = future;
    }

    @Override
    public final boolean onCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        ParentJob job = getJob();
        CancellableTask task = this.future;
        Throwable cancellationCause = task.getCancellationCause(job);
        boolean postponed;
        if (!task.isReusable()) {
            postponed = false;
        } else {
            Continuation delegate = task.delegate;
            postponed = ((DispatchedTask) delegate).postponeCancellation(cancellationCause);
        }
        if (!postponed) {
            task.cancel(cancellationCause);
            if (!task.isReusable()) {
                task.detachChild();
            }
        }
    }
}
