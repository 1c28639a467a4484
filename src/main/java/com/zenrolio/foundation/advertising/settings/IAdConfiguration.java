package com.zenrolio.foundation.advertising.settings;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;

import u3.a_2;

/**
 * Supplies mediation settings per mediator service and screen size class, plus one ad height and a
 * logging switch shared by all.
 */
public interface IAdConfiguration {
	
	/**
	 * Get configuration for specified mediator service and a screen size class.
	 * 
	 * @param serviceId
	 *            The mediator service.
	 * @param adSizeClass
	 *            Current screen size class.
	 * @return Ad configuration.
	 */
	AdMediatorConfiguration getAdConfiguration(a_2 serviceId,
			AdSizeClass adSizeClass);
	
	/**
	 * Gets the height of the advertisement.
	 */
	int getAdHeight();

	/**
	 * Gets a value indicating whether the ad logger is enabled.
	 */
	boolean isAdLoggerEnabled();
}
