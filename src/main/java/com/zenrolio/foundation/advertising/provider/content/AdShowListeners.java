/*
 * Static entry points for ad-show dismiss and error notifications, each taking a listener and the
 * ad info.
 */
package com.zenrolio.foundation.advertising.provider.content;

public abstract class AdShowListeners {

	// Intentionally does nothing.
	public static void notifyAdShowDismiss(OnAdShowListener listener, AdInfo adInfo) {
	}

	// Intentionally does nothing.
	public static void notifyAdShowError(OnAdShowListener listener, String error, AdInfo adInfo) {
	}
}
