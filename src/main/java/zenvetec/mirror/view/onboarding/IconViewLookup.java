package zenvetec.mirror.view.onboarding;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.core.view.ViewCompat;

public final class IconViewLookup extends Lambda implements Function0 {
    public final View $this_viewById;
    public final int $id;

    /**
     * Only stores the root view and id; the child search runs when invoke() is called.
     */
    public IconViewLookup(View view, int id) {
        super(0);
        this.$this_viewById = view;
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        View viewById = ViewCompat.requireViewById(this.$this_viewById, this.$id);
        return viewById;
    }
}
