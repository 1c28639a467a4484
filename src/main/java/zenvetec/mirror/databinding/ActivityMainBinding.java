package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import unnamed.ViewLookup;
import unnamed.Errors;
import unnamed.LayoutBinding;

/**
 * Checks that the root contains the ads container and the drawer layout; neither view is stored.
 */
public final class ActivityMainBinding implements LayoutBinding {

    public static ActivityMainBinding bind(View rootView) {

        // missingId is moved forward before each lookup, so the error names the first required ID
        // that is absent.
        int missingId = R.id.ads_container;
        if (((FrameLayout) ViewLookup.findChild(R.id.ads_container, rootView)) != null) {
            missingId = R.id.drawer_layout;
            if (((AlviTiaDrawerLayout) ViewLookup.findChild(R.id.drawer_layout, rootView)) == null) {
            } else {
                // Throws ClassCastException unless the root is a RelativeLayout.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                ActivityMainBinding binding = new ActivityMainBinding();

                return binding;
            }
        }

        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        ActivityMainBinding binding1 = null;
        Errors.throwNullPointer(s);

        return binding1;
    }
}
