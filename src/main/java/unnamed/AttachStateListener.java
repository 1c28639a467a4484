/*
 * Fires its callback on the first detach from a window and then stops listening; attach events are
 * ignored, and kind is not read.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs the callback when the view leaves its window (kind 0).
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Function0<?> callback;
    public final int kind;

    public AttachStateListener(Function0<?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Removed before the callback runs, so a callback that reattaches and detaches the view
        // cannot trigger this a second time.
        view.removeOnAttachStateChangeListener(this);
        callback.invoke();
    }
}
