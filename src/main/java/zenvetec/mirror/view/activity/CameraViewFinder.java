/*
 * Lazy initializer behind MainActivity's camera view: invoke returns
 * ActivityCompat.requireViewById for the stored id, which throws if called before setContentView
 * or if the id is absent.
 */
package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.functions.Function0;

public final class CameraViewFinder implements Function0 {
    public final Activity activity;
    public final int id;

    public CameraViewFinder(Activity activity, int i) {
        this.activity = activity;
        this.id = i;
    }

    @Override
    public final Object invoke() {
        View viewA = ActivityCompat.requireViewById(activity, id);
        return viewA;
    }
}
