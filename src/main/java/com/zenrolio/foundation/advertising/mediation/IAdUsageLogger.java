/*
 * Defines the logging hooks that mediation calls across an ad's life: start and end of ad
 * initialization, request, load, display, expansion, failure, missed cycles and provider status
 * changes.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

/**
* Any logging services are handled by classes derived from this interface (i.e. analytics).
**/
public interface IAdUsageLogger
{
    void logAdDisplayed(IAdUnitLogic adUnitLogic);

    void logAdExpanded(IAdUnitLogic adUnitLogic, String provider);

    void logAdFailed(IAdUnitLogic adUnitLogic, String errorMessage);

    void logAdLoaded(IAdUnitLogic adUnitLogic, String errorMessage);

    void logAdMissedCycle();

    void logAdRequested(IAdUnitLogic adUnitLogic);

    void logEndInitializeAds();

    /**
     * Reports an internal error with its message and Throwable, not tied to any ad unit.
     */
    void logInternalError(String message, Throwable t);

    void logStartInitializeAds();

    void logUpdateMediatedProviderStatus(String adUnitId, String provider, AdStatus status);

    void pause();
}
