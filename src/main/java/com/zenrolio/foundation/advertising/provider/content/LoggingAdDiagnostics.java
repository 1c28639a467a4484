/*
 * Turns each diagnostics call into one debug line built from its arguments. It keeps no state and
 * filters nothing.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

import unnamed.Logger2;

/**
 * Ad diagnostics written to a logger.
 */
public final class LoggingAdDiagnostics implements IAdDiagnostics {
    private final Logger2 log;

    public LoggingAdDiagnostics(Logger2 log) {
        this.log = log;
    }

    @Override
    public void beginPreparingAd(AdType type) {
        log.debug("Preparing " + type + " ad");
    }

    @Override
    public void setAdProviderFailedStatus(AdType type, String adUnitId, String reason) {
        // Example: unit "u1" failing with "timeout" logs the type followed by "u1 failed:
        // timeout".
        log.debug(type + " " + adUnitId + " failed: " + reason);
    }

    @Override
    public void setAdProviderStatus(AdType type, String adUnitId, String provider, String status) {
        // Same order as the failure line: type, then unit, then provider, then the status after a
        // colon.
        log.debug(type + " " + adUnitId + " " + provider + ": " + status);
    }

    @Override
    public void setAdSearchStatus(AdType type, String adUnitId, String status) {
        log.debug(type + " " + adUnitId + ": " + status);
    }

    @Override
    public void setAdSequencerStatus(AdType type, String status) {
        log.debug(type + ": " + status);
    }

    @Override
    public void setCurrentlyDisplayingAd(AdType type, String adUnitId, String provider) {
        log.debug(type + " " + adUnitId + " displaying " + provider);
    }
}
