package zenvetec.mirror.view.activity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Yields true only while the app's launch counter is still zero.
 */
public final class FirstLaunchCheck extends Lambda implements Function0 {
    public static final FirstLaunchCheck INSTANCE = new FirstLaunchCheck();

    public FirstLaunchCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(com.zenrolio.foundation.android.FoundationApplication.getInstance().launchCounter.getCount() == 0);
    }
}
