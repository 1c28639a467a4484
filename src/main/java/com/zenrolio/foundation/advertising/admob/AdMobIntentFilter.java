/*
 * Decides whether an activity-start intent may proceed, with the rule chosen by the integer given
 * at construction. Index 0 accepts Google Mobile Ads activities, 1 to 7 hand the intent to one
 * mediation network's own activity check, 8 accepts classes under the foundation Android package,
 * and any other value accepts components in the application's own package. The rules written here
 * reject an intent that has no explicit component.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb.AmazonApsAdMobMediation;
import com.zenrolio.foundation.advertising.admob.adapter.facebook.FacebookAdMobMediation;
import com.zenrolio.foundation.advertising.fyber.FyberAdMobMediation;
import com.zenrolio.foundation.advertising.inmobi.InMobiAdMobMediation;
import com.zenrolio.foundation.advertising.pangle.PangleAdMobMediation;
import com.zenrolio.foundation.advertising.unity.UnityAdMobMediation;
import com.zenrolio.foundation.advertising.vungle.VungleAdMobMediation;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.StartActivityFilter;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import log.Logger;

public final class AdMobIntentFilter implements StartActivityFilter {

	public final int index;

	public AdMobIntentFilter(int adProviderId) {
		this.index = adProviderId;
	}

	@Override
	public final boolean shouldAllow(Intent intent) {
		switch (index) {
			case 0: {
				return isAdMobActivity(intent);
			}
			default: {
				Logger log = UnwantedStartActivityDetector.LOG;

				// Allow activities from the application's own package
				final String algorithmalPackage = ZenrolioApplication.getInstance().getClass().getCanonicalName();
				final ComponentName component = intent.getComponent();
				// getCanonicalName returns null for anonymous or local classes, so either null
				// here rejects the intent.
				if (algorithmalPackage == null || component == null) {
					return false;
				}

				// Cuts the simple class name off the application class's canonical name, so
				// "a.b.App" gives "a.b" and any component class starting with "a.b" passes.
				final String algPackage = algorithmalPackage.substring(0, algorithmalPackage.lastIndexOf('.'));
				return component.getClassName().startsWith(algPackage);
			}
			case 1: {
				return AmazonApsAdMobMediation.isDtbInterstitialActivity(intent);
			}
			case 2: {
				return FacebookAdMobMediation.isAudienceNetworkActivity(intent);
			}
			case 3: {
				return FyberAdMobMediation.isInneractiveActivity(intent);
			}
			case 4: {
				return InMobiAdMobMediation.isInMobiActivity(intent);
			}
			case 5: {
				return PangleAdMobMediation.isPangleActivity(intent);
			}
			case 6: {
				return UnityAdMobMediation.isUnityAdActivity(intent);
			}
			case 7: {
				return VungleAdMobMediation.isVungleActivity(intent);
			}
			case 8: {
				Logger log = UnwantedStartActivityDetector.LOG;

				final ComponentName component = intent.getComponent();
				return component != null && component.getClassName().startsWith("com.zenrolio.foundation.android");
			}
		}
	}

	private static boolean isAdMobActivity(Intent intent) {
		final ComponentName component = intent.getComponent();
		// The trailing dot in the prefix limits the match to classes inside that package and its
		// subpackages.
		return component != null && component.getClassName().startsWith("com.google.android.gms.ads.");
	}
}
