/*
 * Adapts one object to three callback roles: interstitial ad readiness, span application and
 * billing setup. The constructor sets `mode`, and each role then reads `first` and `second` as the
 * objects it expects. In the ad role, `first` is the placement and `second` the ad manager. In the
 * span role, `first` is a lazily created span wrapper and `second` a span factory. In the billing
 * role, `first` is the billing manager and `second` a pending continuation.
 */
package unnamed;

import android.animation.Animator;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.animation.Animation;

import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;

public final class MixedListenerAdapter implements AdReadyListener, SpanProcessCallback, BillingSetupListener {
    
    /**
     * Picks the role set by the constructor; `toString` only formats specially when it is 4.
     */
    public final int mode;
    /**
     * Not final because `applySpan` creates the span wrapper here on first use.
     */
    public Object first;
    public final Object second;

    public MixedListenerAdapter(BaseInterstitialAds interstitialAds, InterstitialPlacement placement) {
        mode = 0;
        second = interstitialAds;
        first = placement;
    }

    @Override
    public Object getSpannable() {
        return (SpannableWrapper) first;
    }

    /**
     * Always returns true, including when the span is skipped.
     */
    @Override
    public boolean applySpan(CharSequence text, int startIndex, int endIndex, GlyphMetadata span) {
        // When bit 4 of the span flags is set, nothing is attached.
        if ((span.flags & 4) > 0) {
            return true;
        }
        // The wrapper is built once, from the first text seen, and reused for later calls; text
        // that is not already Spannable is copied into a SpannableString.
        if (((SpannableWrapper) this.first) == null) {
            this.first = new SpannableWrapper((Spannable) (text instanceof Spannable ? (Spannable) text : new SpannableString(text)));
        }
        ((GlyphSpanFactory) this.second).getClass();
        ((SpannableWrapper) this.first).setSpan(new GlyphSpan(span), startIndex, endIndex, 33);
        return true;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdReady(boolean ready) {
        InterstitialPlacement placement = (InterstitialPlacement) first;
        BaseInterstitialAds interstitialAds = (BaseInterstitialAds) second;
        if (ready) {
            // The remaining cap is in seconds, so 3 becomes a 3000 ms delay; when the ad is not
            // ready or the cap is 0, nothing is posted.
            long delaySeconds = interstitialAds.getFrequencyCapRemaining(placement);
            if (delaySeconds > 0L) {
                StartupRunnable runnable = new StartupRunnable(this, placement);
                interstitialAds.handler.postDelayed(runnable, delaySeconds * 1000L);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        InAppBillingManager.logDebugMessage("Disconnected from service");
    }

    @Override
    public void onBillingSetupFinished(PurchaseResult purchaseResult) {
        PendingContinuation continuation = (PendingContinuation) second;
        InAppBillingManager iabManager = ((InAppBillingManager) first);
        int responseCode = purchaseResult.responseCode;
        // Any nonzero response code counts as failure and is both reported to the listener and
        // logged.
        if (responseCode != 0) {
            PurchaseClientListener listener = iabManager.inAppPurchaseClientListener;
            // An unset listener goes to the helper and then a throw, which skips the continuation
            // resume below.
            if (listener == null) {
                ConfigReader.throwUninitializedProperty("inAppPurchaseClientListener");
                throw null;
            }
            listener.reportFailure("Failed to connect", 1, false);
            InAppBillingManager.logErrorMessage("onBillingSetupFinished() got unknown resultCode: " + purchaseResult.responseCode);
        }
        // Resumes only a continuation that is still incomplete, passing true only for response
        // code 0.
        if (continuation.getState() instanceof IncompleteState) {
            RuntimeUtils.resumeWithResult(continuation, purchaseResult.responseCode == 0);
        }
    }

    public MixedListenerAdapter(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public MixedListenerAdapter(Animation renderingState) {
        first = renderingState;
        second = null;
        mode = 2;
    }

    public MixedListenerAdapter(Animator renderingState) {
        first = null;
        second = renderingState;
        mode = 2;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 4:
                String text = "[ ";
                if (first != null) {
                    // Prints exactly nine weights: with weights 1 through 9 this gives "[ 1 2 3 4
                    // 5 6 7 8 9 ] " and then the object's own text.
                    for (int index = 0; index < 9; index++) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(text);
                        builder.append(((WeightedVariable) first).weights[index]);
                        builder.append(" ");
                        text = builder.toString();
                    }
                }
                StringBuilder result = new StringBuilder();
                result.append(text);
                result.append("] ");
                result.append((WeightedVariable) first);
                return result.toString();
            default:
                return super.toString();
        }
    }



    public MixedListenerAdapter(WeightRow ctx) {
        mode = 4;
        second = ctx;
    }
}
