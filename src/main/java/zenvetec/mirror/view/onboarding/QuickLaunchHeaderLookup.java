package zenvetec.mirror.view.onboarding;

import android.view.View;

import cj.a_2;

import dj.j_2;

import p1.z_2;

/**
 * Holds an item view and an id. c() passes them to z_2.o in the order id, then view.
 */
public final class QuickLaunchHeaderLookup extends j_2
        implements a_2 {

    // public fields
    public final int id;

    // ctor
    public QuickLaunchHeaderLookup(
            final View view,
            final int idResource) {
        super(0);
        this.view = view;
        this.id = idResource;
    }
    // fields

    public final View view;

    @Override
    public Object c() {
        // The caller casts the result to LottieAnimationView, so the layout must provide that
        // type.
        View view = z_2.o(this.id, this.view);
        return view;
    }
}
