package unnamed;

import android.widget.Toast;

import com.zenrolio.foundation.android.ApplicationBase;

/**
 * Debug builds: a while after loading starts, shows whether the interstitials of the manager are
 * set up.
 */
public final class InterstitialDebugRunnable implements Runnable {
    public final InterstitialAdsManager manager;

    public InterstitialDebugRunnable(InterstitialAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        String state = manager.adLoader instanceof IdleAdLoader ? "Interstitials: not loading" : "Interstitials: loading " + manager.configuration.getAdUnitId();
        Toast.makeText(ApplicationBase.getInstance(), state, Toast.LENGTH_SHORT).show();
    }
}
