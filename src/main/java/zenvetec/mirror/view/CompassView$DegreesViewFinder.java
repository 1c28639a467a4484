/*
 * Zero-argument Kotlin function that looks up, on each call to invoke, the view with the stored id
 * inside the stored view.
 */
package zenvetec.mirror.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class CompassView$DegreesViewFinder extends Lambda implements Function0 {
    public final View view;
    public final int viewId;

    public CompassView$DegreesViewFinder(View view, int i) {
        // Passes arity 0 to Lambda, which matches the Function0 contract of taking no arguments.
        super(0);
        this.view = view;
        this.viewId = i;
    }

    // Function0
    @Override
    public final Object invoke() {
        // If the id is missing, this throws instead of returning null.
        View requireViewById = ViewCompat.requireViewById(view, viewId);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "requireViewById(this, id)");
        return requireViewById;
    }
}
