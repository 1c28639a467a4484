/*
 * Lazy initializer for OpticViewSwitch's background ImageView: invoke looks up the stored id under
 * the stored root with ViewCompat.requireViewById, which throws when no such view exists.
 */
package zenvetec.mirror.view;

import android.view.View;

import kotlin.jvm.functions.Function0;
import androidx.core.view.ViewCompat;

public final class BackgroundViewFinder implements Function0 {
    public final View rootView;
    public final int viewId;

    public BackgroundViewFinder(View view, int i) {
        this.rootView = view;
        this.viewId = i;
    }

    @Override
    public final Object invoke() {
        View view = ViewCompat.requireViewById(rootView, this.viewId);
        return view;
    }
}
