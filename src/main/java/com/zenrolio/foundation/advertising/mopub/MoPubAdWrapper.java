/*
 * Extends MoPub's banner view with user-targeting keywords, an optional location, bid-helper
 * keywords and a fan-out of banner events to two listeners. The constructor turns off
 * auto-refresh, formats the targeting keywords once, and registers with the superclass a listener
 * that forwards each callback to an external listener set through setBannerAdListener and to an
 * internal one rebuilt on every loadAd. loadAd resets the keywords to the targeting string, lets
 * each MoPub banner bid helper append its tags and register itself in local extras, and forwards
 * clicks to all bid helpers. Many getters and setters delegate to AdViewDefaults.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;
import android.view.View;

import adview.AdViewDefaults;

import com.zenrolio.foundation.advertising.location.Location;
import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Collection;
import java.util.Map;

import geometry.Size;

import mediated.MediatedAdHelperFactory;

import bidding.BidCoordinator;
import bidding.BidConfigurationHelper;

public class MoPubAdWrapper extends MoPubView {
	private final BidCoordinator bidCoordinator;
	private final Size adSizeDp;
	/**
	 * Computed once in the constructor; loadAd starts each load's keywords from this value before
	 * bid helpers append their tags.
	 */
	private final String userTargetingKeywords;
	/**
	 * Holds the view passed to setAdContentView; loadAd and destroy clear it, so it is null from
	 * the start of a load until content is set.
	 */
	private View adContentView;
	/**
	 * Set only through setBannerAdListener; getBannerAdListener returns this, not the fan-out
	 * listener registered with the superclass.
	 */
	private com.mopub.mobileads.MoPubView.BannerAdListener externalBannerAdListener;
	/**
	 * Replaced on every loadAd so click forwarding reaches that load's bid helpers; null before
	 * the first load.
	 */
	private com.mopub.mobileads.MoPubView.BannerAdListener internalBannerAdListener;
	private static final String PROVIDER_NAME_FOR_LOCATION = "MoPubLocationTest";

	public MoPubAdWrapper(Context context, BidCoordinator bidCoordinator, String adUnitId,
			IUserTargetingInformation userTargetingInformation, Size adSizeDp) {
		super(context);
		this.bidCoordinator = bidCoordinator;
		this.adSizeDp = adSizeDp;
		setTag("MoPub Ad");
		// Turns off MoPub's own periodic reload, so a new ad is requested only through an explicit
		// loadAd call.
		setAutorefreshEnabled(false);
		setAdUnitId(adUnitId);
		userTargetingKeywords = formatKeywords(userTargetingInformation);
		// The location is looked up under a fixed provider name and applied only when a native
		// Android location can be obtained from it.
		Location locationForProvider = userTargetingInformation.getLocationForProvider("MoPubLocationTest");
		android.location.Location android_location;
		if (locationForProvider != null) {
			android_location = locationForProvider.getNativeObject(android.location.Location.class);
		} else {
			android_location = null;
		}

		if (android_location != null) {
			setLocation(android_location);
		}

		// Forwards every banner event to both the external and the internal listener.
		super.setBannerAdListener(new com.mopub.mobileads.MoPubView.BannerAdListener() {
			// Each callback runs the external listener first and the internal one second, skipping
			// either when it is null. Registering through super bypasses this class's
			// setBannerAdListener override, which only records the external listener.
			public void onBannerClicked(MoPubView moPubView) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerClicked(moPubView);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerClicked(moPubView);
				}

			}

			public void onBannerCollapsed(MoPubView moPubView) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerCollapsed(moPubView);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerCollapsed(moPubView);
				}

			}

			public void onBannerExpanded(MoPubView moPubView) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerExpanded(moPubView);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerExpanded(moPubView);
				}

			}

			public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerFailed(moPubView, moPubErrorCode);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerFailed(moPubView, moPubErrorCode);
				}

			}

			public void onBannerLoaded(MoPubView moPubView) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerLoaded(moPubView);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerLoaded(moPubView);
				}

			}
		});
	}

	public static String formatFailureMessage(MoPubErrorCode errorCode) {
		// The message is the error code's string form; a null code throws NullPointerException.
		return errorCode.toString();
	}

	public static String formatKeywords(IUserTargetingInformation userTargetingInformation) {
		// Null targeting information gives null keywords, which getSearchModifier cannot take.
		if (userTargetingInformation == null) {
			return null;
		} else {
			StringBuilder keywords = android.support.v4.media.c_2.a("model:");
			keywords.append(userTargetingInformation.getDeviceModel());
			keywords.append(",maker:");
			keywords.append(userTargetingInformation.getDeviceManufacturer());
			keywords.append(",language:");
			keywords.append(userTargetingInformation.getLanguage());
			keywords.append(",appstore:");
			keywords.append(userTargetingInformation.hasAmazonApp());
			keywords.append(",amazon:");
			keywords.append(userTargetingInformation.hasAmazonAppStore());
			keywords.append(",kindle:");
			keywords.append(userTargetingInformation.hasKindleReader());
			keywords.append(",ads:");
			keywords.append(userTargetingInformation.getVersion());
			Gender gender = userTargetingInformation.getGender();
			// Gender is added only when known: MALE appends ",m_gender:m", and any other known
			// value appends ",m_gender:f". Boolean flags appear as "true" or "false".
			if (gender != Gender.UNKNOWN) {
				keywords.append(",m_gender:");
				keywords.append(gender == Gender.MALE ? "m" : "f");
			}

			return keywords.toString();
		}
	}

	public static String getSearchModifier(boolean hasLocation, String keywords) {
		// The gender flag is true only when the keywords contain "m_gender", which formatKeywords
		// adds only for a known gender.
		return adunit.AdUnitUtils.getSearchModifier(hasLocation, keywords.contains("m_gender"));
	}

	@Override
	public void destroy() {
		// Cleared before the superclass tears down, so getAdContentView stops returning the
		// destroyed content.
		adContentView = null;
		super.destroy();
	}

	public View getAdContentView() {
		return adContentView;
	}

	@Override
	public int getAdHeight() {
		return AdViewDefaults.getAdHeight(this);
	}

	@Override
	public String getAdUnitId() {
		return AdViewDefaults.getAdUnitId(this);
	}

	@Override
	public int getAdWidth() {
		return AdViewDefaults.getAdWidth(this);
	}

	@Override
	public BannerAdListener getBannerAdListener() {
		// Callers get back the listener they set, never the internal fan-out.
		return externalBannerAdListener;
	}

	@Override
	public String getKeywords() {
		return AdViewDefaults.getKeywords(this);
	}

	@Override
	public Map<String, Object> getLocalExtras() {
		return AdViewDefaults.getLocalExtras(this);
	}

	@Override
	public android.location.Location getLocation() {
		return AdViewDefaults.getLocation(this);
	}

	public String getSearchModifier() {
		// Location presence is checked at call time, while the gender flag comes from keywords
		// fixed in the constructor.
		return getSearchModifier(getLocation() != null, userTargetingKeywords);
	}

	@Override
	public String getUserDataKeywords() {
		return AdViewDefaults.getUserDataKeywords(this);
	}

	@Override
	public void loadAd() {
		// Resets the keywords first; each bid helper's configure then combines the current
		// keywords with its own tags.
		setKeywords(userTargetingKeywords);
		Collection<BidConfigurationHelper> bidConfigurationHelpers = bidCoordinator
				.getBidConfigurationHelpers(adSizeDp);

		// Only MoPub banner helpers write to the view; all helpers, of any type, still get clicks
		// through the internal listener below.
		for (BidConfigurationHelper h : bidConfigurationHelpers) {
			if (h instanceof MoPubBannerBidConfigurationHelper) {
				MoPubBannerBidConfigurationHelper helper = (MoPubBannerBidConfigurationHelper) h;
				helper.configureMoPubView(this);
			}
		}

		// A fresh internal listener per load captures this load's helper collection; only clicks
		// are forwarded, and the other events do nothing here.
		internalBannerAdListener = new BannerAdListener() {
			@Override
			public void onBannerClicked(MoPubView moPubView) {
				for (BidConfigurationHelper handler : bidConfigurationHelpers) {
					handler.handleClicked();
				}
			}

			@Override
			public void onBannerCollapsed(MoPubView moPubView) {
			}

			@Override
			public void onBannerExpanded(MoPubView moPubView) {
			}

			@Override
			public void onBannerFailed(MoPubView moPubView, MoPubErrorCode errorCode) {
			}

			@Override
			public void onBannerLoaded(MoPubView moPubView) {
			}
		};
		// Cleared just before loading, so a content view from the previous ad is not reported for
		// the new one.
		adContentView = null;
		super.loadAd();
	}

	@Override
	public boolean loadFailUrl(MoPubErrorCode errorCode) {
		return AdViewDefaults.loadFailUrl(this, errorCode);
	}

	@Override
	public void pauseAutoRefresh() {
		AdViewDefaults.pauseAutoRefresh(this);
	}

	@Override
	public void resumeAutoRefresh() {
		AdViewDefaults.resumeAutoRefresh(this);
	}

	@Override
	public void setAdContentView(View view) {
		super.setAdContentView(view);
		// Recorded only after the superclass has taken the view.
		adContentView = view;
	}

	@Override
	public void setAdUnitId(String adUnitId) {
		AdViewDefaults.setAdUnitId(this, adUnitId);
	}

	@Override
	public void setBannerAdListener(BannerAdListener bannerAdListener) {
		externalBannerAdListener = bannerAdListener;
	}

	@Override
	public void setKeywords(String keywords) {
		AdViewDefaults.setKeywords(this, keywords);
	}

	@Override
	public void setLocalExtras(Map<String, ? extends Object> localExtras) {
		AdViewDefaults.setLocalExtras(this, localExtras);
	}

	public void
			setMediatedAdHelperFactory(MediatedAdHelperFactory mediatedAdHelperFactory) {
		// Read, modify and write back keeps the other extras, such as the bid helper collection,
		// while adding or replacing the factory.
		Map<String, Object> localExtras = getLocalExtras();
		localExtras.put(MoPubAdUnit.AD_HELPER_FACTORY_KEY, mediatedAdHelperFactory);
		setLocalExtras(localExtras);
	}

	@Override
	public void setUserDataKeywords(String userDataKeywords) {
		AdViewDefaults.setUserDataKeywords(this, userDataKeywords);
	}
}
