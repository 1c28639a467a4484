package unnamed;

// Always active, and returns itself from asSelf().
public final class SelfReturningActiveState extends LinkedListHead implements IncompleteState {
    @Override
    public final boolean isActive() {
        // Constant. This state never reports itself inactive.
        return true;
    }

    @Override
    public final SelfReturningActiveState asSelf() {
        return this;
    }
}
