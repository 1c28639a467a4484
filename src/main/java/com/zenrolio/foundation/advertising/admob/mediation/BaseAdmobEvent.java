/*
 * Base for AdMob mediation custom events that turns an AdMob request into a request run by
 * AdRequestStarter. initializeRequest resolves a helper factory and an IMediatedAdHelper from the
 * request keywords, and refuses the request when there is no helper or the helper is paused.
 * requestAdHelper parses the server parameter as JSON and builds an AdRequestCallbacks object that
 * reads timeouts and flags from it and routes caching, lookup and empty results to the subclass
 * hooks. currentAdRequest is set when a request is attached and cleared by destroy. Callers must
 * get true from initializeRequest before calling requestAdHelper, because requestAdHelper uses the
 * helper without a null check.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import A2.Action;
import A2.AdRequestBase;
import A2.AdRequestCallbacks;
import A2.CacheableAdRequest;
import A2.CachedAdRequest;
import A2.CachedAdRequestListener;

import B2.AdRequestStarter;

import H6.DelayedAction;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdMobAdMediator;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;
import com.google.android.gms.ads.mediation.MediationAdRequest;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import p3.ExceptionHelper;

import q3.Logger;

import z2.AdRequestCache;
import z2.CompletedAdRequest;

public abstract class BaseAdmobEvent<TCacheableAdRequest extends CacheableAdRequest, TCachedAdRequest extends CachedAdRequest, TCachedAdRequestListener extends CachedAdRequestListener, TAdUnitListener extends IAdUnitListener, TBidCoordinator> {
    /**
     * Fetched from the helper only after the server JSON parses. While it is null,
     * setCurrentStatus only logs.
     */
    protected IAdProviderStatusListener adProviderStatusListener;
    /**
     * Set by the callbacks' attachAdRequest and cleared by destroy. handleSoftTimeout and the
     * interstitial show read it.
     */
    protected TCachedAdRequest currentAdRequest;
    /**
     * Assigned by initializeRequest and null when the keywords carry no helper. getBidCoordinator,
     * getExecutionContext and requestAdHelper dereference it unchecked.
     */
    private IMediatedAdHelper<TBidCoordinator> mediatedAdHelper;
    private IMediatedAdHelperFactory mediatedAdHelperFactory;
    protected final Logger log;

    public BaseAdmobEvent(Logger logger) {
        this.log = logger;
    }

    public abstract TCachedAdRequest cacheAdRequest(Context context, String label, String requestKey, TCacheableAdRequest cacheableAdRequest);

    public abstract TCacheableAdRequest createAdRequestFormat(IMediatedAdHelper iMediatedAdHelper, Context context, JSONObject jSONObject) throws JSONException;

    /**
     * Does nothing without a current request. If field i is false and a listener is attached, it
     * publishes a failed status, and it calls onAdFailure(0) only when d() is true. The listener
     * is then always detached, a() runs when i is true, and the event forgets the request.
     */
    public void destroy() {
        TCachedAdRequest currentAdRequest = this.currentAdRequest;
        if (currentAdRequest != null) {
            AdRequestBase adRequestBase = (AdRequestBase) currentAdRequest;
            if (!adRequestBase.i && adRequestBase.f != null) {
                adRequestBase.e(AdStatus.failed("Soft timeout"));
                if (adRequestBase.d()) {
                    adRequestBase.f.onAdFailure(0);
                }
            }
            // Cleared in both branches, so after destroy the request no longer holds the listener
            // from attachAdRequest.
            adRequestBase.f = null;
            if (adRequestBase.i) {
                adRequestBase.a();
            }
            this.currentAdRequest = null;
        }
    }

    public abstract TCachedAdRequest findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds);

    public TBidCoordinator getBidCoordinator() {
        return this.mediatedAdHelper.getBidCoordinator();
    }

    public IAdExecutionContext getExecutionContext() {
        return this.mediatedAdHelper.getExecutionContext();
    }

    public IMediatedAdHelperFactory getMediatedAdHelperFactory() {
        return this.mediatedAdHelperFactory;
    }

    /**
     * The factory is stored even when the helper lookup returns null. Both false outcomes are
     * logged, and the caller reports failure itself.
     */
    public boolean initializeRequest(MediationAdRequest mediationAdRequest, Class<? extends AdUnitConfiguration> cls, final String label) {
        Set<String> keywords = mediationAdRequest.getKeywords();
        this.mediatedAdHelperFactory = AdMobAdMediator.getMediatedAdHelperFactory(keywords);
        IMediatedAdHelper<TBidCoordinator> mediatedAdHelper = AdMobAdMediator.getMediatedAdHelper(keywords, cls, label);
        this.mediatedAdHelper = mediatedAdHelper;
        if (mediatedAdHelper == null) {
            this.log.j("Did not receive expected keywords for IMediatedAdHelper in admob mediated ad request for '" + label + "'!");
            return false;
        } else if (!mediatedAdHelper.isPaused()) {
            return true;
        } else {
            this.log.j("Skip ad request for " + label + " due to ad stack is paused");
            return false;
        }
    }

    public abstract TCacheableAdRequest noAdAvailable();

    /**
     * Failures before AdRequestStarter.b takes over reach adListener as onAdFailure(0): a parse
     * error of the server parameter, or any UnsupportedOperationException thrown during setup or
     * by the starter.
     */
    public void requestAdHelper(final TCachedAdRequestListener adListener, final Context context, final String label, final String serverParameter) {
        try {
            final JSONObject serverData;
            try {
                serverData = new JSONObject(serverParameter);
                // Skipped on a parse error, so adProviderStatusListener then keeps whatever value
                // an earlier request left.
                this.adProviderStatusListener = this.mediatedAdHelper.getAdProviderStatusListener();
            } catch (JSONException e) {
                this.log.d(new StringBuilder("RequestBannerHelper: Failed to parse server data for admob mediation - ").append(label).append(". (").append(serverParameter == null ? "NULL" : serverParameter).append(")... ").append(ExceptionHelper.d(e)).toString(), e);
                adListener.onAdFailure(0);
                return;
            }
            AdRequestCallbacks callbacks = new AdRequestCallbacks() {
                // The listener and status listener are set on the request before its pending
                // action h runs. Clearing h and resetting l afterwards stops the action from
                // running a second time. Registering with the helper comes last.
                @Override
                public void attachAdRequest(TCachedAdRequest adRequest) {
                    BaseAdmobEvent.this.currentAdRequest = adRequest;
                    AdRequestBase adRequestBase = (AdRequestBase) adRequest;
                    adRequestBase.f = adListener;
                    adRequestBase.g = BaseAdmobEvent.this.adProviderStatusListener;
                    Action action = adRequestBase.h;
                    if (action != null) {
                        action.Invoke();
                        adRequestBase.l = false;
                        adRequestBase.h = null;
                    }
                    BaseAdmobEvent.this.mediatedAdHelper.registerAdRequest((CompletedAdRequest) adRequest);
                }

                @Override
                public TCacheableAdRequest createCacheableAdRequest() {
                    // Single-fire ad units are loaded only once per label
                    if (serverData.optBoolean("singleFire", false)) {
                        // The label stays in the set once added, even if createAdRequestFormat
                        // then throws. For example, with label "X" the first single-fire call adds
                        // "X" and loads, and every later single-fire call for "X" publishes "No
                        // fill (single fire)." and returns noAdAvailable.
                        if (AdRequestCache.a(context).b.contains(label)) {
                            setCurrentStatus(AdStatus.failed("No fill (single fire)."));
                            return BaseAdmobEvent.this.noAdAvailable();
                        }
                        BaseAdmobEvent.this.log.f("Performing single fire ad load for " + label);
                        AdRequestCache.a(context).b.add(label);
                    }
                    try {
                        // A JSONException from the subclass is logged and turned into
                        // noAdAvailable instead of propagating to the starter.
                        return BaseAdmobEvent.this.createAdRequestFormat(BaseAdmobEvent.this.mediatedAdHelper, context, serverData);
                    } catch (JSONException e) {
                        BaseAdmobEvent.this.log.d(new StringBuilder("CreateAdRequest: Failed to parse server data for admob mediation - ").append(label).append(". (").append(serverParameter == null ? "NULL" : serverParameter).append(")... ").append(ExceptionHelper.d(e)).toString(), e);
                        return BaseAdmobEvent.this.noAdAvailable();
                    }
                }

                @Override
                public TCachedAdRequest findCachedAdRequest() {
                    // The cache key is the raw server parameter string. The hard timeout comes
                    // from "hard_timeout" and is 45 when that key is absent or not numeric.
                    return BaseAdmobEvent.this.findCachedAdRequest(context, label, getRequestKey(), getHardTimeoutSeconds());
                }

                @Override
                public TCachedAdRequest findPreviousCompletedRequest() {
                    return (TCachedAdRequest) BaseAdmobEvent.this.mediatedAdHelper.findCompletedRequest();
                }

                @Override
                public String getLabel() {
                    return label;
                }

                @Override
                public String getMinVersion() {
                    return serverData.optString("min_version");
                }

                @Override
                public int getSoftTimeoutSeconds() {
                    // optInt falls back to 5 when "soft_timeout" is missing or not a number.
                    return serverData.optInt("soft_timeout", 5);
                }

                @Override
                public void setCurrentStatus(AdStatus adStatus) {
                    BaseAdmobEvent.this.setCurrentStatus(adStatus);
                }

                @Override
                public TCachedAdRequest cacheAdRequest(TCacheableAdRequest cacheableAdRequest) {
                    return BaseAdmobEvent.this.cacheAdRequest(context, label, getRequestKey(), cacheableAdRequest);
                }

                @Override
                public void handleSoftTimeout() {
                    TCachedAdRequest currentAdRequest = BaseAdmobEvent.this.currentAdRequest;
                    if (currentAdRequest != null && !((AdRequestBase) currentAdRequest).i) {
                        BaseAdmobEvent.this.destroy();
                    }
                }

                @Override
                public void invokeDelayed(DelayedAction delayedAction, int i) {
                    BaseAdmobEvent.this.getExecutionContext().scheduleOnUiThread(delayedAction, i);
                }

                @Override
                public void onAdapterConfigurationError() {
                    // Both failure paths call the listener directly: configuration errors with
                    // code 0 and no fill with code 3.
                    BaseAdmobEvent.this.log.c("Adapter not configured properly for " + label);
                    adListener.onAdFailure(0);
                }

                @Override
                public void onNoFill() {
                    adListener.onAdFailure(3);
                }

                // Any difference in the server parameter text, even whitespace, yields a different
                // key and so a separate cache entry.
                private String getRequestKey() {
                    return serverParameter;
                }

                private int getHardTimeoutSeconds() {
                    return serverData.optInt("hard_timeout", 45);
                }
            };
            AdRequestStarter.b(this.log, callbacks);
        } catch (UnsupportedOperationException e) {
            this.log.d("Failed to create ad - " + label + ".", e);
            adListener.onAdFailure(0);
        }
    }

    /**
     * Status goes to the provider listener when one is known, or else only to the log.
     */
    public void setCurrentStatus(AdStatus adStatus) {
        IAdProviderStatusListener iAdProviderStatusListener = this.adProviderStatusListener;
        if (iAdProviderStatusListener != null) {
            iAdProviderStatusListener.onStatusUpdate(adStatus);
        } else {
            this.log.c(adStatus);
        }
    }
}
