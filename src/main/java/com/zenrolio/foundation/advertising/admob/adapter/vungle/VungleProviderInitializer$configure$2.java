/*
 * Once SdkManager reports that initialization has finished, maps the consent result to OPTED_IN or
 * OPTED_OUT and sends it to Vungle. This happens only if Vungle is already initialized.
 */
package com.zenrolio.foundation.advertising.admob.adapter.vungle;

import com.vungle.warren.Vungle;

import vc.SdkManager;

public final class VungleProviderInitializer$configure$2 implements SdkManager.InitializationListener {
    @Override
    public void onInitializationFinished(boolean consentGiven) {
        if (Vungle.isInitialized()) {
            // The same "1.0.0" string goes with every consent update, whichever status is sent.
            Vungle.updateConsentStatus(consentGiven ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, "1.0.0");
        }
    }
}
