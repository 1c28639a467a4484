package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.advertising.IExecutionContext;

/**
 * The execution context that all interstitial ad units of one BaseInterstitialAds share: their
 * loads, timeouts and retries run on the main thread.
 */
public final class InterstitialSharedState implements IExecutionContext {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void invoke(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void invokeDelayed(Runnable runnable, int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void cancelAction(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
