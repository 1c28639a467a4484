package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for the consent state again once the user has been to the privacy options (5: from the
 * main screen's privacy item), without showing a form. Nothing happens while a request runs.
 */
public final class ConsentRequestAction implements Function0 {
    public final BannerAdActivity target;
    public final int kind;

    public ConsentRequestAction(BannerAdActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ConsentController controller = target.adsLoader;
        if (!controller.inFlight) {
            controller.inFlight = true;
            controller.requestConsent(0L, false);
        }
        return Unit.INSTANCE;
    }
}
