package zenvetec.mirror.view.onboarding;

import aj.k_2;

import android.app.Activity;
import android.view.View;

import x0.b_2;

import zi.a_2;

/**
 * Returns the view b_2.g yields for $activity and $id. The caller casts it to ViewPager2, so the
 * id must name one.
 */
public final class ViewPagerFinder extends k_2 implements a_2 {
    public final int $id;
    public final Activity $activity;

    public ViewPagerFinder(Activity activity, int i) {
        super(0);
        this.$activity = activity;
        this.$id = i;
    }

    @Override
    public final Object e() {
        View view = b_2.g(this.$activity, this.$id);
        return view;
    }
}
