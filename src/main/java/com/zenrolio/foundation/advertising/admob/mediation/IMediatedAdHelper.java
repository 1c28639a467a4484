/*
 * Interface the base events use to reach mediation state: the completed-request lookup and
 * registration, the status listener, the bid coordinator, the execution context, the banner ad
 * size and the paused flag.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.google.android.gms.ads.AdSize;

import z2.CompletedAdRequest;

public interface IMediatedAdHelper<TBidCoordinator> {
    CompletedAdRequest findCompletedRequest();

    IAdProviderStatusListener getAdProviderStatusListener();

    TBidCoordinator getBidCoordinator();

    IAdExecutionContext getExecutionContext();

    AdSize getMediatedAdSize();

    boolean isPaused();

    void registerAdRequest(CompletedAdRequest completedAdRequest);
}
