/*
 * Base class for a content ad unit that can be loaded and shown, with subclasses supplying the
 * network work through internalLoadAd and internalShowAd. Lifecycle events reach it in two ways:
 * notify* methods log and pass this unit to the AdUnitListener, while onDismiss, onDisplay and
 * onError forward AdInfo to the OnAdShowListener, and status updates go to the AdStatusListener.
 * Any listener left unset makes its events no-ops apart from logging. The active flag runs from
 * showAd until a dismiss or error, and expiry is either set by hand or measured from a
 * caller-supplied load time.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.AdStatusListener;

import unnamed.Clock;
import unnamed.Logger2;

public abstract class ContentAdUnit implements IContentAdUnit, OnAdShowListener, AdStatusListener {

	/**
	 * Compared against Clock.currentTimeMillis in isExpired; while it stays zero, age-based expiry
	 * never reports true.
	 */
	private long adLoadedTime;
	protected AdUnitListener adUnitListener;
	private OnAdShowListener adShowListener;
	private AdStatusListener adStatusListener;
	private final Logger2 log;
	/**
	 * expired is set by expire and never cleared in this class; active is set only by showAd and
	 * cleared only by onDismiss and onError.
	 */
	private boolean expired, active;
	private long lastHeartbeatTimeMillis;

	public ContentAdUnit(Logger2 log) {
		this.log = log;
	}

	public abstract void internalLoadAd();

	public int getTimeSinceLastHeartbeatMilliseconds() {
		// Elapsed milliseconds since the last updateHeartbeat, for example a heartbeat at 10,000
		// and a clock reading of 12,500 give 2,500.
		return (int)(Clock.currentTimeMillis() - lastHeartbeatTimeMillis);
	}

	public abstract String getName();

	public String getMediatedAdName() {
		return getName();
	}

	@Override
	public abstract void destroyAd();

	public void expire() {
		expired = true;
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public abstract boolean isAdLoaded();

	public boolean isExpired() {
		return expired;
	}

	/**
	 * Whole seconds since load must strictly exceed the limit, using integer division: with
	 * seconds 30 and a load time of 100,000, a clock reading of 131,500 gives 31 and returns true,
	 * while 130,999 gives 30 and returns false. A non-positive limit also returns false.
	 */
	public boolean isExpired(int seconds) {
		return (seconds > 0) && (adLoadedTime > 0) && (((Clock.currentTimeMillis() - adLoadedTime) / 1000) > seconds);
	}

	public boolean isStatic() {
		return false;
	}

	@Override
	public void loadAd() {
		log.info("Starting ad request");
		// Logging happens before delegation, so the start message appears even if the subclass
		// request fails at once.
		internalLoadAd();
	}

	@Override
	public void notifyDismissed() {
		log.info("Ad dismissed " + getName());
        if (adUnitListener != null) {
            adUnitListener.onDismiss(this);
        }
	}

	@Override
	public void notifyDisplayed() {
		log.info("Displaying ad for " + getName());
        if (adUnitListener != null) {
            adUnitListener.onDisplay(this);
        }
	}

	@Override
	public void notifyFailed(AdError error) {
		// error must be non-null, because its message is read before the listener check.
		log.info("Error in " + getName() + ". " + error.getMessage());
        if (adUnitListener != null) {
            adUnitListener.onError(this, error);
        }
	}

	@Override
	public void notifyLoaded() {
		log.info("Ad loaded " + getName());
        if (adUnitListener != null) {
            adUnitListener.onLoad(this);
        }
	}
    
	/**
	 * Not part of IContentAdUnit, so reward events are reported only by callers holding a
	 * ContentAdUnit.
	 */
	public void notifyUserEarnedReward() {
		log.info("Reward for " + getName());
        if (adUnitListener != null) {
            adUnitListener.onUserEarnedReward(this);
        }
	}

	@Override
	public void onDismiss(AdInfo adInfo) {
		if (adShowListener != null) {
			adShowListener.onDismiss(adInfo);
		}
		// Cleared after forwarding, so the show listener still sees isActive true while it handles
		// the dismiss.
		active = false;
	}

	@Override
	public void onDisplay(AdInfo adInfo) {
		if (adShowListener != null) {
			adShowListener.onDisplay(adInfo);
		}
	}

	@Override
	public void onError(String error, AdInfo adInfo) {
		if (adShowListener != null) {
			adShowListener.onError(error, adInfo);
		}
		active = false;
	}

	@Override
	public void onStatusUpdate(String adUnitId, AdStatus status) {
		if (adStatusListener != null) {
			adStatusListener.onStatusUpdate(adUnitId, status);
		}
	}

	/**
	 * Must be called once the ad loads, or isExpired(int) keeps returning false.
	 */
	public void setAdLoadedTime(long loadedTime) {
		adLoadedTime = loadedTime;
	}

	public void setAdShowListener(OnAdShowListener adShowListener) {
		this.adShowListener = adShowListener;
	}

	public void setAdStatusListener(AdStatusListener adStatusListener) {
		this.adStatusListener = adStatusListener;
	}

	public void setAdUnitListener(AdUnitListener adUnitListener) {
		this.adUnitListener = adUnitListener;
	}

	public abstract void internalShowAd();

	@Override
	public void showAd() {
		// Set before internalShowAd so that an onError or onDismiss fired synchronously during the
		// show leaves the flag false rather than being overwritten.
		active = true;
		internalShowAd();
	}

	public void updateHeartbeat() {
		lastHeartbeatTimeMillis = Clock.currentTimeMillis();
	}
}
