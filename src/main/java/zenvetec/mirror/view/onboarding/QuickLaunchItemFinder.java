package zenvetec.mirror.view.onboarding;

import aj.k_2;

import android.view.View;

import j1.z_2;

import zi.a_2;

/**
 * Returns the view z_2.o yields for $id within $view. The holder casts it to OnboardingItem.
 */
public final class QuickLaunchItemFinder extends k_2 implements a_2 {
    public final int $id;
    public final View $view;

    public QuickLaunchItemFinder(View view, int i) {
        super(0);
        this.$view = view;
        this.$id = i;
    }

    @Override
    public final Object e() {
        View found = z_2.o(this.$id, this.$view);
        return found;
    }
}
