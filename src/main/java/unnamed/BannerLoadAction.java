package unnamed;

/**
 * Work posted for a BannerAdActivity once ad SDKs are initialized; kind 0 loads the ads.
 */
public final class BannerLoadAction implements Runnable {
    public final BannerAdActivity target;
    public final int kind;

    public BannerLoadAction(BannerAdActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.destroyBanner();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
