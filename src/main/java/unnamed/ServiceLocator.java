package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * The app's services, created once by the application: settings, ads state and the remove-ads
 * offer, which follows the purchase state.
 */
public final class ServiceLocator {
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    public static ServiceLocator instance;

    public final SetupSource setup;
    public final OptionsSource options;
    public final StateSource state;
    public final StateSource adsState;
    public final RemoveAdsFeature removeAdsFeature;
    public final AdsNavigator adsNavigator = new AdsNavigator();

    public ServiceLocator(SetupSource setup, OptionsSource options, StateSource state, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.setup = setup;
        this.options = options;
        this.state = state;
        this.adsState = state;
        this.removeAdsFeature = new RemoveAdsFeature(options);
    }

    public static ServiceLocator getInstance() {
        return companion.getInstance();
    }

    // The observer gets the premium state now and on every change while the owner is active.
    /**
     * Lets an activity's ads follow the purchase state while the activity lives.
     */
    public final void register(android.app.Activity activity, Observer<Boolean> observer) {
        if (activity instanceof LifecycleOwner) {
            observe((LifecycleOwner) activity, observer);
        }
    }

    public final void observe(LifecycleOwner owner, Observer<Boolean> observer) {
        PurchaseService.getInstance().client.premiumState.observe(owner, observer);
    }

    public static final class RemoveAdsFeature {
        public final OptionsSource options;

        public RemoveAdsFeature(OptionsSource options) {
            this.options = options;
        }

        public final boolean isEnabled() {
            return this.options.isRemoveAdsOffered();
        }
    }

    public static final class Companion {
        public final ServiceLocator getInstance() {
            ServiceLocator locator = ServiceLocator.instance;
            if (locator == null) {
                throw new IllegalStateException("ServiceLocator is not initialized");
            }
            return locator;
        }
    }
}
