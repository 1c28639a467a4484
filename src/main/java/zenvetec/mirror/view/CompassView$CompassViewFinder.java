/*
 * Zero-argument Kotlin function that, when invoked, finds the descendant of the stored view that
 * has the stored id and returns it.
 */
package zenvetec.mirror.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class CompassView$CompassViewFinder extends Lambda implements Function0 {
    public final View view;
    public final int viewId;

    public CompassView$CompassViewFinder(View view, int i) {
        super(0);
        this.view = view;
        this.viewId = i;
    }

    // Function0
    @Override
    public final Object invoke() {
        // requireViewById throws IllegalArgumentException when no view with this id exists, so
        // invoke never returns null.
        View requireViewById = ViewCompat.requireViewById(view, viewId);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "requireViewById(this, id)");

        return requireViewById;
    }
}
