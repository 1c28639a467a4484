package zenvetec.mirror.view.onboarding;

import android.app.Activity;
import android.view.View;

import cj.a_2;

import d1.b_2;

import dj.j_2;

/**
 * Holds an activity and a view id, and passes both to b_2.g when c() runs.
 */
public final class NextTextLookup extends j_2
        implements a_2 {

    // public fields
    public final int id;

    // ctor
    public NextTextLookup(
            final Activity activity,
            final int idResource) {
        super(0);
        this.activity = activity;
        this.id = idResource;
    }
    // fields

    public final Activity activity;

    @Override
    public Object c() {
        // The result is returned uncast. The caller casts it to TextView, so the id must name one.
        View view = b_2.g(activity, this.id);
        return view;
    }
}
