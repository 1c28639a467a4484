/*
 * Banner form of BaseAdmobEvent. Each cached request becomes a BannerCacheEntry appended to the
 * shared list a of AdRequestCache.a(context). findCachedAdRequest scans that list for an entry
 * with the same label and key, and prunes stale entries on the way. Building the actual banner is
 * left to createBannerAdRequest, which gets the helper's mediated AdSize, and the empty result is
 * NoBannerAdRequest.a.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import D2.BannerBidCoordinator;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.google.android.gms.ads.AdSize;

import java.util.Iterator;

import n3.Clock;

import org.json.JSONException;
import org.json.JSONObject;

import q3.Logger;

import z2.AdRequestCache;
import z2.BannerAdRequest;
import z2.BannerAdRequestListener;
import z2.BannerCacheEntry;
import z2.CachedBannerAdRequest;
import z2.NoBannerAdRequest;

public abstract class BaseAdmobEventBanner extends BaseAdmobEvent<BannerAdRequest, CachedBannerAdRequest, BannerAdRequestListener, IBannerAdUnitListener, BannerBidCoordinator> {
    public BaseAdmobEventBanner(Logger logger) {
        super(logger);
    }

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public CachedBannerAdRequest cacheAdRequest(Context context, String label, String requestKey, BannerAdRequest bannerAdRequest) {
        BannerCacheEntry entry = new BannerCacheEntry(context, label, requestKey, bannerAdRequest);
        AdRequestCache.a(context).a.add(entry);
        return entry;
    }

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public BannerAdRequest createAdRequestFormat(IMediatedAdHelper iMediatedAdHelper, Context context, JSONObject jSONObject) throws JSONException {
        return createBannerAdRequest(context, iMediatedAdHelper.getMediatedAdSize(), jSONObject);
    }

    public abstract BannerAdRequest createBannerAdRequest(Context context, AdSize adSize, JSONObject jSONObject) throws JSONException;

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public CachedBannerAdRequest findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds) {
        // Reads AdRequestCache.d directly instead of calling AdRequestCache.a, and returns null
        // when d has nothing for this context.
        AdRequestCache cache = (AdRequestCache) AdRequestCache.d.get(context);
        if (cache != null) {
            Iterator iterator = cache.a.iterator();
            while (iterator.hasNext()) {
                BannerCacheEntry entry = (BannerCacheEntry) iterator.next();
                // Entries whose k is set are dropped whatever their label.
                if (entry.k) {
                    iterator.remove();
                    continue;
                }
                String entryLabel = entry.c;
                // A match needs c to equal the label and b to equal the request key.
                if (entryLabel.equals(label) && entry.b.equals(requestKey)) {
                    boolean isCompleted = entry.i;
                    Logger logger = AdRequestCache.c;
                    // A matching entry whose i is set is released with a() and removed, and the
                    // scan goes on to later entries.
                    if (isCompleted) {
                        logger.g(entryLabel, "Removing completed request from cache for '%s'");
                        entry.a();
                        iterator.remove();
                        continue;
                    }
                    // Age is Clock.a() minus e, divided by 1000 and truncated. With
                    // hardTimeoutSeconds 45, a difference of 50500 gives 50 and the entry is
                    // removed if h is null, while 45999 gives 45, which is not greater, so it is
                    // kept. An entry with h set is kept at any age.
                    if ((int) ((Clock.a() - entry.e) / 1000L) > hardTimeoutSeconds && entry.h == null) {
                        logger.g(entryLabel, "Removing timed out request from cache for '%s'");
                        entry.a();
                        iterator.remove();
                        continue;
                    }
                    logger.g(entryLabel, "Returning cached request for '%s'");
                    // The scan stops at the first surviving match, so stale entries after it stay
                    // in the list until a later lookup.
                    return entry;
                }
            }
        }
        return null;
    }

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public BannerBidCoordinator getBidCoordinator() {
        return super.getBidCoordinator();
    }

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public BannerAdRequest noAdAvailable() {
        return NoBannerAdRequest.a;
    }
}
