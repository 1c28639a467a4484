package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import unnamed.ActivityUtils;
import unnamed.Callback;

/**
 * Resolved once on first read of the lazy delegate; use only after setContentView in onCreate.
 */
public final class VibrationMenuItemFinder implements Callback {
    public final Activity activity;
    public final int id;

    public VibrationMenuItemFinder(Activity activity, int i) {
        this.activity = activity;
        this.id = i;
    }

    @Override
    public final Object invoke() {
        View viewA = ActivityUtils.requireViewById(activity, id);
        return viewA;
    }
}
