package zenvetec.mirror.view;

import android.view.View;

import unnamed.Callback;
import unnamed.ViewFinderUtil;

public final class CompassFinder implements Callback {

    public final View $this_bindView;
    public final int $res;

    public CompassFinder(View view, int i) {
        $this_bindView = view;
        $res = i;
    }

    /**
     * A null lookup result throws NullPointerException at getClass, so callers never receive null.
     */
    @Override
    public Object invoke() {
        View view = $this_bindView;
        View findViewById;
        findViewById = ViewFinderUtil.requireView($res, view);
        findViewById.getClass();
        return findViewById;
    }
}
