/*
 * Holds a static attach entry point pairing an AdUnitListener with a ContentAdUnit.
 */
package com.zenrolio.foundation.advertising.provider.content;

public abstract class ContentAdUnitListeners {
	
	// Intentionally does nothing.
	public static void attachListener(AdUnitListener listener, ContentAdUnit adUnit) {
	}
}
