/*
 * Function that returns the view with a fixed id under a given view, throwing through
 * ViewCompat.requireViewById if no such view exists.
 */
package zenvetec.mirror.view.permission;

import android.view.View;

import kotlin.jvm.functions.Function0;
import androidx.core.view.ViewCompat;

public final class ViewLookup implements Function0 {
    public final int id;
    public final View view;

    public ViewLookup(View view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        View found = ViewCompat.requireViewById(this.view, this.id);
        return found;
    }
}
