package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import unnamed.ActivityUtils;
import unnamed.Callback;

/**
 * Looked up once by the lazy delegate; valid only after setContentView has set activity_main.
 */
public final class CameraViewFinder implements Callback {
    public final Activity activity;
    public final int id;

    public CameraViewFinder(Activity activity, int i) {
        this.activity = activity;
        this.id = i;
    }

    @Override
    public final Object invoke() {
        View viewA = ActivityUtils.requireViewById(activity, id);
        return viewA;
    }
}
