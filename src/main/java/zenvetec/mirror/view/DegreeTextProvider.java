/*
 * Holds a View and an id, and on each invoke finds the view with that id under it, runs a not-null
 * check on it and returns it.
 */
package zenvetec.mirror.view;

import android.view.View;

import functions.Producer;

import checks.Preconditions;

import views.ViewFinder;

public final class DegreeTextProvider implements Producer {
    public final int $id;
    public final View $this_required;

    /**
     * The constructor takes the root view first and the id second, the reverse of the lookup
     * call's argument order.
     */
    public DegreeTextProvider(View view, int i) {
        this.$this_required = view;
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        View viewById = ViewFinder.requireViewById(this.$id, this.$this_required);
        Preconditions.checkNotNullExpressionValue(viewById, "requireViewById(...)");
        return viewById;
    }
}
