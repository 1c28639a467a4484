/*
 * Keeps a process-wide registry that maps generated string keys to weakly held factories for
 * mediated ad helpers. A caller gets a key from createMediationKey, registers its factory under
 * it, and later passes candidate keys to getMediatedAdHelper, which asks the factory of the first
 * registered key to create a helper for the ad unit. Since entries hold only weak references, a
 * factory stays available only while something else keeps it reachable.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdMobAdMediator {

	private static HashMap<String, WeakReference<IMediatedAdHelperFactory>> mediationAdHelperFactoryMap;
	private static int mediationKeyIndex;

	static {
		mediationKeyIndex = 0;
		mediationAdHelperFactoryMap = new HashMap<String, WeakReference<IMediatedAdHelperFactory>>();
	}

	public static String createMediationKey() {
		// Keys come out as "_m0", "_m1" and so on in call order, because the post-increment
		// returns the counter before raising it.
		return "_m" + AdMobAdMediator.mediationKeyIndex++;
	}

	public static IMediatedAdHelper getMediatedAdHelper(Iterable<String> mediationKeys, Class<? extends AdUnitConfiguration> adUnitConfigType, String adUnitId) {
		IMediatedAdHelperFactory factory = AdMobAdMediator.getMediatedAdHelperFactory(mediationKeys);
		if(factory != null) {
			return factory.create(adUnitConfigType, adUnitId);
		}
		return null;
	}

	public static IMediatedAdHelperFactory getMediatedAdHelperFactory(Iterable<String> mediationKeys) {
		for(String mediationKey : mediationKeys) {
			WeakReference<IMediatedAdHelperFactory> factoryRef = AdMobAdMediator.mediationAdHelperFactoryMap.get(mediationKey);
			if(factoryRef != null) {
				// Stops at the first key found in the map even if its factory was collected,
				// returning null then without trying later keys.
				return factoryRef.get();
			}
		}
		return null;
	}

	public static boolean isSmartBannerSize(final AdSize adSize) {
		return adSize.isAutoHeight() && adSize.isFullWidth();
	}

	public static void registerMediatedAdHelperFactory(String mediationKey, IMediatedAdHelperFactory mediatedAdHelperFactory) {
		// Drop entries whose factories have already been garbage collected
		Iterator<Map.Entry<String, WeakReference<IMediatedAdHelperFactory>>> it = mediationAdHelperFactoryMap.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<String, WeakReference<IMediatedAdHelperFactory>> entry = it.next();
			if(entry.getValue().get() == null) {
				it.remove();
			}
		}

		mediationAdHelperFactoryMap.put(mediationKey, new WeakReference<IMediatedAdHelperFactory>(mediatedAdHelperFactory));
	}
}
