/*
 * Specializes the shared mirror application base for the flashlight build. It wraps context
 * attachment with MainExecutor hooks and split-install support. It adds its own pending exception
 * action and ad exclusions on top of the base ones, and at creation registers debug promo
 * controls, logs an app-open analytics event and adds a custom device rule. The base class fixes
 * the order: its onCreate calls back into registerListeners and excludeLanviTecApps, and every
 * override here calls super first, so base entries always come before this class's.
 */
package zenvetec.mirror;

import android.content.Context;
import android.os.Handler;

import com.zenrolio.foundation.advertising.lanvitec.LanviTecAdProvider;
import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;
import com.google.android.play.core.splitcompat.SplitCompat;

import unnamed.LogListener;
import unnamed.AnalyticsEventLogger;
import unnamed.DebugCategory;
import unnamed.ParamsWriter;
import unnamed.AdProvider;
import unnamed.ErrorCodeMapper;
import unnamed.ParamBuilder;
import unnamed.DeviceRule;
import unnamed.DeviceRules;
import unnamed.DispatchRunnable3;
import unnamed.FeatureFlags2;
import kotlin.Lazy;
import unnamed.DispatchingHandler;
import unnamed.AdNetworks;
import unnamed.AppComponent;
import kotlin.collections.SetsKt;
import unnamed.MainExecutor;

public final class FlashlightApplication extends MirrorBaseApplication {
    public static final int defaultFlags = 0;

    @Override
    public final void attachBaseContext(Context context) {
        // Throws NullPointerException at once on a null context, before any attach work starts.
        context.getClass();

        // beforeAttach and afterAttach bracket both the base attach (which runs the multidex step)
        // and SplitCompat.install, so whatever they set up spans the whole attach sequence.
        MainExecutor.beforeAttach(context);
        super.attachBaseContext(context);
        // Runs after super.attachBaseContext, so the application already has its base context when
        // split support is installed.
        SplitCompat.install(this);
        MainExecutor.afterAttach(context);
    }

    @Override
    public final void registerListeners() {
        super.registerListeners();
        // Base registerListeners has already queued ErrorCodeMapper(2), so this entry lands second
        // in pendingActions.
        ErrorCodeMapper m = new ErrorCodeMapper(0);
        exceptionHandler.pendingActions.add(m);
    }

    @Override
    public final void excludeLanviTecApps() {
        super.excludeLanviTecApps();
        // Extends the three exclusions made by the base class, which run first through super.
        LanviTecAdProvider.excludeApp(LanviTecBannerApp.PDF_SCANNER);
        LanviTecAdProvider.excludeApp(LanviTecBannerApp.CALCU);
        LanviTecAdProvider.excludeApp(LanviTecBannerApp.FRACTION);
        LanviTecAdProvider.excludeApp(LanviTecBannerApp.CURRENCY_CONVERTER);
        LanviTecAdProvider.excludeApp(LanviTecBannerApp.AI_TRANSCRIBE);
    }

    @Override
    public final void onStartup() {
        // Posting to the main looper defers the runnable until after the current call returns,
        // instead of running it inline.
        new Handler(getMainLooper()).post(new DispatchRunnable3(this, 7));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Static call made through the nested companion type
        ((AdNetworks.Initializer) null).initialize(AdNetworks.settings, this, SetsKt.setOf(AdProvider.ADMOB_APPLOVIN));

        // The "Promo" category groups the two actions and two switches registered below, so they
        // appear together in the debug menu.
        DebugCategory m = new DebugCategory("Promo", null, false, 6, null);

        FeatureFlags2.addAction(m, "Show RemoveAds promo", null, new DispatchingHandler(25), 4);
        FeatureFlags2.addAction(m, "Show Magnifier promo", null, new DispatchingHandler(26), 4);
        // Each switch is keyed by the preference name given here, so code reading these keys must
        // use the same strings.
        FeatureFlags2.addSwitch(m, "Set RemoveAds promo interval time to 1 min", "PREF_DEBUG_REMOVE_ADS_PROMO_INTERVAL_TIME", null, 20);
        FeatureFlags2.addSwitch(m, "Set Magnifier promo interval time to 1 min", "PREF_DEBUG_MAGNIFIER_PROMO_INTERVAL_TIME", null, 20);

        AppComponent component = Companion.getComponent();

        // ParamsWriter fills the builder from the shared AppComponent, and those params become the
        // payload of the "AppOpen" event logged below.
        ParamsWriter factory = new ParamsWriter(component, 2);
        ParamBuilder builder = new ParamBuilder();
        factory.invoke(builder);
        LogListener listener = new LogListener("AppOpen", builder.params);

        AnalyticsEventLogger.instance.log(listener);
        Lazy rules = DeviceRules.lazyRules;
        // Only a null check on the factory constant; the result is discarded.
        DeviceRule.FACTORY.getClass();
        DeviceRule.Factory ruleFactory = null;
        DeviceRule rule = ruleFactory.of("Nokia", "HKEA");
        // The rule is appended to the shared customRules collection, next to whatever rules are
        // already there.
        DeviceRules.customRules.add(rule);
    }
}
