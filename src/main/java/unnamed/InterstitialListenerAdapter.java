package unnamed;

import com.zenrolio.foundation.advertising.provider.content.ContentAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.content.IAdLoadedListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

/**
 * Connects a holder's dispatcher to the holder: it creates the ad units from the holder's
 * configuration for the holder's activity, and passes "loaded" on to the holder's listener.
 */
public final class InterstitialListenerAdapter implements ContentAdUnitFactory<InterstitialAdUnit>, IAdLoadedListener {
    public final InterstitialDispatcherHolder holder;

    public InterstitialListenerAdapter(InterstitialDispatcherHolder holder) {
        this.holder = holder;
    }

    @Override
    public InterstitialAdUnit create() {
        return holder.settings.createAdUnit(holder.activity, holder.executionContext);
    }

    @Override
    public InterstitialAdUnit createStatic() {
        return null;
    }

    @Override
    public void onAdLoaded() {
        if (holder.listener != null) {
            holder.listener.onAdLoaded();
            holder.listener.onAdReady(true);
        }
    }
}
