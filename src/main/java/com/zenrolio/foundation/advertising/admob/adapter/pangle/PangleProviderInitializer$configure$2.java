/*
 * Once SdkManager reports that initialization has finished, passes the consent result to Pangle as
 * 1 or 0. It does this only if PAGSdk says its own init succeeded.
 */
package com.zenrolio.foundation.advertising.admob.adapter.pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import vc.SdkManager;

public final class PangleProviderInitializer$configure$2 implements SdkManager.InitializationListener {
    @Override
    public void onInitializationFinished(boolean consentGiven) {
        if (PAGSdk.isInitSuccess()) {
            PAGConfig.setGDPRConsent(consentGiven ? 1 : 0);
        }
    }
}
