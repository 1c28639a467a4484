/*
 * Wraps one IAdUnit with the request bookkeeping a mediator polls. pendingAd means an ad arrived
 * and has not been shown yet, and pendingRequest means a request is in flight. The listener added
 * in the constructor clears pendingRequest on every result and sets pendingAd only on success.
 * showAd consumes pendingAd, and hasPendingRequest expires stale requests lazily. The remaining
 * methods forward to the ad unit or return values given to the constructor.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;

import q3.a_2;
import q3.d_2;
import q3.f_2;
import q3.g_2;

import u.s_2;

public class AdUnitLogic implements IAdUnitLogic {
    private static final d_2 log = f_2.a("AdUnitLogic", g_2.Info);
    /**
     * Requests older than this are aborted, but only when hasPendingRequest is next called; no
     * timer checks them.
     */
    private static final long REQUEST_TIMEOUT_MILLIS = 45000L;

    private final IAdUnit adUnit;
    private final String id;
    private final float showRate;
    private final int softTimeoutSeconds;
    private final String settingsName;

    private boolean pendingAd;
    private boolean pendingRequest;
    private long requestTimeMillis;

    public AdUnitLogic(IAdUnit adUnit, String id, float showRate, int softTimeoutSeconds, String settingsName) {
        this.adUnit = adUnit;
        this.id = id;
        this.showRate = showRate;
        this.softTimeoutSeconds = softTimeoutSeconds;
        this.settingsName = settingsName;

        // Registered before any request can be made, so every result from the ad unit updates the
        // two flags.
        addListener(new SimpleBannerAdUnitListener() {
            @Override
            public void onReceivedAd() {
                pendingAd = true;
                pendingRequest = false;
            }

            @Override
            public void onAdFailure(String errorMessage) {
                pendingAd = false;
                pendingRequest = false;
            }
        });
    }

    @Override
    public void addListener(IBannerAdUnitListener listener) {
        adUnit.addListener(listener);
    }

    @Override
    public void destroyAd() {
        try {
            // The flags are cleared first so they stay false even if abort or destroy throws; such
            // an exception is only logged.
            pendingAd = pendingRequest = false;
            adUnit.abortAdRequest();
            adUnit.destroy();
        } catch (Exception e) {
            String message = s_2.c("destroyAd: Failed destroying ad for ", id);
            a_2 logger = log.a;
            if (logger.d) {
                logger.b("WARN", message, e);
            }
        }
    }

    @Override
    public String getAdUnitId() {
        return id;
    }

    @Override
    public int getDisplayTimeSeconds() {
        return adUnit.getDisplayTimeSeconds();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return adUnit.getMediatedAdType();
    }

    @Override
    public String getSettingsName() {
        return settingsName;
    }

    @Override
    public float getShowRate() {
        return showRate;
    }

    @Override
    public int getSoftTimeoutSeconds() {
        return softTimeoutSeconds;
    }

    @Override
    public int getTimeSinceLastHeartbeatMilliseconds() {
        return adUnit.getTimeSinceLastHeartbeatMilliseconds();
    }

    @Override
    public boolean hasPendingAd() {
        return pendingAd;
    }

    @Override
    public boolean hasPendingRequest() {
        // The comparison is strict: a request made at 0 ms is still pending at 45000 ms and
        // expires on a call at 45001 ms.
        if (pendingRequest && n3.a_2.a() - requestTimeMillis > REQUEST_TIMEOUT_MILLIS) {
            pendingRequest = false;
            log.j("Aborting request for ad unit '" + id + "'");
            // The flag is already false, so a failing abort is only logged and the request still
            // counts as finished.
            try {
                adUnit.abortAdRequest();
            } catch (RuntimeException error) {
                log.d("Error aborting request for ad unit '" + id + "'", error);
            }
        }
        return pendingRequest;
    }

    @Override
    public void hideAd(boolean animated) {
        // Hiding a unit that is already hidden does nothing, so hideAd is not forwarded.
        if (adUnit.isVisible()) {
            log.b(id, "[ -- Hiding %s -- ]");
            adUnit.hideAd(animated);
        }
    }

    @Override
    public void pause() {
        adUnit.pause();
    }

    @Override
    public void requestAd() {
        try {
            // Set before calling requestAd, so a result reported during that call clears the flag
            // rather than being overwritten afterwards.
            pendingRequest = true;
            requestTimeMillis = n3.a_2.a();
            adUnit.requestAd();
        } catch (Exception e) {
            log.d("requestAd: Failed requesting ad for " + id, e);
            // A request that throws is turned into a failure on the ad unit instead of escaping to
            // the caller.
            adUnit.simulateAdFailure("requestAd failed immediately - " + e);
        }
    }

    @Override
    public void resume() {
        adUnit.resume();
    }

    @Override
    public void showAd() {
        // Showing consumes the received ad. The log line is written only when the unit goes from
        // hidden to visible, but showAd is forwarded every time.
        pendingAd = false;
        if (!adUnit.isVisible()) {
            log.b(id, "[ -- Showing %s -- ]");
        }
        adUnit.showAd();
    }

    @Override
    public boolean showDuringStartup() {
        return adUnit.showDuringStartup();
    }
}
