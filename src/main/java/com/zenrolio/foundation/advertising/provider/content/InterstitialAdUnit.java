/*
 * Adds display-timeout and duplicate-callback guards to ContentAdUnit for full-screen ads. showAd
 * schedules a UI-thread action that, unless a display is seen within the timeout, reports
 * DISPLAY_TIMEOUT through notifyFailed. Any later display is then logged and dropped. A display,
 * or any other error, cancels the pending action. Dismiss is forwarded at most once per load and
 * is suppressed after an error, and loadAd resets both of these guards.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IAdExecutionContext;

import com.zenrolio.foundation.advertising.Action;

import unnamed.Logger2;
import unnamed.LoggerFactory;

public abstract class InterstitialAdUnit extends ContentAdUnit {

	/**
	 * Delay in milliseconds passed to scheduleOnUiThread for the display-timeout action.
	 */
	private static final int DISPLAY_TIMEOUT_MILLIS = 5000;

	private boolean onDismissHandled;
	private boolean onErrorHandled;
	private boolean displayed;
	private boolean timeoutError;
	/**
	 * Separate from the logger given to the superclass, so the guard warnings go to a fixed
	 * "InterstitialAdUnit" logger.
	 */
	private final Logger2 log = LoggerFactory.getLogger("InterstitialAdUnit");
	public final boolean isPoststitial;
	protected final IAdExecutionContext adExecutionContext;
	private final Action displayTimeoutAction;

	public InterstitialAdUnit(boolean isPoststitial, Logger2 log, IAdExecutionContext adExecutionContext) {
		super(log);
		this.isPoststitial = isPoststitial;
		this.adExecutionContext = adExecutionContext;
        // Reads displayed when it runs, not when it is scheduled, so a display arriving before the
        // delay turns it into a no-op even if cancellation missed it.
        displayTimeoutAction = new Action() {

			@Override
			public void Invoke() {
				if (!displayed) {
					notifyFailed(AdError.DISPLAY_TIMEOUT);
				}
			}
		};
	}

	public static boolean isDisplayed(InterstitialAdUnit adUnit) {
		return adUnit.displayed;
	}

	@Override
	public void loadAd() {
		// Reset on each load so every load cycle allows one dismiss to reach the listener.
		onDismissHandled = false;
		onErrorHandled = false;
		super.loadAd();
	}

	@Override
	public void notifyDismissed() {
		if (onDismissHandled) {
			log.warn("onDismiss called more than once for " + getName());
		} else {
			onDismissHandled = true;
			// A dismiss after an error is swallowed so the listener never receives both for one
			// load.
			if (onErrorHandled) {
				log.warn("onDismiss called after onError for " + getName());
			} else {
				super.notifyDismissed();
			}
		}
	}

	@Override
	public void notifyDisplayed() {
		if (timeoutError) {
			log.warn("onDisplay is called after \"Display timeout\" error for " + getName());
		} else {
			displayed = true;
			adExecutionContext.cancelAction(displayTimeoutAction);
			super.notifyDisplayed();
		}
	}

	@Override
	public void notifyFailed(AdError error) {
		onErrorHandled = true;
		// The timeout action has already run for DISPLAY_TIMEOUT, so only other errors cancel the
		// pending action.
		if (error == AdError.DISPLAY_TIMEOUT) {
			timeoutError = true;
		} else {
			adExecutionContext.cancelAction(displayTimeoutAction);
		}
		super.notifyFailed(error);
	}

	@Override
	public void showAd() {
		// Cleared before super.showAd, so a synchronous notifyDisplayed from internalShowAd sets
		// it to true; that display cancels before scheduling, and the action later scheduled then
		// sees displayed true and does nothing.
		displayed = false;
		super.showAd();
		adExecutionContext.scheduleOnUiThread(displayTimeoutAction, DISPLAY_TIMEOUT_MILLIS);
	}
}
