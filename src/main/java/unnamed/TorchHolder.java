package unnamed;

/**
 * Holds the torch the app has open. NoOpTorch.INSTANCE stands in while none is held, so callers
 * never see null.
 */
public final class TorchHolder {
    public static Torch torch = NoOpTorch.INSTANCE;

    public interface Torch {
        /**
         * Gives the camera behind the torch back to the system.
         */
        void release();
    }
}
