package unnamed

/**
 * Lazily yields the child jobs attached to this job: either the single child handle
 * it holds or every child handle found in its node list.
 */
public fun ParentJob.childJobs(): Sequence<AttachedJob> = sequence {
    val state = currentState()
    if (state is ChildHandleEntry) {
        yield(state.childJob)
    } else if (state is IncompleteState) {
        // With no node list there are no children, so the sequence ends empty.
        val list = state.nodeList() ?: return@sequence
        var node = list.getNext() as LinkedNode
        // The list is circular and acts as its own sentinel, so the walk stops on returning to it.
        while (node != list) {
            if (node is ChildHandleEntry) {
                yield(node.childJob)
            }
            node = node.getNextNode()
        }
    }
}
