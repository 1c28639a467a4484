package zenvetec.mirror.view.permission;

import android.view.View;

import cj.a_2;

import dj.j_2;

import p1.z_2;

// Looks up the child view with the given id when first requested.
public final class ConfirmButtonFinder extends j_2 implements a_2 {

    public final View view;

    public final int id;

    /**
     * Only the parent view and the id are stored; this object holds no child reference.
     */
    public ConfirmButtonFinder(View view, int id) {
        super(0);
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object c() {
        // Each call passes the stored id and parent again, and nothing is cached in this class.
        View requireViewById = z_2.o(this.id, this.view);
        return requireViewById;
    }
}
