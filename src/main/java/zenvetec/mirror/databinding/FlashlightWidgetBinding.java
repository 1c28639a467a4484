package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrolio.flashlight.R;

import unnamed.ViewLookup;
import unnamed.Errors;
import unnamed.LayoutBinding;

public final class FlashlightWidgetBinding implements LayoutBinding {

    public static FlashlightWidgetBinding bind(View rootView) {

        // There is a single required child; when it is absent, widget_toggle_button is named in
        // the error.
        if (((ImageView) ViewLookup.findChild(R.id.widget_toggle_button, rootView)) == null) {

            String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.widget_toggle_button));
            FlashlightWidgetBinding binding = null;
            Errors.throwNullPointer(s);
            return binding;
        }

        // Throws ClassCastException unless the root is a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) rootView;
        FlashlightWidgetBinding binding1 = new FlashlightWidgetBinding();

        return binding1;
    }
}
