/*
 * Creates an ad unit by casting the object from serviceResolver.a() to the configuration's factory
 * class and delegating to its create method; failures are passed to usageLogger.b instead of
 * propagating.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import o2.m_2;

import w3.a_2;

public class AdUnitFactory implements IAdUnitFactory {

	private m_2 usageLogger;	
	private a_2 serviceResolver;
	
	public AdUnitFactory(m_2 usageLogger, a_2 serviceResolver) {
		this.usageLogger = usageLogger;
		this.serviceResolver = serviceResolver;
	}
	
	public IAdUnit create(AdUnitConfiguration configuration) {
		try {
			IAdUnitFactory adUnitFactory = (IAdUnitFactory) configuration.getFactoryClass()
					.cast(serviceResolver.a());
			return adUnitFactory.create(configuration);
		} catch (RuntimeException rE) {
			usageLogger.b(
					"ErrorInitializing" + configuration.getSettingsName(), rE);
			// Callers get null, not an exception, whenever the lookup, the cast or the delegated
			// create throws.
			return null;
		} catch (Error e) {
			usageLogger.b(
					"ErrorInitializing" + configuration.getSettingsName(), e);
			return null;
		}
	}
}
