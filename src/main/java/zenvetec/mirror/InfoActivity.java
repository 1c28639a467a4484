/*
 * Shows an info screen with a localized title, the installed app version and a back button, and
 * may show an interstitial ad when back is pressed. The three views are found lazily through the
 * lookup objects on first getValue, which happens only in onCreate after setContentView, since the
 * lookups throw if the layout is not yet set.
 */
package zenvetec.mirror;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.flashlight.InfoBackAction;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

import java.util.Arrays;

import unnamed.AdsState;
import unnamed.BaseAdActivity;
import unnamed.ContextPackages;
import unnamed.InterstitialAdsManager;
import unnamed.InterstitialShowCallback;

public final class InfoActivity extends BaseAdActivity {
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so these values must only be read from one
     * thread, here the UI thread in onCreate.
     */
    public final Lazy actionBarTitleView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActionBarTitleViewLookup(this, R.id.action_bar_title));
    public final Lazy appVersionView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppVersionViewLookup(this, R.id.app_version));
    public final Lazy backButtonView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BackButtonViewLookup(this, R.id.back_button));

    public final void destroyAds() {
    }

    @Override
    public final void onBackPressed() {
        // An interstitial is requested only when ads are enabled and a configuration exists; its
        // completion callback does nothing, and the back navigation below runs in either case.
        if (AdsState.isEnabled() && InterstitialAdsManager.instance.configuration != null) {
            AdMobRemoteConfigInterstitialAdConfiguration interstitialAdConfiguration = InterstitialAdsManager.instance.configuration;
            InterstitialAdsManager instance = InterstitialAdsManager.instance;
            if (instance != null) {
                instance.interstitials.show(interstitialAdConfiguration, new InterstitialShowCallback(interstitialAdConfiguration, () -> Unit.INSTANCE));
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every view lookup below; the lazy delegates and findViewById need this
        // layout to find their ids.
        setContentView(R.layout.activity_mirror_info);
        getWindow().addFlags(2098176);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        ((TextView) this.actionBarTitleView$delegate.getValue()).setText(R.string.localization_about);
        View findViewById = findViewById(R.id.menu_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<View>(R.id.menu_button)");
        // Hides the menu button.
        findViewById.setVisibility(View.GONE);
        ((TextView) this.appVersionView$delegate.getValue()).setText(String.format(getString(R.string.localization_version), Arrays.copyOf(new Object[]{ContextPackages.getPackageInfo(this).versionName}, 1)));
        ((View) this.backButtonView$delegate.getValue()).setOnClickListener(new InfoBackAction(this));
    }
}
