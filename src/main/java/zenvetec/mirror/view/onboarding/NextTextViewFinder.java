package zenvetec.mirror.view.onboarding;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.functions.Function0;

/**
 * Returns the view of $activity with $id. onCreate casts it to TextView, so the id
 * must name one.
 */
public final class NextTextViewFinder extends Lambda implements Function0 {
    public final int $id;
    public final Activity $activity;

    public NextTextViewFinder(Activity activity, int i) {
        super(0);
        this.$activity = activity;
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        View view = ActivityCompat.requireViewById(this.$activity, this.$id);
        return view;
    }
}
