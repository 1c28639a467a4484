/*
 * Defers looking up one view of an activity until invoked; the constructor only stores the
 * activity and view id, and each invoke repeats the lookup.
 */
package zenvetec.mirror;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.functions.Function0;

public final class ActionBarTitleViewLookup extends Lambda implements Function0 {
    public final Activity $this_viewById;
    public final int $viewId;

    public ActionBarTitleViewLookup(Activity activity, int i) {
        super(0);
        this.$this_viewById = activity;
        this.$viewId = i;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalArgumentException if no view in the activity's current content has this
        // id, so invoke must run after the content is set.
        View requireViewById = ActivityCompat.requireViewById(this.$this_viewById, this.$viewId);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "requireViewById(this, id)");
        return requireViewById;
    }
}
