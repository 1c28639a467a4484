package unnamed;

/**
 * A waiting-list node. The no-argument constructor records the calling thread as its waiter.
 */
public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    public volatile WaiterNode next;
    public volatile Thread waiter;

    public WaiterNode() {
        FutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates a node without a waiting thread
    public WaiterNode(int unused) {
    }
}
