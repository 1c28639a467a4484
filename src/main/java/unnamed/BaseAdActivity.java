/*
 * Base activity that builds a banner ad presenter while it is constructed and starts ad loading on
 * resume. The constructor reads two of the three lazy fields plus a local lazy host config. It
 * builds an AdMobBannerPresenter from those and two more ServiceFactory instances, then stores it
 * in the inherited presenter field. On resume, scheduleAdRequest starts loading only the first
 * time the presenter's resumed flag is seen false. It then hands control to the ConsentController,
 * which reports a request that is already running or starts a new one with a 3000 ms delay.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseAdActivity extends BaseActivity {
    /**
     * Field initializers run before the constructor body, so these lazies exist when it reads
     * them; adsDependencies$delegate is not read in this class.
     */
    public final Lazy adsDependencies$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactory(1));
    public final Lazy junoAppContext$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ServiceFactory(2));
    public final Lazy adsAppContext$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityInitializer(this, 0));
    public static final int DEFAULT_FLAGS = 0;

    public BaseAdActivity() {
        super();
        final Lazy proxyAppContext = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityInitializer(this, 1));
        // Reading the lazies here runs their factories during activity construction, before any
        // lifecycle callback; a null result fails the getClass() null checks below.
        BannerAdConfigSource hostConfig = (BannerAdConfigSource)proxyAppContext.getValue();
        Object dependencies = this.junoAppContext$delegate.getValue();
        AdDependencies sizeProvider = (AdDependencies)this.adsAppContext$delegate.getValue();
        ServiceFactory primaryFactory = new ServiceFactory(3);
        ServiceFactory secondaryFactory = new ServiceFactory(4);
        hostConfig.getClass();
        dependencies.getClass();
        sizeProvider.getClass();
        AdMobBannerPresenter bannerPresenter = new AdMobBannerPresenter(this, hostConfig, dependencies, sizeProvider, primaryFactory, secondaryFactory);
        presenter = bannerPresenter;
    }

    /**
     * Ads start only once the consent request has been answered (or has timed out).
     */
    @Override
    protected void onResume() {
        super.onResume();
        scheduleAdRequest();
    }

    /**
     * The presenter must be a BannerAdActivity, otherwise the cast throws ClassCastException.
     */
    public final void scheduleAdRequest() {
        BannerPresenter current = presenter;
        current.getClass();
        BannerAdActivity adActivity = (BannerAdActivity)current;
        if (!adActivity.shouldShowAds()) {
            return;
        }

        // shouldLoad is true only on the call that finds resumed false; the flag is then set, so a
        // repeat onResume skips loading.
        boolean shouldLoad = !adActivity.resumed;
        adActivity.resumed = true;
        if (shouldLoad) {
            ConsentController controller = adActivity.adsLoader;
            long delay = 3000;
            // While a request is in flight, no second one is sent and the callback gets
            // ALREADY_REQUESTED instead.
            if (controller.inFlight) {
            ConsentCallback callback = controller.callback;
                ((ConsentCallbackImpl) callback).onStatus(ConsentStatus.ALREADY_REQUESTED, false);
            } else {
                // inFlight is set before requestConsent, so a call that arrives during the request
                // takes the ALREADY_REQUESTED branch.
                controller.inFlight = true;
                controller.requestConsent(delay, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // If the default back handling throws IllegalStateException, the activity is closed
            // with finishAfterTransition instead of crashing.
            super.onBackPressed();
        } catch (IllegalStateException e) {
            finishAfterTransition();
        }
    }
}
