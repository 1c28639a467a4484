package zenvetec.mirror.view.gallery;

import app.flashlight.FlashlightApp;

import com.zenrolio.foundation.android.ApplicationLifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the application-wide lifecycle from the FlashlightApp singleton. It is called lazily,
 * so the app instance is read only on first use.
 */
public final class AppLifecycleProvider extends Lambda implements Function0<ApplicationLifecycle> {
    public static final AppLifecycleProvider INSTANCE = new AppLifecycleProvider();

    public AppLifecycleProvider() {
        super(0);
    }

    @Override
    public final ApplicationLifecycle invoke() {
        return FlashlightApp.getInstance().lifecycle;
    }
}
