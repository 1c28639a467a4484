/*
 * Wires a FlashlightZoomView to its layout: the constructor looks up the zoom image and three zoom
 * buttons in the source view, assigns the image to the target's field, and routes each button's
 * debounced click to the target's onClick. unbind undoes this once, detaching listeners and
 * dropping references.
 */
package zenvetec.mirror.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrolio.flashlight.R;

public class FlashlightZoomView_ViewBinding implements Unbinder {
    private FlashlightZoomView target;
    /**
     * Button views are kept only so unbind can detach their click listeners.
     */
    private View zoom1xView;
    private View zoom2xView;
    private View zoom4xView;

    /**
     * Each lookup throws if its id is missing from source, so binding fails early rather than
     * leaving null fields.
     */
    public FlashlightZoomView_ViewBinding(final FlashlightZoomView target, View source) {
        this.target = target;

        View view;
        target.zoomImageView = Utils.findRequiredViewAsType(source, R.id.flashlight_zoom_view, "field 'zoomImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zoom_1x_view, "method 'onClick'");
        this.zoom1xView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // triggers a single zoom change.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.zoom_2x_view, "method 'onClick'");
        this.zoom2xView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.zoom_4x_view, "method 'onClick'");
        this.zoom4xView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FlashlightZoomView target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.zoomImageView = null;
            this.zoom1xView.setOnClickListener(null);
            this.zoom1xView = null;
            this.zoom2xView.setOnClickListener(null);
            this.zoom2xView = null;
            this.zoom4xView.setOnClickListener(null);
            this.zoom4xView = null;
        }
    }
}
