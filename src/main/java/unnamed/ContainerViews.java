package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A content view and the container it sits in; the container's bottom is the space the content can
 * take.
 */
public class ContainerViews extends PanelBinding {
    public final ViewGroup container;
    public final View content;

    public ContainerViews(ViewGroup container, View content) {
        super(content);
        this.container = container;
        this.content = content;
    }
}
