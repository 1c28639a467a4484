package zenvetec.mirror.view;

import android.view.View;

import unnamed.Callback;
import unnamed.ViewFinderUtil;

/**
 * Finds the view with viewId under rootView when the lazy delegate is first read.
 */
public final class ThumbIconViewFinder implements Callback {
    public final View rootView;
    public final int viewId;

    public ThumbIconViewFinder(View view, int i) {
        this.rootView = view;
        this.viewId = i;
    }

    @Override
    public final Object invoke() {
        View view = ViewFinderUtil.findRequiredView(this.viewId, rootView);
        return view;
    }
}
