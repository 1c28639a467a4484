package zenvetec.mirror.view.permission;

import android.view.View;

import cj.a_2;

import dj.j_2;

import p1.z_2;

// Looks up the child view with the given id when first requested.
public final class MessageTextFinder extends j_2 implements a_2 {

    public final View view;

    public final int id;

    /**
     * Stores only the parent view and the id; this object keeps no child reference.
     */
    public MessageTextFinder(View view, int id) {
        super(0);
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object c() {
        // Each call hands over the stored id and parent again, and this class caches no result.
        View requireViewById = z_2.o(this.id, this.view);
        return requireViewById;
    }
}
