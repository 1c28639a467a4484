package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.LayoutBinding;

import com.zenrolio.flashlight.R;

import views.ViewLookup;

/**
 * Unlike most bindings here, this one keeps the root view, but none of the five children it
 * checks.
 */
public final class NotificationLayoutContentBinding implements LayoutBinding {
    public final View rootView;

    /**
     * Public, so a caller can wrap a root without the child checks that bind performs.
     */
    public NotificationLayoutContentBinding(View rootView) {
        this.rootView = rootView;
    }

    public static NotificationLayoutContentBinding bind(View rootView) {
        int id = R.id.battery_charge_icon;
        missingId: {
            ImageView batteryChargeIcon = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (batteryChargeIcon == null) {
                break missingId;
            }
            id = R.id.battery_level_image;
            ImageView batteryLevelImage = (ImageView) ViewLookup.findChildViewById(id, rootView);
            if (batteryLevelImage == null) {
                break missingId;
            }
            id = R.id.battery_level_text;
            TextView batteryLevelText = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (batteryLevelText == null) {
                break missingId;
            }
            id = R.id.battery_status_text;
            TextView batteryStatusText = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (batteryStatusText == null) {
                break missingId;
            }
            id = R.id.notification_title;
            TextView notificationTitle = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (notificationTitle == null) {
                break missingId;
            }
            // The root is never cast, so any View type with these five children is accepted.
            return new NotificationLayoutContentBinding(rootView);
        }
        // id holds the first of the five ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
