package zenvetec.mirror.view.onboarding;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Lambda;

/**
 * Holds an activity and a view id, and passes both to requireViewById when invoke() runs.
 */
public final class SkipTextLookup extends Lambda
        implements Function0 {

    // public fields
    public final int id;

    // ctor
    public SkipTextLookup(
            final Activity activity,
            final int idResource) {
        super(0);
        this.activity = activity;
        this.id = idResource;
    }
    // fields

    public final Activity activity;

    @Override
    public Object invoke() {
        // The result is returned uncast. The caller casts it to TextView, so the id must name one.
        View view = ActivityCompat.requireViewById(activity, this.id);
        return view;
    }
}
