package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * MainActivity's one-argument callbacks (results, debounced values); kind picks the body.
 */
public final class ActivityCallback implements Function1, ActivityResultCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        invoke(result);
    }

    @Override
    public final Object invoke(Object value) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 1:
                ((View) activity.cameraView$delegate.getValue()).setVisibility(View.GONE);
                return Unit.INSTANCE;
            case 2:
                // Camera permission granted: the optic view switch now turns the camera view on.
                if (Boolean.TRUE.equals(value)) {
                    new ActivityClickListener(activity, 1).onClick(null);
                }
                return Unit.INSTANCE;
            case 3:
                if (Boolean.TRUE.equals(value)) {
                    activity.getViewModel().refreshCamera();
                }
                return Unit.INSTANCE;
            default:
                // The quick launch notification state as the controller left it.
                activity.getQuickLaunchMenuItem().setChecked(Boolean.TRUE.equals(value));
                return Unit.INSTANCE;
        }
    }
}
