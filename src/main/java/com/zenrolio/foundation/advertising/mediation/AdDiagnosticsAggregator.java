/*
 * Fan-out IAdDiagnostics that forwards every diagnostics call, with unchanged arguments, to each
 * registered listener in registration order. The listener list is changed directly by add and
 * remove, so the receivers can differ from one call to the next. With no listeners registered,
 * each call does nothing.
 */
package com.zenrolio.foundation.advertising.mediation;

import java.util.ArrayList;
import java.util.List;

public class AdDiagnosticsAggregator implements IAdDiagnostics {

    /**
     * Entries are not deduplicated, so a listener added twice receives each event twice.
     */
    private final List<IAdDiagnostics> adDiagnosticsListeners;

    public AdDiagnosticsAggregator() {
        this.adDiagnosticsListeners = new ArrayList<>();
    }

    public void addDiagnosticsListener(IAdDiagnostics listener) {
        // There is no duplicate check; the same listener can be registered more than once.
        this.adDiagnosticsListeners.add(listener);
    }

    @Override
    public void beginPreparingAd(AdType adType) {
        // A listener that adds or removes listeners inside this callback makes the for-each
        // iterator throw ConcurrentModificationException.
        for (IAdDiagnostics diagnosticsListener : this.adDiagnosticsListeners) {
            diagnosticsListener.beginPreparingAd(adType);
        }
    }

    public void removeDiagnosticsListener(IAdDiagnostics listener) {
        // List.remove drops only the first equal entry, so a listener added twice stays registered
        // once; removing an absent listener changes nothing.
        this.adDiagnosticsListeners.remove(listener);
    }

    @Override
    public void setAdProviderFailedStatus(AdType adType, String adProviderName, String message) {
        for (IAdDiagnostics diagnosticsListener : this.adDiagnosticsListeners) {
            diagnosticsListener.setAdProviderFailedStatus(adType, adProviderName, message);
        }
    }

    @Override
    public void setAdProviderStatus(AdType adType, String adProviderName, String adUnitName, String message) {
        for (IAdDiagnostics diagnosticsListener : this.adDiagnosticsListeners) {
            diagnosticsListener.setAdProviderStatus(adType, adProviderName, adUnitName, message);
        }
    }

    @Override
    public void setAdSearchStatus(AdType adType, String status, String message) {
        for (IAdDiagnostics diagnosticsListener : this.adDiagnosticsListeners) {
            diagnosticsListener.setAdSearchStatus(adType, status, message);
        }
    }

    @Override
    public void setAdSequencerStatus(AdType adType, String sequencerName) {
        for (IAdDiagnostics diagnosticsListener : this.adDiagnosticsListeners) {
            diagnosticsListener.setAdSequencerStatus(adType, sequencerName);
        }
    }

    @Override
    public void setCurrentlyDisplayingAd(AdType adType, String message, String status) {
        for (IAdDiagnostics diagnosticsListener : this.adDiagnosticsListeners) {
            diagnosticsListener.setCurrentlyDisplayingAd(adType, message, status);
        }
    }
}
