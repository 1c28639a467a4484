/*
 * Shared application base for the mirror app family: it supplies feedback, rating and purchase
 * configuration to the framework's ApplicationBase and orders process startup. attachBaseContext
 * installs legacy multidex after the platform attach, unless the VM already supports multidex or
 * no ApplicationInfo can be read. onCreate forces night mode MODE_NIGHT_NO (1) before
 * super.onCreate, then calls the overridable registerListeners, queues its own pending exception
 * action, starts a task on the background executor and calls excludeLanviTecApps last. A lazily
 * built AppComponent is shared across the process through Companion.getComponent.
 */
package zenvetec.mirror;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.lanvitec.LanviTecAdProvider;
import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingAlgorithmParams;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.android.userinteraction.rating.RatingLevelsConfig;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import unnamed.ErrorCodeMapper;
import unnamed.AppExecutors;
import unnamed.PurchaseAvailability;
import unnamed.FeedbackConfigProvider;
import androidx.appcompat.app.AppCompatDelegate;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.RatingConfigProvider;
import unnamed.StoreIntents;
import unnamed.DispatchRunnable3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.PurchaseConfigProvider;
import unnamed.MultiDexInstaller;
import unnamed.AppConstants;
import unnamed.DefaultStoreVendor;
import unnamed.PurchaseConfigFactory;
import unnamed.AppComponent;
import kotlin.collections.CollectionsKt;
import unnamed.ServiceFactory;

public abstract class MirrorBaseApplication extends ApplicationBase implements FeedbackConfigProvider, RatingConfigProvider, PurchaseConfigProvider {

    /**
     * Holder that exposes getComponent as a static call; its constructor ignores its marker
     * argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built by ServiceFactory(15) on the first getValue call; Kotlin's default lazy is
     * synchronized, so concurrent first callers still get a single instance.
     */
    public static final Lazy componentLazy = LazyKt.lazy(new ServiceFactory(15));

    @Override
    public void attachBaseContext(Context context) {
        // Throws NullPointerException on a null context before any attach or patching.
        context.getClass();

        super.attachBaseContext(context);
        // Legacy multidex installation for VMs without native support
        HashSet installedApk = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // On a multidex-capable VM the method returns here, so the "install done" line is never
        // logged.
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            // A RuntimeException here is taken to mean a test Context; it is logged and turned
            // into null, so patching is skipped instead of crashing.
            try {
                applicationInfo = context.getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Patches the class loader from the APK at sourceDir and uses dataDir for its working
            // files.
            MultiDexInstaller.doInstall(context, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e2) {
            Log.e("MultiDex", "MultiDex installation failure", e2);
            throw new RuntimeException("MultiDex installation failed (" + e2.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    /**
     * Default pending action; subclasses that override must call super to keep it and to keep it
     * first in the list.
     */
    public void registerListeners() {
        ErrorCodeMapper m = new ErrorCodeMapper(2);
        exceptionHandler.pendingActions.add(m);
    }

    /**
     * Base ad exclusions; subclasses add more by calling super and then excluding further apps.
     */
    public void excludeLanviTecApps() {
        LanviTecAdProvider.excludeApp(LanviTecBannerApp.EGG_TIMER);
        LanviTecAdProvider.excludeApp(LanviTecBannerApp.STEAK_TIMER);
        LanviTecAdProvider.excludeApp(LanviTecBannerApp.TIMER);
    }

    /**
     * Builds the feedback setup: fixed email target and theme, a purchase config only when
     * purchases are available (otherwise null), and one issue stage per entry of
     * AppConstants.feedbackOptions, in list order.
     */
    public final FeedbackConfig createFeedbackConfig() {
        List options = AppConstants.feedbackOptions;
        boolean isPurchaseAvailable = PurchaseAvailability.isAvailable();
        options.getClass();

        // Only checks that an ApplicationBase instance exists; the value is discarded.
        ApplicationBase.getInstance().getClass();

        FeedbackConfig.Builder builder = new FeedbackConfig.Builder();

        builder.setAppEmailToFlashlightPlus();

        builder.setMirrorTheme();

        builder.setPurchaseConfig(isPurchaseAvailable ? PurchaseConfigFactory.create("") : null);

        // Static call made through the builder type
        for (Number number : (List<Number>) options) {
            FeedbackConfig.Builder.addIssueStage(builder, number.intValue());
        }

        return builder.build();
    }

    /**
     * Builds the rating setup around a store intent for this package with the tag "rating". The
     * builder's values are read back and passed, with fixed literals, to the full RatingConfig
     * constructor.
     */
    public final RatingConfig createRatingConfig() {
        DefaultStoreVendor vendor = new DefaultStoreVendor();
        StoreIntents provider = StoreIntents.instance;
        String packageName = getPackageName();
        packageName.getClass();

        List cr = CollectionsKt.emptyList();
        // Uses the default store vendor's package name to pick which store the intent opens.
        Intent storeIntent = provider.createIntent(this, packageName, vendor.packageName, "rating");

        boolean isPurchaseAvailable = PurchaseAvailability.isAvailable();
        ApplicationBase.getInstance().getClass();

        RatingConfig.RatingConfigBuilder builder = new RatingConfig.RatingConfigBuilder(storeIntent);
        builder.setStyleResId(R.style.Theme_Mirror_Rating);
        builder.setPurchaseInput(isPurchaseAvailable ? PurchaseConfigFactory.create("") : null);
        List options = AppConstants.feedbackOptions;
        // Read back below and passed into RatingConfig; a different prefix gives the rating flow a
        // different persistence scope.
        builder.setPersistenceScope("v4-");

        int styleResId = builder.getStyleResId();
        PurchaseConfig purchaseConfig = builder.getPurchaseInput();
        String persistenceScope = builder.getPersistenceScope();
        RatingLevelsConfig ratingLevelsConfig = builder.getRatingLevelsConfig();
        // The intent is read back from the builder rather than reused from storeIntent, so any
        // builder-side change to it takes effect.
        Intent intent = builder.getStoreIntent();
        EmpowerRatingAlgorithmParams algorithmParams = builder.getAlgorithmParams();
        boolean showCloseButton = builder.getShowCloseButton();
        boolean showImage = builder.getShowImage();
        boolean showDescription = builder.getShowDescription();

        // Getters carry through builder defaults for levels, algorithm params and the
        // close-button, image and description flags; every other position is a fixed literal, and
        // cr supplies an empty list.
        return new RatingConfig(intent, styleResId, purchaseConfig, false, cr, 5, false, null, false, null, null, false, persistenceScope, false, algorithmParams, false, false, showCloseButton, showImage, showDescription, ratingLevelsConfig, 0);
    }

    /**
     * Empty hook; FlashlightApplication overrides it with a main-thread post.
     */
    public void onStartup() {
    }

    // Posts the quick-launch notification at start; BatteryNotifications.show skips it when disabled.
    public void initNotifications() {
        unnamed.BatteryNotifications.enableAndShow();
    }

    @Override
    public void onCreate() {

        // Reapply the theme to every live delegate when the default mode changes
        int defaultMode = AppCompatDelegate.getDefaultNightMode();
        // The guard skips the setter when the mode is already 1, so nothing is reapplied when
        // there is no change.
        if (defaultMode != 1) {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        super.onCreate();

        // Runs before the base entry below, so in the flashlight build pendingActions ends up
        // ordered 2, 0, 1.
        registerListeners();

        ZenrolioExceptionHandler handler = this.exceptionHandler;
        ErrorCodeMapper m = new ErrorCodeMapper(1);
        handler.pendingActions.add(m);

        // Runs off the main thread; the same runnable type with argument 7 is posted to the main
        // thread by FlashlightApplication.onStartup.
        DispatchRunnable3 r = new DispatchRunnable3(this, 12);
        AppExecutors.background.execute(r);
        // Called last, so subclass exclusions are made after every other onCreate step.
        excludeLanviTecApps();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public static AppComponent getComponent() {
            // The first call triggers ServiceFactory(15), and every later call returns that same
            // component.
            return (AppComponent) componentLazy.getValue();
        }
    }
}
