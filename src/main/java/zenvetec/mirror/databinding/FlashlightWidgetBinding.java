/*
 * Validates the widget layout: it requires a widget_toggle_button ImageView and a FrameLayout
 * root, and returns an empty binding.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class FlashlightWidgetBinding implements ViewBindingMarker {

    public static FlashlightWidgetBinding bind(View rootView) {

        // The single lookup means the failure message can only ever name widget_toggle_button.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.widget_toggle_button)) == null) {

            String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.widget_toggle_button));
            FlashlightWidgetBinding binding = null;
            Errors.fail(s);
            return binding;
        }

        FrameLayout frameLayout = (FrameLayout) rootView;
        FlashlightWidgetBinding binding1 = new FlashlightWidgetBinding();

        return binding1;
    }
}
