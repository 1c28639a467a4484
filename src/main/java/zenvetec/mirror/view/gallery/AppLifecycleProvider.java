package zenvetec.mirror.view.gallery;

import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.LifecycleDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the application-wide lifecycle from the application. It is called lazily,
 * so the app instance is read only on first use.
 */
public final class AppLifecycleProvider extends Lambda<LifecycleDispatcher> implements Function0<LifecycleDispatcher> {
    public static final AppLifecycleProvider INSTANCE = new AppLifecycleProvider();

    public AppLifecycleProvider() {
        super(0);
    }

    @Override
    public final LifecycleDispatcher invoke() {
        return ApplicationBase.getInstance().lifecycleDispatcher;
    }
}
