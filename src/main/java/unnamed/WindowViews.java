package unnamed;

import android.view.ViewGroup;

/**
 * The views of an activity window: the decor view (rootView), the parent above the content frame
 * (container) and the content frame itself (content, whose height is animated).
 */
public final class WindowViews extends ContainerViews {
    public static final Companion Companion = new Companion();
    public final ViewGroup rootView;

    public WindowViews(ViewGroup rootView, ViewGroup container, ViewGroup content) {
        super(container, content);
        this.rootView = rootView;
    }

    public static final class Companion {
    }
}
