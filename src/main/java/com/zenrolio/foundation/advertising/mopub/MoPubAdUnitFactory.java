/*
 * Builds a MoPubAdUnit for each MoPub banner configuration, using a context, execution context,
 * bid coordinator and targeting information captured once at construction.
 * MoPubAdProvider.configure registers this class against the banner configuration class. Each
 * create call reads only the ad unit id and ad size from the configuration, so every unit from one
 * factory shares the same coordinator and targeting data.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import bidding.BidCoordinator;

public class MoPubAdUnitFactory implements IAdUnitFactory<MoPubBannerAdUnitConfiguration> {
	private final Context context;
	private final IAdExecutionContext adExecutionContext;
	private final BidCoordinator bidCoordinator;
	private final IUserTargetingInformation userTargetingInformation;

	public MoPubAdUnitFactory(Context context, IAdExecutionContext adExecutionContext,
			BidCoordinator bidCoordinator, IUserTargetingInformation userTargetingInformation) {
		this.context = context;
		this.userTargetingInformation = userTargetingInformation;
		this.adExecutionContext = adExecutionContext;
		this.bidCoordinator = bidCoordinator;
	}

	@Override
	public IAdUnit create(MoPubBannerAdUnitConfiguration adUnitConfig) {
		return MoPubAdUnit.create(context, adExecutionContext, bidCoordinator, adUnitConfig.getAdUnitId(),
				adUnitConfig.getAdSize(), userTargetingInformation);
	}
}
