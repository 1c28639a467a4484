/*
 * Adapts a MoPub custom-event banner to a mediated-ad helper. When loadBanner receives a listener,
 * it checks for the helper factory in the local extras, numeric size extras and an ad unit id,
 * reporting ADAPTER_CONFIGURATION_ERROR to MoPub if any is missing. It then builds a d_2 callback
 * through which requests are created, cached, looked up and attached. Once a request is attached,
 * its events reach MoPub through BannerAdListenerWrapper. Subclasses choose the extras keys, the
 * ad type and how a request is built. The fields set in loadBanner are shared with that callback
 * and with onInvalidate.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import c.b.c.f.g.f_2;
import c.b.c.h.q;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.c.b_2;
import com.zenrolio.foundation.android.i.c.c_2;
import com.zenrolio.foundation.android.i.c.e.a;
import com.zenrolio.foundation.android.i.c.e.e_2;
import com.zenrolio.foundation.android.i.c.e.i_2;
import com.zenrolio.foundation.android.i.c.e.j_2;
import com.zenrolio.foundation.android.i.c.e.p.d_2;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/**
 * Custom event banner implementation.
 */
public abstract class MoPubMediationBaseBanner extends CustomEventBanner {

    /**
     * Key in MoPub local extras under which loadBanner expects the helper factory; the
     * interstitial base reads the same key.
     */
    public static final String AD_HELPER_FACTORY_KEY = "ad_helper";

    /**
     * Server-extras key for an optional label; an absent or empty value makes getLabel fall back
     * to getDefaultLabel.
     */
    static final String LABEL_KEY = "label";

    /**
     * Set only by the callback's attachAdRequest and cleared by onInvalidate; null means no
     * request is attached.
     */
    private i_2 currentAdRequest;
    /**
     * Taken from the helper during loadBanner; while it is null, setCurrentStatus logs the status
     * instead of forwarding it.
     */
    private IAdProviderStatusListener adProviderStatus;
    private b_2<com.zenrolio.foundation.android.i.d.h.b_2> mediatedAdHelper;
    private IUserTargetingInformation userTargetingInformation;
    private CustomEventBannerListener bannerListener;
    private String label;
    private Map<String, String> serverExtras;

    private final f_2 log;


    protected MoPubMediationBaseBanner(f_2 log) {
        this.log = log;
    }
    
    /**
     * Tests the size by attempting the parse: a missing key reaches Integer.parseInt as null and,
     * like non-numeric text, throws NumberFormatException, which yields false.
     */
    private boolean canAdSizeBeExtracted(Map<String, String> serverExtras) {
        try {
            extractAdSize(serverExtras);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
    /**
     * Example: width "320" and height "50" give new q(320, 50). Throws NumberFormatException on
     * bad input, so loadBanner checks canAdSizeBeExtracted first.
     */
    private q extractAdSize(Map<String, String> serverExtras) {
        int width = Integer.parseInt(serverExtras.get(getAdWidthKey()));
        int height = Integer.parseInt(serverExtras.get(getAdHeightKey()));
        return new q(width, height);
    }
    
    /**
     * Reads bannerListener, so it may only run after loadBanner has stored the listener.
     */
    private void reportConfigurationError(String message) {
        log.e(message);
        bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
    }

    /**
     * Returns null when the key is absent or mapped to null, and loadBanner treats both as a
     * configuration error; an empty string is returned unchanged.
     */
    protected String extractAdUnitId(Map<String, String> serverExtras) {
        return (serverExtras.containsKey(getAdUnitIdKey()) ? serverExtras.get(getAdUnitIdKey()) : null);
    }

    /**
     * Needs mediatedAdHelper, which exists only after loadBanner gets past the factory check;
     * getExecutionContext has the same requirement.
     */
    protected com.zenrolio.foundation.android.i.d.h.b_2 getBidCoordinator() {
        return mediatedAdHelper.getBidCoordinator();
    }
    
    protected abstract String getAdHeightKey();
    
    protected abstract String getAdUnitIdKey();
    
    protected abstract String getAdWidthKey();
    
    /**
     * Provider name derived from the subclass's mediated ad type; subclasses may extend it, as the
     * native banner does.
     */
    protected String getDefaultLabel() {
        return AdUnitConfiguration.getProviderName(getMediatedAdType());
    }

    protected IAdExecutionContext getExecutionContext() {
        return mediatedAdHelper.getExecutionContext();
    }

    protected abstract Class<? extends AdUnitConfiguration> getMediatedAdType();

    protected final String getLabel() {
        return label == null ? getDefaultLabel() : label;
    }
    
    protected Map<String, String> getServerExtras() {
        return serverExtras;
    }

    public IUserTargetingInformation getUserTargetingInformation() {
        return userTargetingInformation;
    }
    
    @Override
    protected void loadBanner(Context context, CustomEventBannerListener listener, Map<String, Object> localExtras,
            final Map<String, String> serverExtras) {
        // With no listener, no failure can be reported to MoPub, so the load stops after logging.
        if (listener == null) {
            log.o("listener is null!");
            return;
        }

        // Stored before the other checks because reportConfigurationError and the callback read
        // these fields.
        bannerListener = listener;
        this.serverExtras = serverExtras;

        // An empty label is turned into null so that getLabel substitutes the default; for
        // example, label "" becomes the provider name.
        label = serverExtras.get(LABEL_KEY);
        if (TextUtils.isEmpty(label)) {
            label = null;
        }

        // The cast requires the local extra to be a c_2; a value of another type throws
        // ClassCastException.
        c_2 adHelperFactory = (c_2) localExtras
                .get(AD_HELPER_FACTORY_KEY);
        if (adHelperFactory == null) {
            log.o("Did not receive expected IMediatedAdHelperFactory for " + getLabel() + "!");
            bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        // The helper is created before the size and id checks so that setCurrentStatus can reach
        // its status listener if those checks fail.
        mediatedAdHelper = adHelperFactory.create(getMediatedAdType(), getLabel());
        userTargetingInformation = mediatedAdHelper.getUserTargetingInformation();
        adProviderStatus = mediatedAdHelper.getAdProviderStatusListener();
        
        // Size is checked before the ad unit id; a failure here both records a failed status and
        // notifies MoPub.
        if (!canAdSizeBeExtracted(serverExtras)) {
            String message = "Did not receive expected width and height for " + getLabel() + "!";
            setCurrentStatus(AdStatus.failed("No ads of appropriate size available."));
            reportConfigurationError(message);
            return;
        }
        
        final String adUnitId = extractAdUnitId(serverExtras);
        if (adUnitId == null) {
            reportConfigurationError("Did not receive expected adUnitId for " + getLabel());
            return;
        }

        d_2 adHelperCallback = new d_2() {

            @Override
            public void attachAdRequest(com.zenrolio.foundation.android.i.c.e.p.c_2 adRequest) {
                attachAdRequest((i_2) adRequest);
            }

            public void attachAdRequest(i_2 adRequest) {
                currentAdRequest = adRequest;
                // The wrapper captures the MoPub listener stored by loadBanner, and the status
                // listener goes along with it.
                currentAdRequest.a(new BannerAdListenerWrapper(bannerListener), adProviderStatus);
            }

            @Override
            public com.zenrolio.foundation.android.i.c.e.p.c_2 cacheAdRequest(
                    com.zenrolio.foundation.android.i.c.e.p.b_2 cacheableAdRequest) {
                return cacheAdRequest((e_2) cacheableAdRequest);
            }

            public i_2 cacheAdRequest(e_2 cacheableAdRequest) {
                // Caches under the raw label field, which is null when no label extra was given,
                // rather than getLabel(), keyed by the server extras; context must be an Activity.
                return a.b((Activity) context, label, getRequestKey(), cacheableAdRequest);
            }

            @Override
            public void invokeDelayed(j.d_2 action, int delay) {
                // The delay goes unchanged to the UI-thread scheduler of the helper's execution
                // context.
                getExecutionContext().scheduleOnUiThread(action, delay);
            }

            @Override
            public String getLabel() {
                return MoPubMediationBaseBanner.this.getLabel();
            }

            @Override
            public e_2 createCacheableAdRequest() {
                // Parses the size again from serverExtras; loadBanner has already returned early
                // whenever this parse would fail.
                return createAdRequest(context, extractAdSize(serverExtras), adUnitId, mediatedAdHelper.getAvailableSpaceDp());
            }

            @Override
            public i_2 findCachedAdRequest() {
                // Looks up with the same raw label and request key that cacheAdRequest uses, plus
                // the hard timeout.
                return a.c((Activity) context, label, getRequestKey(), getHardTimeoutSeconds());
            }

            @Override
            public void onNoFill() {
                // No-fill and configuration errors go straight to MoPub without touching
                // currentAdRequest.
                bannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
            
            @Override
            public void onAdapterConfigurationError() {
                bannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            }
            
            @Override
            public void setCurrentStatus(AdStatus status) {
                MoPubMediationBaseBanner.this.setCurrentStatus(status);
            }

            @Override
            public String getMinVersion() {
                return serverExtras.get("min_version");
            }
            
            private int getHardTimeoutSeconds() {
                // Example: with no "hard_timeout" extra this is 45; with "hard_timeout" set to
                // "30" it is 30.
                return getServerExtraInt("hard_timeout", 45);
            }
            
            @Override
            public i_2 findPreviousCompletedRequest() {
              return null;
            }
            
            @Override
            public void handleSoftTimeout() {
                // Drops the current request on soft timeout only when one is attached and its d()
                // check returns false.
                if (currentAdRequest != null && !currentAdRequest.d()) {
                    onInvalidate();
                }
            }
            
            @Override
            public int getSoftTimeoutSeconds() {
                // Defaults to 5 seconds when the "soft_timeout" extra is absent.
                return getServerExtraInt("soft_timeout", 5);
            }

            private String getRequestKey() {
                // The key is the map's string form, so loads with equal extras share a key as long
                // as the map lists its entries in the same order.
                return serverExtras.toString();
            }

            private int getServerExtraInt(String key, int defaultValue) {
                // A present but non-numeric value, or a key mapped to null, throws
                // NumberFormatException to the caller rather than falling back to the default.
                if (serverExtras.containsKey(key)) {
                    return Integer.parseInt(serverExtras.get(key));
                }
                return defaultValue;
            }

        };

        serverExtras.toString();
        // Hands the callback and the log to the static k entry point; loadBanner does nothing
        // after this.
        com.zenrolio.foundation.android.i.d.b_2.k(log, adHelperCallback);
    }

    @Override
    protected final void onInvalidate() {
        // Detaches and forgets the request so that later soft timeouts see nothing attached; a
        // second call does nothing.
        if (currentAdRequest != null) {
            currentAdRequest.detach();
            currentAdRequest = null;
        }
    }
    
    /**
     * Falls back to logging when no status listener is available, for example when the helper
     * supplied none.
     */
    protected void setCurrentStatus(AdStatus status) {
        if (adProviderStatus != null) {
            adProviderStatus.onStatusUpdate(status);
        } else {
            log.e(status);
        }
    }

    /**
     * Subclass hook that builds the cacheable request from the parsed size, the ad unit id and the
     * helper's available space.
     */
    protected abstract e_2 createAdRequest(Context context, q adSize, String siteId,
            q adHelperAvailableSpace);

    /**
     * Adapts ad events to MoPub {@link CustomEventBannerListener}.
     */
    private static class BannerAdListenerWrapper implements j_2 {

        private CustomEventBannerListener listener;

        public BannerAdListenerWrapper(CustomEventBannerListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdClicked() {
            listener.onBannerClicked();
        }

        @Override
        public void onAdFailure(int errorCode) {
            // Every failure becomes NETWORK_NO_FILL; the numeric error code is not forwarded.
            listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }

        @Override
        public void onReceivedAd(View view) {
            listener.onBannerLoaded(view);
        }
    }

}
