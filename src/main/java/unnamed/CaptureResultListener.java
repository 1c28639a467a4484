/*
 * Waits for the capture result whose timestamp matches the one given at construction. On a match
 * it completes the callback with null and returns true. Any other result returns false and leaves
 * the callback untouched.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultListener implements CaptureResultCallback {

    public final long timestamp;

    public final ResultCompleter callback;

    public CaptureResultListener(long timestamp, ResultCompleter callback) {
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        boolean shouldOverwrite = CaptureResults.matchesTimestamp(result, this.timestamp);
        if (shouldOverwrite) {
            this.callback.complete(null);
            return true;
        }
        return false;
    }
}
