/*
 * Deferred view lookup used as a lazy initializer: each invoke searches the stored view for the
 * stored id, and ViewCompat.requireViewById throws IllegalArgumentException when no such child
 * exists.
 */
package zenvetec.mirror.view;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;

public final class CompassFinder implements Function0 {

    public final View $this_bindView;
    public final int $res;

    public CompassFinder(View view, int i) {
        $this_bindView = view;
        $res = i;
    }

    @Override
    public Object invoke() {
        View view = $this_bindView;
        View findViewById;
        findViewById = ViewCompat.requireViewById(view, $res);
        findViewById.getClass();
        return findViewById;
    }
}
