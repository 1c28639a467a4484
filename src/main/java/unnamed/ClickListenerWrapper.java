package unnamed;

import android.view.View;

/**
 * Passes clicks of a banner view on to the listener the banner was created with.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    private final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
