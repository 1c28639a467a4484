package zenvetec.mirror;

import runtime.Intrinsics;
import runtime.ToolbarStyleable;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.flashlight.BaseAdActivity;
import app.flashlight.InfoBackAction;
import app.util.PackageUtils;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfiguration;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAds;

import events.InterstitialEvent;

import java.util.Arrays;

import core.Lazy2;

import ads.AdPlacements;
import ads.InterstitialAdsHelper;

/**
 * About screen that shows the app version and a back button, and requests an interstitial when the
 * user leaves.
 */
public final class InfoActivity extends BaseAdActivity {
    /**
     * The views are looked up on the first getValue. That must happen after setContentView, or
     * requireViewById throws.
     */
    public final Lazy2 actionBarTitleView$delegate = new Lazy2<>(new ActionBarTitleViewLookup(this, com.applovin.sdk.R.id.action_bar_title));
    public final Lazy2 appVersionView$delegate = new Lazy2<>(new AppVersionViewLookup(this, R.id.app_version));
    public final Lazy2 backButtonView$delegate = new Lazy2<>(new BackButtonViewLookup(this, R.id.back_button));

    @Override
    public final void destroyAds() {
    }

    @Override
    public final void onBackPressed() {
        // An ad is requested only when ads are enabled and the placement exists; a null ads
        // instance skips it without error.
        if (adsEnabled() && InterstitialAdsHelper.hasPlacement(AdPlacements.INTERSTITIAL)) {
            InterstitialAdConfiguration interstitialAdConfiguration = AdPlacements.INTERSTITIAL;
            InterstitialAds instance = InterstitialAdsHelper.getInstance();
            if (instance != null) {
                instance.showInterstitial(interstitialAdConfiguration, new InterstitialEvent("Info", interstitialAdConfiguration.isPoststitial()));
            }
        }
        // Back navigation always proceeds, whether or not an ad was shown.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lazy view reads below.
        setContentView(R.layout.activity_mirror_info);
        getWindow().addFlags(2098176);
        getWindow().getDecorView().setSystemUiVisibility(1);
        ((TextView) this.actionBarTitleView$delegate.getValue()).setText(R.string.localization_about);
        View findViewById = findViewById(R.id.menu_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<View>(R.id.menu_button)");
        // Hides the menu button; 8 is View.GONE.
        findViewById.setVisibility(8);
        ((TextView) this.appVersionView$delegate.getValue()).setText(String.format(getString(R.string.localization_version), Arrays.copyOf(new Object[]{PackageUtils.getPackageInfo(this).versionName}, 1)));
        ToolbarStyleable.setOnClickAction((View) this.backButtonView$delegate.getValue(), new InfoBackAction(this));
    }
}
