/*
 * Touch listener that notifies the presenter through TouchHelpers.onTouchDown on each press.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDownListener implements View.OnTouchListener {

    public final TouchPresenter presenter;

    public TouchDownListener(TouchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 0 is MotionEvent.ACTION_DOWN
        if (motionEvent.getAction() == 0) {
            TouchHelpers.onTouchDown(this.presenter);
        }
        // Returns false so the event is not consumed and the view still handles it as usual.
        return false;
    }
}
