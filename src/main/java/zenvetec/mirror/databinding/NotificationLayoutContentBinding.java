/*
 * Checks that two ImageViews and three TextViews exist under rootView, then returns a binding that
 * keeps only rootView itself. No cast is applied to the root, so any View type is accepted as long
 * as the five children are found.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationLayoutContentBinding implements ViewBindingMarker {
    /**
     * The exact view passed to bind; set once by the constructor and never reassigned.
     */
    public final View rootView;

    public NotificationLayoutContentBinding(View rootView) {
        this.rootView = rootView;
    }

    public static NotificationLayoutContentBinding bind(View rootView) {
        int id = R.id.battery_charge_icon;
        // On the first child not found the block is left with id naming it, and the throw below
        // reports that id.
        missingId: {
            ImageView batteryChargeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (batteryChargeIcon == null) {
                break missingId;
            }
            id = R.id.battery_level_image;
            ImageView batteryLevelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (batteryLevelImage == null) {
                break missingId;
            }
            id = R.id.battery_level_text;
            TextView batteryLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (batteryLevelText == null) {
                break missingId;
            }
            id = R.id.battery_status_text;
            TextView batteryStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (batteryStatusText == null) {
                break missingId;
            }
            id = R.id.notification_title;
            TextView notificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null.
            return new NotificationLayoutContentBinding(rootView);
        }
        // getResourceName gives the package:type/entry form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
