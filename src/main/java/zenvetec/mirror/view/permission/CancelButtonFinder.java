package zenvetec.mirror.view.permission;

import android.view.View;

import cj.a_2;

import dj.j_2;

import p1.z_2;

// Looks up the child view with the given id when first requested.
public final class CancelButtonFinder extends j_2 implements a_2 {

    public final View view;

    public final int id;

    /**
     * Keeps the parent and the id only; no child view is held here.
     */
    public CancelButtonFinder(View view, int id) {
        super(0);
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object c() {
        // Nothing is cached in this class, so each call repeats the lookup with the same id and
        // parent.
        View requireViewById = z_2.o(this.id, this.view);
        return requireViewById;
    }
}
