/*
 * Declares the callbacks through which mediation reports each ad type's progress: the start of
 * preparation, per-unit provider and search status, sequencer status, failures with a reason, and
 * which provider's ad is currently shown.
 */
package com.zenrolio.foundation.advertising.mediation;

/**
* Receives diagnostic status updates from ad mediation
*/
public interface IAdDiagnostics
{
    public enum AdType
    {
        INTERSTITIAL,
        BANNER,
        NATIVE,
    }

    void beginPreparingAd(AdType type);
    void setAdProviderFailedStatus(AdType type, String adUnitId, String reason);
    void setAdProviderStatus(AdType type, String adUnitId, String provider, String status);
    void setAdSearchStatus(AdType type, String adUnitId, String status);
    void setAdSequencerStatus(AdType type, String status);
    void setCurrentlyDisplayingAd(AdType type, String adUnitId, String provider);
}
