/*
 * Checks that the main activity layout has its ads container and drawer layout before returning an
 * empty binding. missingId always holds the id being checked, so when a lookup fails, the failure
 * message names the first absent view.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class ActivityMainBinding implements ViewBindingMarker {

    public static ActivityMainBinding bind(View rootView) {

        int missingId = R.id.ads_container;
        // findChildViewById searches the root's descendants, not the root itself; the lookups run
        // in order ads_container, then drawer_layout.
        if (((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ads_container)) != null) {
            missingId = R.id.drawer_layout;
            if (((AlviTiaDrawerLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_layout)) == null) {
            } else {
                // The cast requires the root to be a RelativeLayout; any other type throws
                // ClassCastException even when both children exist.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                ActivityMainBinding binding = new ActivityMainBinding();

                return binding;
            }
        }

        // getResourceName gives the full "package:type/entry" form, so the message shows the
        // complete id of the first missing view.
        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        ActivityMainBinding binding1 = null;
        Errors.fail(s);

        return binding1;
    }
}
