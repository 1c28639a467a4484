package unnamed;

/**
 * A BannerPresenter that also owns the interstitial ads of its activity.
 */
public interface BannerLifecycle extends BannerPresenter {
}
