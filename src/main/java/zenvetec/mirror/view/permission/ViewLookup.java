package zenvetec.mirror.view.permission;

import android.view.View;

import unnamed.Callback;
import unnamed.ViewFinderUtil;

public final class ViewLookup implements Callback {
    public final int id;
    public final View view;

    public ViewLookup(View view, int id) {
        this.view = view;
        this.id = id;
    }

    /**
     * Searches under the stored view on every call; caching the result is left to the caller.
     */
    @Override
    public final Object invoke() {
        View found = ViewFinderUtil.requireViewById(this.id, this.view);
        return found;
    }
}
