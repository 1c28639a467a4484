package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

/**
 * An interstitial ad unit as BaseInterstitialAds loads and shows it.
 */
public interface InterstitialConfiguration {
    String getAdUnitId();


    int getFrequencyCapSeconds();

    int getExpireSeconds();

    InterstitialAdUnit createAdUnit(Activity activity, IAdExecutionContext executionContext);
}
