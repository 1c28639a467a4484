/*
 * Checks that a LinearLayout root holds a Button, a RoundedButtonRedist and a TextView whose id is
 * read from a different library's R class than the other two. bind throws at the first one
 * missing, naming it, and otherwise returns a binding that stores no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

import androidx.viewbinding.ViewBindings;

public final class PermissionMessageLayoutBinding implements ViewBindingMarker {
    public static PermissionMessageLayoutBinding bind(View rootView) {
        int id = R.id.cancel_button;
        missingId: {
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            RoundedButtonRedist confirmButton = (RoundedButtonRedist) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root is cast before the text lookup, so a root that is not a LinearLayout fails
            // here with ClassCastException even if text would also be missing.
            LinearLayout root = (LinearLayout) rootView;
            id = com.inmobi.ads.R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new PermissionMessageLayoutBinding();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
