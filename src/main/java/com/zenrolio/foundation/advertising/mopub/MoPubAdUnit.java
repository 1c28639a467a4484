/*
 * Adapts a MoPubAdWrapper to the shared BaseAdUnit lifecycle and gives the mediated networks that
 * MoPub loads a helper for reaching this app's context. create builds the wrapper, attaches the
 * listener adapter and a hierarchy tracker, then constructs the unit. internalRequestAd places a
 * helper factory into the wrapper's local extras before starting the load. Each helper made by
 * that factory exposes the unit's bid coordinator, execution context and targeting data, and
 * reports mediated status back through the shared listener adapter. The available-space size is
 * computed once and shared by all helpers of the unit.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;
import android.view.View;

import logging.Logger;
import logging.LoggerFactory;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.Diagnostics;

import geometry.Size;

import mediated.MediatedAdHelper;
import mediated.MediatedAdHelperFactory;

import requests.AdRequest;

import adunit.AdUnitUtils;
import adunit.BaseAdUnit;

import bidding.BidCoordinator;
import bidding.HierarchyChangeTracker;

public class MoPubAdUnit extends BaseAdUnit {
	/**
	 * Key under which the mediated-ad helper factory is stored in the wrapper's local extras.
	 */
	public static final String AD_HELPER_FACTORY_KEY = "ad_helper";

	private static final Logger log = LoggerFactory.getLogger("MoPubAdUnit");

	private final IAdExecutionContext adExecutionContext;
	private final IUserTargetingInformation userTargetingInformation;
	private final BidCoordinator bidCoordinator;
	private final MoPubAdWrapper moPubAdView;
	private final MoPubBannerAdUnitConfiguration.AdSize moPubAdSize;
	/**
	 * Filled on the first getAvailableSpaceDp call and never reset, so it keeps the layout
	 * measured at that moment.
	 */
	private Size availableSpaceDp;
	private final MoPubAdListenerAdapter moPubAdListenerAdapter;

	private MoPubAdUnit(IAdExecutionContext adExecutionContext, BidCoordinator bidCoordinator, MoPubAdWrapper wrapper,
			MoPubBannerAdUnitConfiguration.AdSize moPubAdSize, MoPubAdListenerAdapter adListenerAdapter,
			IUserTargetingInformation userTargetingInformation) {
		super(wrapper, adListenerAdapter, log);
		this.adExecutionContext = adExecutionContext;
		this.userTargetingInformation = userTargetingInformation;
		this.bidCoordinator = bidCoordinator;
		this.moPubAdView = wrapper;
		this.moPubAdSize = moPubAdSize;
		this.moPubAdListenerAdapter = adListenerAdapter;
	}

	public static MoPubAdUnit create(Context context, IAdExecutionContext adExecutionContext,
			BidCoordinator bidCoordinator, String adUnitId, MoPubBannerAdUnitConfiguration.AdSize adSize,
			IUserTargetingInformation userTargetingInformation) {
		final MoPubAdWrapper wrapper = new MoPubAdWrapper(context, bidCoordinator, adUnitId,
				userTargetingInformation, adSize.getSize());
		// Constructing the adapter registers it as the wrapper's external banner listener, so it
		// exists before any load can start.
		final MoPubAdListenerAdapter adListenerAdapter = new MoPubAdListenerAdapter(wrapper);
		wrapper.setOnHierarchyChangeListener(new HierarchyChangeTracker.Listener(wrapper, null));

		return new MoPubAdUnit(adExecutionContext, bidCoordinator, wrapper, adSize, adListenerAdapter, userTargetingInformation);
	}

	@Override
	public void abortAdRequest() {
	}

	@Override
	public void destroyAdView() {
		moPubAdView.destroy();
	}

	@Override
	public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
		return MoPubBannerAdUnitConfiguration.class;
	}

	@Override
	public Class<? extends AdUnitConfiguration> getMediatedAdType() {
		// Passes null when no content view has been set since the latest loadAd, because loadAd
		// clears it.
		return findMediatedAdType(moPubAdView.getAdContentView());
	}

	@Override
	public String getSearchModifier() {
		return moPubAdView.getSearchModifier();
	}

	@Override
	public void internalRequestAd() {
		// Installed before loadAd so the extras in place for this load contain it; a later request
		// replaces the previous factory under the same key.
		moPubAdView.setMediatedAdHelperFactory(new MediatedAdHelperFactory() {
			@Override
			public MediatedAdHelper create(Class<? extends AdUnitConfiguration> mediatedAdUnitType, String uniqueAdId) {
				// True exactly when AdUnitConfiguration has no registration for the mediated type;
				// the helper only carries the flag.
				final boolean skipProviderNotRegistered = !AdUnitConfiguration.isRegistered(mediatedAdUnitType);
				return new MediatedAdHelperListener(mediatedAdUnitType, uniqueAdId, skipProviderNotRegistered);
			}
		});
		moPubAdView.loadAd();
	}

	@Override
	public boolean shouldFailNonPersonalizedAds() {
		return false;
	}

	/**
	 * One helper per mediated ad, identified by its configuration class and the unique ad id
	 * passed in as its label.
	 */
	public class MediatedAdHelperListener implements MediatedAdHelper, IAdProviderStatusListener {
		private final Class<? extends AdUnitConfiguration> mediatedAdType;
		private final String label;
		private final boolean skipProviderNotRegistered;

		public MediatedAdHelperListener(Class<? extends AdUnitConfiguration> mediatedAdType, String label,
				boolean skipProviderNotRegistered) {
			this.mediatedAdType = mediatedAdType;
			this.label = label;
			this.skipProviderNotRegistered = skipProviderNotRegistered;
		}

		@Override
		public AdRequest findCompletedRequest() {
			return null;
		}

		@Override
		public IAdProviderStatusListener getAdProviderStatusListener() {
			return this;
		}

		@Override
		public Size getAvailableSpaceDp() {
			// With a parent, the parent's measured pixel size is converted to dp; when the wrapper
			// is detached, the configured ad size is used, e.g. a detached wrapper configured for
			// 320x50 yields 320x50. Either way the value is stored in the outer unit's field, so
			// every helper of this unit sees the first result.
			if (availableSpaceDp == null) {
				View parent;
				if (moPubAdView.getParent() != null) {
					parent = (View) moPubAdView.getParent();
					availableSpaceDp = AdUnitUtils.convertPixelsToDp(parent, parent.getMeasuredWidth(),
							parent.getMeasuredHeight());
				} else {
					availableSpaceDp = moPubAdSize.getSize();
				}
			}

			return availableSpaceDp;
		}

		@Override
		public BidCoordinator getBidCoordinator() {
			return bidCoordinator;
		}

		@Override
		public IAdExecutionContext getExecutionContext() {
			return adExecutionContext;
		}

		@Override
		public IUserTargetingInformation getUserTargetingInformation() {
			return userTargetingInformation;
		}

		@Override
		public boolean isPaused() {
			log.warn("Should return real paused state instead of false value to pause mediated ads!");
			Diagnostics.getInstance().report("Should return real paused state instead of false value to pause mediated ads!");
			return false;
		}

		@Override
		public void onStatusUpdate(AdStatus status) {
			// Status is recorded against this helper's mediated type and label before the unit's
			// heartbeat is refreshed.
			moPubAdListenerAdapter.setMediatedProviderStatus(mediatedAdType, label, status);
			updateHeartbeat();
		}

		@Override
		public void registerAdRequest(AdRequest request) {
		}
	}
}
