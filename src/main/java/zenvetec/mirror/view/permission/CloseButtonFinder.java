package zenvetec.mirror.view.permission;

import android.view.View;

import cj.a_2;

import dj.j_2;

import p1.z_2;

// Looks up the child view with the given id when first requested.
public final class CloseButtonFinder extends j_2 implements a_2 {

    public final View view;

    public final int id;

    /**
     * Keeps the parent and the id only; this object holds no child view.
     */
    public CloseButtonFinder(View view, int id) {
        super(0);
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object c() {
        // Nothing is cached in this class, so each call passes the stored id and parent again.
        View requireViewById = z_2.o(this.id, this.view);
        return requireViewById;
    }
}
