/*
 * Creates ad units of one type, with a separate method for static ones.
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface ContentAdUnitFactory<TContentAdUnit> {

	TContentAdUnit create();
	
	TContentAdUnit createStatic();
}
