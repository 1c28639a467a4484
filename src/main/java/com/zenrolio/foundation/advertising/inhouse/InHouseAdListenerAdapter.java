/*
 * Banner ad listener for in-house ads, whose two overridden callbacks only delegate to the base
 * adapter's behavior.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

public class InHouseAdListenerAdapter extends BannerAdUnitListenerAdapterBase {
    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onReceivedAd() {
        super.onReceivedAd();
    }
}
