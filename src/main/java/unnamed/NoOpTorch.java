package unnamed;

/**
 * The torch held while no camera is open; releasing it does nothing.
 */
public final class NoOpTorch implements TorchHolder.Torch {
    public static final NoOpTorch INSTANCE = new NoOpTorch();

    private NoOpTorch() {
    }

    @Override
    public final void release() {
    }
}
