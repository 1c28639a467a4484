/*
 * Adapts a MoPub custom-event interstitial to a mediated-ad helper in the same way as the banner
 * base, and reuses its label and factory keys. loadInterstitial stores the listener and extras,
 * creates the helper through the factory from local extras, and requires an ad unit id. It then
 * builds a d_2 callback that creates requests, wraps them in the c_2 request type and attaches
 * them. There is no size check, and lookups always miss, so every load builds a new request.
 * showInterstitial and onInvalidate act on whichever request the callback last attached.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import c.b.c.f.g.f_2;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.c.b_2;
import com.zenrolio.foundation.android.i.c.c_2;
import com.zenrolio.foundation.android.i.c.e.g_2;
import com.zenrolio.foundation.android.i.c.e.k_2;
import com.zenrolio.foundation.android.i.c.e.l;
import com.zenrolio.foundation.android.i.c.e.p.d_2;
import com.zenrolio.foundation.android.i.d.h.h_2;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/**
 * MoPub interstitial mediation wrapper.
 */
public abstract class MoPubMediationBaseInterstitial extends CustomEventInterstitial {

    /**
     * Set by the callback's attachAdRequest and read by showInterstitial; null until a request is
     * attached and again after onInvalidate.
     */
    private k_2 currentAdRequest;
    /**
     * Null until the helper is created; while null, setCurrentStatus logs instead of forwarding.
     */
    private IAdProviderStatusListener adProviderStatusListener;
    private b_2<h_2> mediatedAdHelper;
    private IUserTargetingInformation userTargetingInformation;
    private CustomEventInterstitialListener interstitialListener;
    private String label;
    private Map<String, String> serverExtras;

    private final f_2 log;

    private static boolean debugOverrideSkipProvider;

    protected MoPubMediationBaseInterstitial(f_2 log) {
        this.log = log;
    }
    
    protected abstract String getAdUnitIdKey();
    
    /**
     * Returns null for an absent key or a null value, which loadInterstitial rejects; an empty
     * string passes through.
     */
    protected String extractAdUnitId(Map<String, String> serverExtras) {
        return (serverExtras.containsKey(getAdUnitIdKey()) ? serverExtras.get(getAdUnitIdKey()) : null);
    }

    /**
     * Reads interstitialListener, so it is only valid once loadInterstitial has stored it.
     */
    private void reportConfigurationError(String message) {
        log.e(message);
        interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
    }

    public static void setDebugOverrideSkipProvider(boolean overrideSkipProvider) {
        debugOverrideSkipProvider = overrideSkipProvider;
    }

    /**
     * Provider name derived from the subclass's ad type; getLabel uses it when no label extra was
     * given.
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

    /**
     * Valid only after loadInterstitial has created mediatedAdHelper, like getExecutionContext.
     */
    protected h_2 getBidCoordinator() {
        return mediatedAdHelper.getBidCoordinator();
    }

    @Override
    protected void loadInterstitial(Context context, final CustomEventInterstitialListener listener,
            Map<String, Object> localExtras, final Map<String, String> serverExtras) {
        // A missing listener leaves no way to report to MoPub, so the load ends after logging.
        if (listener == null) {
            log.o("listener is null!");
            return;
        }

        interstitialListener = listener;
        this.serverExtras = serverExtras;

        // Reads the same "label" key as the banner base; an empty value is turned into null so
        // that getLabel returns the default.
        label = serverExtras.get(MoPubMediationBaseBanner.LABEL_KEY);
        if (TextUtils.isEmpty(label)) {
            label = null;
        }

        // The local extra must be a c_2, otherwise the cast throws ClassCastException; a null
        // value is reported as a configuration error.
        c_2 adHelperFactory = (c_2) localExtras
                .get(MoPubMediationBaseBanner.AD_HELPER_FACTORY_KEY);
        if (adHelperFactory == null) {
            log.o("Did not receive expected IMediatedAdHelperFactory for " + getLabel() + "!");
            interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        // Created before the ad unit id check so that status updates during the rest of the load
        // reach the helper's listener.
        mediatedAdHelper = adHelperFactory.create(getMediatedAdType(), getLabel());
        userTargetingInformation = mediatedAdHelper.getUserTargetingInformation();
        adProviderStatusListener = mediatedAdHelper.getAdProviderStatusListener();
        
        final String adUnitId = extractAdUnitId(serverExtras);
        if (adUnitId == null) {
            reportConfigurationError("Did not receive expected adUnitId for " + getLabel());
            return;
        }
        
        d_2 adHelperCallback = new d_2() {

            @Override
            public void attachAdRequest(com.zenrolio.foundation.android.i.c.e.p.c_2 adRequest) {
                // Casts the generic request to k_2; another type throws ClassCastException.
                attachAdRequest((k_2) adRequest);
            }

            public void attachAdRequest(k_2 adRequest) {
                currentAdRequest = adRequest;
                // The new request gets a wrapper around the stored MoPub listener plus the status
                // listener, so its load, show and dismiss events reach MoPub.
                currentAdRequest.a(new InterstitialAdListenerWrapper(
                        interstitialListener), adProviderStatusListener);
            }

            @Override
            public com.zenrolio.foundation.android.i.c.e.p.c_2 cacheAdRequest(
                    com.zenrolio.foundation.android.i.c.e.p.b_2 cacheableAdRequest) {
                // Casts to g_2 before wrapping; another cacheable type throws ClassCastException.
                return cacheAdRequest((g_2) cacheableAdRequest);
            }

            public k_2 cacheAdRequest(g_2 cacheableAdRequest) {
                // Wraps the cacheable request directly, using the raw label field (null when no
                // label extra was given) and the extras string as key; context must be an
                // Activity.
                return new com.zenrolio.foundation.android.i.c.e.c_2((Activity) context, label,
                        getRequestKey(), cacheableAdRequest);
            }

            @Override
            public void invokeDelayed(j.d_2 action, int delay) {
                getExecutionContext().scheduleOnUiThread(action, delay);
            }

            @Override
            public k_2 findCachedAdRequest() {
                // Always reports no cached request, so no earlier interstitial is reused.
                return (null);
            }

            @Override
            public g_2 createCacheableAdRequest() {
                // Unlike the banner, no size is involved: only the context and ad unit id reach
                // the subclass hook.
                return createAdRequest(context, adUnitId);
            }

            @Override
            public String getLabel() {
                return MoPubMediationBaseInterstitial.this.getLabel();
            }

            @Override
            public void onNoFill() {
                // Failures reported here go to MoPub directly and leave currentAdRequest as it is.
                interstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
            
            @Override
            public void onAdapterConfigurationError() {
                interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            }
            
            @Override
            public void setCurrentStatus(AdStatus status) {
                MoPubMediationBaseInterstitial.this.setCurrentStatus(status);
            }

            @Override
            public String getMinVersion() {
                return serverExtras.get("min_version");
            }
            
            private int getHardTimeoutSeconds() {
                // Example: an absent "hard_timeout" gives 45, and "20" gives 20.
                return getServerExtraInt("hard_timeout", 45);
            }
            
            @Override
            public k_2 findPreviousCompletedRequest() {
              return (k_2) null;
            }
            
            @Override
            public void handleSoftTimeout() {
                // Invalidates on soft timeout only if a request is attached and its d() check
                // returns false.
                if (currentAdRequest != null && !currentAdRequest.d()) {
                    onInvalidate();
                }
            }
            
            @Override
            public int getSoftTimeoutSeconds() {
                // Defaults to 5 seconds when "soft_timeout" is absent.
                return getServerExtraInt("soft_timeout", 5);
            }

            private String getRequestKey() {
                // Equal extras produce the same key only if the map prints its entries in the same
                // order.
                return serverExtras.toString();
            }

            private int getServerExtraInt(String key, int defaultValue) {
                // A non-numeric or null value for a present key throws NumberFormatException
                // instead of using the default.
                if (serverExtras.containsKey(key)) {
                    return Integer.parseInt(serverExtras.get(key));
                }
                return defaultValue;
            }
            
        };

        serverExtras.toString();
        // Hands the callback and the log to the static k entry point; loadInterstitial does
        // nothing after this.
        com.zenrolio.foundation.android.i.d.b_2.k(log, adHelperCallback);
    }

    @Override
    protected final void onInvalidate() {
        // After detaching, the field is cleared, so a later showInterstitial only logs.
        if (currentAdRequest != null) {
            currentAdRequest.detach();
            currentAdRequest = null;
        }
    }
    
    /**
     * Without a status listener, the status is written to the log instead.
     */
    protected void setCurrentStatus(AdStatus status) {
        if (adProviderStatusListener != null) {
            adProviderStatusListener.onStatusUpdate(status);
        } else {
            log.e(status);
        }
    }

    @Override
    protected void showInterstitial() {
        // Requires a request to have been attached through the callback; otherwise the show
        // request is only logged.
        if (currentAdRequest != null) {
            currentAdRequest.show();
        } else {
            log.o("Received request to show interstitial ad with no current ad request!");
        }
    }
    
    /**
     * Subclass hook that builds the cacheable request from the context and ad unit id.
     */
    protected abstract g_2 createAdRequest(Context context, String siteId);
    
    /**
     * Adapts ad events to MoPub {@link CustomEventInterstitialListener}.
     */
    private static class InterstitialAdListenerWrapper implements l {
        
        private CustomEventInterstitialListener listener;
        
        public InterstitialAdListenerWrapper(CustomEventInterstitialListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdDismissed() {
            listener.onInterstitialDismissed();
        }

        @Override
        public void onAdFailure(int errorCode) {
            // Any error code is reported to MoPub as NETWORK_NO_FILL.
            listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }

        @Override
        public void onAdShown() {
            listener.onInterstitialShown();
        }

        @Override
        public void onReceivedAd() {
            listener.onInterstitialLoaded();
        }
    }
    
}
