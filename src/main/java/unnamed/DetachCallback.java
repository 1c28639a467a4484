package unnamed;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1: removes the window's height listener from the root view's tree observer.
 */
public final class DetachCallback implements Function0<Unit> {
    public final int kind;
    public final WindowViews views;
    public final ViewTreeObserver.OnPreDrawListener listener;

    public DetachCallback(int kind, WindowViews views, ViewTreeObserver.OnPreDrawListener listener) {
        this.kind = kind;
        this.views = views;
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        views.rootView.getViewTreeObserver().removeOnPreDrawListener(listener);
        return Unit.INSTANCE;
    }
}
