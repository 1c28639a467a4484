package unnamed;

import android.util.Log;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

/**
 * Reports the status of an ad request (requesting, received, failed) to the debug log.
 */
public final class AdStatusReporter {
    private AdStatusReporter() {
    }

    public static void report(AdStatus.Type type, String adUnitId, boolean isPoststitial, String adapterName) {
        Log.d("AdStatus", (isPoststitial ? "Poststitial " : "Interstitial ") + adUnitId + ": " + type + " (" + adapterName + ")");
    }
}
