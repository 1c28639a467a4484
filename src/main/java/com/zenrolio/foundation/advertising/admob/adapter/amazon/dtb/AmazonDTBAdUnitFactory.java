/*
 * Builds one AmazonDTBAdUnit per AmazonDTBAdUnitConfiguration. The activity, bid coordinator and
 * targeting information given at construction are shared by every unit it creates.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.d.h.b_2;

public class AmazonDTBAdUnitFactory implements IAdUnitFactory<AmazonDTBAdUnitConfiguration> {
    private final Activity activity;
    private final b_2 bidCoordinator;
    private final IUserTargetingInformation userTargetingInformation;

    public AmazonDTBAdUnitFactory(Activity activity, b_2 bidCoordinator, IUserTargetingInformation userTargetingInformation) {
        this.activity = activity;
        this.bidCoordinator = bidCoordinator;
        this.userTargetingInformation = userTargetingInformation;
    }

    @Override
    public IAdUnit create(AmazonDTBAdUnitConfiguration adUnitConfiguration) {
        // The configuration's ad unit id is passed in as the Amazon app key, and its actual ad
        // size and slot UUID configure the loader.
        return AmazonDTBAdUnit.create(activity, bidCoordinator, adUnitConfiguration.getActualAdSize(), adUnitConfiguration.getAdUnitId(), adUnitConfiguration.getSlotUUID(), userTargetingInformation);
    }
}
