package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.PaidStore;
import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAds;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;
import com.zenrolio.foundation.advertising.lanvitec.view.LanviTecUpgradeView;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;
import java.util.List;

import zenvetec.mirror.MainLoop;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The ads of the main screen as the app runs them over the SDK stand-ins (every ad request ends
 * with no fill, consent is not required): the in-house banner in ads_container and where its
 * clicks lead, the banner that stays while no ad loads, back press without an interstitial, and
 * the remove-ads purchase that takes the ads away (store stand-in set to paid by this test only).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenAdsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainLoop.release();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity startMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Ads start once consent is settled; the ad SDKs are initialized on a background thread, which
     * then posts the ad load to the main thread. Waits for that post (bounded), then runs it.
     */
    private static void awaitAdLoad() {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (InterstitialAdsManager.instance == InterstitialAdsManager.EMPTY && System.nanoTime() < deadline) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(1000);
            idle();
        }
        assertNotSame("the ad load ran", InterstitialAdsManager.EMPTY, InterstitialAdsManager.instance);
    }

    private static BannerAdContainer bannerOf(MainActivity main) {
        ViewGroup container = main.findViewById(R.id.ads_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        return (BannerAdContainer) container.getChildAt(0);
    }

    private static int indexOf(List<ShadowLog.LogItem> logs, String text) {
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).msg.contains(text)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void crossPromoFillsTheAdsContainerUntilAnAdLoadsAndOpensTheStorePage() {
        // Every app of the family but one is installed: the one left is the app promoted.
        LanviTecBannerApp promoted = LanviTecBannerApp.MIRROR;
        for (LanviTecBannerApp other : LanviTecBannerApp.values()) {
            if (other != promoted && !other.zenrolioApp.packageName.equals(app.getPackageName())) {
                PackageInfo installed = new PackageInfo();
                installed.packageName = other.zenrolioApp.packageName;
                shadowOf(app.getPackageManager()).installPackage(installed);
            }
        }

        MainActivity main = startMainScreen();

        // Shown at once, before any ad: the cross-promo, first child of the banner container.
        BannerAdContainer banner = bannerOf(main);
        View crossPromo = banner.getChildAt(0);
        assertEquals(app.getString(promoted.titleResId), ((TextView) crossPromo.findViewById(R.id.in_house_title)).getText().toString());

        awaitAdLoad();
        idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Consent was settled (not required here) before the banner was requested, which ended in no fill.
        int consent = indexOf(logs, "AdsConsentStatus");
        int request = indexOf(logs, "Requesting banner");
        assertTrue("consent settled", consent >= 0);
        assertTrue(logs.get(consent).msg, logs.get(consent).msg.contains("NOT_REQUIRED"));
        assertTrue(consent < request);
        assertTrue(indexOf(logs, "failed to load") > request);
        // The cross-promo stays; the AdMob banner is added above it and stays hidden.
        assertSame(crossPromo, banner.getChildAt(0));
        assertTrue(crossPromo.isShown());
        View adView = banner.getChildAt(banner.getChildCount() - 1);
        assertNotSame(crossPromo, adView);
        assertEquals(View.INVISIBLE, adView.getVisibility());

        crossPromo.findViewById(R.id.in_house_install_button).performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        Uri page = store.getData();
        assertEquals("market", page.getScheme());
        assertEquals(promoted.zenrolioApp.packageName, page.getQueryParameter("id"));
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    @Config(shadows = PaidStore.class)
    public void upgradeBannerOpensThePurchaseScreenWhereBuyingTakesTheAdsAway() {
        // The in-house banner alternates: the first main screen promotes an app, the next one
        // offers the upgrade.
        assertFalse(bannerOf(startMainScreen()).getChildAt(0) instanceof LanviTecUpgradeView);
        MainActivity main = startMainScreen();
        LanviTecUpgradeView upgrade = (LanviTecUpgradeView) bannerOf(main).getChildAt(0);

        upgrade.getButton().performClick();

        Intent purchase = shadowOf(main).getNextStartedActivity();
        assertNotNull(purchase);
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        PurchaseConfig config = purchase.getParcelableExtra("KEY_CONFIG");
        assertEquals("removeAdsBanner", config.placement);
        assertEquals(PurchaseService.REMOVE_ADS, config.product);

        // The user buys the removal of ads there (the store is set to paid for this test).
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, purchase).setup().get();
        idle();
        screen.findViewById(R.id.purchase_button).performClick();
        idle();
        assertTrue(PurchaseService.getInstance().isPremium());

        // The open main screen drops its ads, and a main screen opened later has none.
        assertEquals(View.GONE, main.findViewById(R.id.ads_container).getVisibility());
        MainActivity later = startMainScreen();
        ViewGroup container = later.findViewById(R.id.ads_container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        // Back shows no interstitial: it finishes at once.
        later.onBackPressed();
        assertTrue(later.isFinishing());
    }

    @Test
    public void backPressWithNoInterstitialLoadedFinishesAtOnce() {
        MainActivity main = startMainScreen();
        awaitAdLoad();
        // The interstitial is requested 1.5 s after the ads start, and ends with no fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AdMobRemoteConfigInterstitialAdConfiguration interstitial = InterstitialAdsManager.instance.configuration;
        assertNotNull(interstitial);
        InterstitialAdLoader loader = (InterstitialAdLoader) InterstitialAdsManager.instance.adLoader;
        InterstitialDispatcherHolder holder = ((AdMobInterstitialAds) loader.interstitials).dispatchers.get(interstitial.getAdUnitId());
        assertNotNull(holder.dispatcher);
        assertFalse(holder.dispatcher.isAdLoaded());

        main.onBackPressed();

        assertTrue(main.isFinishing());
        assertTrue(indexOf(ShadowLog.getLogs(), "Interstitial not shown: Ad is not loaded yet") >= 0);
    }

    @Test
    public void frequencyCapCountsWholeSecondsSinceTheLastShow() {
        AdMobRemoteConfigInterstitialAdConfiguration interstitial = new InterstitialAdsManager("interstitial", null, new InterstitialSettings()).configuration;
        AdMobInterstitialAds ads = new AdMobInterstitialAds(interstitial);
        // Never shown: no cap.
        assertEquals(0, ads.getFrequencyCapRemaining(interstitial));

        ads.lastShownTimestamps.put(interstitial.getAdUnitId(), SystemClock.elapsedRealtime());
        assertEquals(InterstitialSettings.DEFAULT_FREQUENCY_CAP_SECONDS, ads.getFrequencyCapRemaining(interstitial));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(45_500));
        assertEquals(15, ads.getFrequencyCapRemaining(interstitial));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14_500));
        assertEquals(0, ads.getFrequencyCapRemaining(interstitial));

        // A stored time ahead of the clock (the device restarted since) counts as no cap.
        ads.lastShownTimestamps.put(interstitial.getAdUnitId(), SystemClock.elapsedRealtime() + 1000);
        assertEquals(0, ads.getFrequencyCapRemaining(interstitial));
    }
}
