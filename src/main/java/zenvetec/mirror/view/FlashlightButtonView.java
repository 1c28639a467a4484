/*
 * Flashlight image button whose picture follows an on/off state, with a PressTouchListener built
 * from this view and 1 attached by every constructor. setFlashlightState swaps the drawable only
 * when the view is enabled and the state really changes. The down/up listener is only stored here,
 * for other code to read.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenrolio.flashlight.R;

import unnamed.OnDownUpListener;
import unnamed.PressTouchListener;

public class FlashlightButtonView extends AppCompatImageView {

    public OnDownUpListener downUpListener;
    public static final int defaultState = 0;
    public boolean flashlightOn;

    public FlashlightButtonView(Context context) {
        super(context);
        setOnTouchListener(new PressTouchListener(this, 1));
    }

    public FlashlightButtonView(Context context, AttributeSet set) {
        super(context, set);
        setOnTouchListener(new PressTouchListener(this, 1));
    }

    public FlashlightButtonView(Context context, AttributeSet set, int defStyleRes) {
        super(context, set, defStyleRes);
        setOnTouchListener(new PressTouchListener(this, 1));
    }

    public void setFlashlightState(boolean z) {
        // While the view is disabled the call is dropped entirely, so flashlightOn and the image
        // keep their old values and nothing is replayed once the view is enabled again.
        if (isEnabled() && flashlightOn != z) {
            flashlightOn = z;
            if (z) {
                setImageResource(R.drawable.flash_button_5);
            } else {
                setImageResource(R.drawable.flash_button_1);
            }
        }
    }

    public void setOnDownUpListener(OnDownUpListener listener) {
        downUpListener = listener;
    }
}
