package zenvetec.mirror.view.activity;

import com.zenrolio.foundation.android.ApplicationBase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Yields true only in the app's first session. The session counter counts each start of the
 * process before any screen opens, so it reads 1 in the first.
 */
public final class FirstLaunchCheck extends Lambda implements Function0 {
    public static final FirstLaunchCheck INSTANCE = new FirstLaunchCheck();

    public FirstLaunchCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(ApplicationBase.getInstance().usageLogger.getCount() == 1);
    }
}
