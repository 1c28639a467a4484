package zenvetec.mirror.view.onboarding;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;

/**
 * Returns the child of $view with $id. The holder casts it to OnboardingItem.
 */
public final class LargeViewItemFinder extends Lambda implements Function0 {
    public final int $id;
    public final View $view;

    public LargeViewItemFinder(View view, int i) {
        super(0);
        this.$view = view;
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        View found = ViewCompat.requireViewById(this.$view, this.$id);
        return found;
    }
}
