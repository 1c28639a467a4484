package unnamed;

/**
 * The ad side of an activity (BaseActivity holds one): it hears about content views, starts ad
 * loading, loads the banner, and clears the ads when they are no longer shown.
 */
public interface BannerPresenter extends ContentViewHandler {
    void start();

    void destroyBanner();

    void clearBanner();

    boolean shouldShowAds();
}
