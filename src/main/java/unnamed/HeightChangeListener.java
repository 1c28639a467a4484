/*
 * Checks a content view's height before each draw and reports every change after the first
 * measurement to a callback. Each report carries the new and previous heights and whether the
 * content is shorter than the space below its top in the container.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class HeightChangeListener implements ViewTreeObserver.OnPreDrawListener {

    public final ContainerViews holder;

    public final kotlin.jvm.functions.Function1 callback;

    public int lastHeight;

    public HeightChangeListener(ContainerViews holder, kotlin.jvm.functions.Function1 callback) {
        holder.getClass();
        callback.getClass();
        this.holder = holder;
        this.callback = callback;
        // -1 marks that no height has been seen yet, so the first measurement is only recorded,
        // not reported.
        this.lastHeight = -1;
    }

    @Override
    public final boolean onPreDraw() {
        boolean changed;
        ContainerViews views = this.holder;
        int height = views.content.getHeight();
        if (height == this.lastHeight) {
            changed = false;
        } else {
            if (this.lastHeight != -1) {
                int top = views.content.getTop();
                boolean shorterThanSpace = false;
                // E.g. container 1000, top 200, height 700: 700 < 800, so shorterThanSpace is
                // true.
                if (height < (views.container.getHeight() - top)) {
                    shorterThanSpace = true;
                }
                HeightChange change = new HeightChange(shorterThanSpace, height, this.lastHeight);
                this.callback.invoke(change);
            }
            this.lastHeight = height;
            // skip this frame once the height has changed
            changed = true;
        }
        return !changed;
    }
}
