/*
 * Lazy initializer behind MainActivity's top guideline: invoke returns
 * ActivityCompat.requireViewById for the stored id, and throws when the layout is not yet set or
 * lacks that id.
 */
package zenvetec.mirror.view.activity;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.functions.Function0;

public final class TopGuidelineFinder implements Function0 {
    public final Activity activity;
    public final int id;

    public TopGuidelineFinder(Activity activity, int i) {
        this.activity = activity;
        this.id = i;
    }

    @Override
    public final Object invoke() {
        View viewA = ActivityCompat.requireViewById(activity, id);
        return viewA;
    }
}
