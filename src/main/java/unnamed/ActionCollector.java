package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zenvetec.mirror.view.OpticViewSwitch;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * Collects the view mode into MainActivity: the optic switch and the camera view follow it.
 * Never suspends.
 */
public final class ActionCollector implements Function2 {
    public final MainActivity activity;
    public final int kind;

    public ActionCollector(MainActivity activity, Continuation continuation, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        MainActivity activity = this.activity;
        boolean opticView = value == ViewMode.OPTIC_VIEW;
        // The first value is the stored mode; onResume already refreshes the camera for it.
        boolean first = activity.firstResume;
        activity.firstResume = false;
        ((OpticViewSwitch) activity.opticViewSwitch$delegate.getValue()).setEnabledState(opticView);
        ((View) activity.cameraView$delegate.getValue()).setVisibility(opticView ? View.VISIBLE : View.GONE);
        if (opticView && !first) {
            activity.getViewModel().refreshCamera();
        }
        return Unit.INSTANCE;
    }
}
