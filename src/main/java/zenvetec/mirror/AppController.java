package zenvetec.mirror;

import unnamed.NoOpTorch;
import unnamed.TorchHolder;

/**
 * What the app does when its main screen goes away: the torch the app holds is given back, as the
 * main screen does when it pauses.
 */
public final class AppController {
    private static final AppController instance = new AppController();

    public static AppController getInstance() {
        return instance;
    }

    public void onMainActivityDestroyed(boolean releaseTorch) {
        if (releaseTorch && !(TorchHolder.torch instanceof NoOpTorch)) {
            TorchHolder.torch.release();
            TorchHolder.torch = NoOpTorch.INSTANCE;
        }
    }
}
