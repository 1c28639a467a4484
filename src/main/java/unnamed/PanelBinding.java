package unnamed;

import android.view.View;

/**
 * The view whose height follows the window's content (the keyboard pushing it up or letting it
 * down).
 */
public class PanelBinding {
    public final View panel;

    public PanelBinding(View panel) {
        this.panel = panel;
    }
}
