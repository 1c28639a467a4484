/*
 * Once SdkManager reports that initialization has finished, writes the consent result to Unity Ads
 * metadata under "privacy.consent" and commits it. Nothing is written while UnityAds is not
 * initialized.
 */
package com.zenrolio.foundation.advertising.admob.adapter.unity;

import com.zenrolio.foundation.android.AppContextProvider;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import vc.SdkManager;

public final class UnityProviderInitializer$configure$2 implements SdkManager.InitializationListener {
    @Override
    public void onInitializationFinished(boolean consentGiven) {
        if (UnityAds.isInitialized()) {
            // The listener receives no context, so MetaData is built from the one
            // AppContextProvider supplies.
            MetaData metaData = new MetaData(AppContextProvider.getContext());
            metaData.set("privacy.consent", Boolean.valueOf(consentGiven));
            // The value set above does not reach Unity Ads until commit is called.
            metaData.commit();
        }
    }
}
