/*
 * Zero-argument callback that closes the activity's mirror controller, passing true, and returns
 * Unit.
 */
package zenvetec.mirror.view.activity;

import controller.MirrorController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityCloseFlashlightAction extends Lambda implements Function0<Object> {
    public final MainActivity activity;

    public MainActivityCloseFlashlightAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MirrorController mirrorController = this.activity.mirrorController;
        // When the controller field is null the callback does nothing and still returns Unit.
        if (mirrorController != null) {
            mirrorController.close(true);
        }
        return Unit.INSTANCE;
    }
}
