package zenvetec.mirror.view.onboarding;

import android.view.View;

import cj.a_2;

import dj.j_2;

import p1.z_2;

public final class ToggleViewLookup extends j_2 implements a_2 {
    public final View $this_viewById;
    public final int $id;

    /**
     * Only stores the root view and id; the child search runs when c() is called.
     */
    public ToggleViewLookup(View view, int id) {
        super(0);
        this.$this_viewById = view;
        this.$id = id;
    }

    @Override
    public final Object c() {
        View viewById = z_2.o(this.$id, this.$this_viewById);
        return viewById;
    }
}
