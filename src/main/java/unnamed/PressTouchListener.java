/*
 * Casts its view to the flash button and, while that button is enabled, reports touch down and up
 * to the button's down/up listener if one is set, then fires the button's click on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import zenvetec.mirror.view.FlashlightButtonView;

/**
 * Turns touches into press callbacks; kind 1: the flash button passes down and up to its
 * OnDownUpListener.
 */
public final class PressTouchListener implements View.OnTouchListener {
    public final View view;
    public final int kind;

    public PressTouchListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FlashlightButtonView button = (FlashlightButtonView) view;
        // A disabled button takes no presses.
        if (!button.isEnabled()) {
            return false;
        }
        OnDownUpListener listener = button.downUpListener;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onDown();
            }
            // Taking the down event makes the view deliver the rest of this gesture, including the
            // up.
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onUp();
            }
            // The up also runs the button's normal click handling, after onUp.
            button.performClick();
            return true;
        }
        // Moves and cancels are consumed too; any other action returns false.
        return action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL;
    }
}
