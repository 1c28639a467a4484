/*
 * Lifecycle contract for a content ad: load, show, destroy, check loaded state and report events.
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface IContentAdUnit {

	void destroyAd();

	boolean isAdLoaded();

	void loadAd();

	void notifyDismissed();

	void notifyDisplayed();

	void notifyFailed(AdError error);

	void notifyLoaded();

	void showAd();
}
