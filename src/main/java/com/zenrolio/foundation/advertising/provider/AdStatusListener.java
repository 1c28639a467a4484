package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

/**
 * Hears status changes of an ad unit (debug display).
 */
public interface AdStatusListener {
    void onStatusUpdate(String adUnitId, AdStatus status);
}
