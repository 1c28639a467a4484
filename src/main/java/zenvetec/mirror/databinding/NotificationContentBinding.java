/*
 * Validates the notification layout: five battery and title views are looked up in order, and the
 * returned binding keeps only the root. When a lookup fails, missingId names the first absent view
 * in the failure message.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class NotificationContentBinding implements ViewBindingMarker {
    /**
     * The only reference kept; the battery icon, level and status views must be found again from
     * it.
     */
    public final View rootView;

    public NotificationContentBinding(View rootView) {
        this.rootView = rootView;
    }

    public static NotificationContentBinding bind(View rootView) {

        int missingId = R.id.battery_charge_icon;
        // Order is battery_charge_icon, battery_level_image, battery_level_text,
        // battery_status_text, notification_title. An ImageView or TextView cast throws
        // ClassCastException if the view has another type.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.battery_charge_icon)) != null) {
            missingId = R.id.battery_level_image;
            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.battery_level_image)) != null) {
                missingId = R.id.battery_level_text;
                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.battery_level_text)) != null) {
                    missingId = R.id.battery_status_text;
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.battery_status_text)) != null) {
                        missingId = R.id.notification_title;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.notification_title)) != null) {
                            // The root is not cast, so any View type is accepted as the
                            // notification root.
                            return new NotificationContentBinding(rootView);
                        }
                    }
                }
            }
        }

        // For example, if the two battery images exist but battery_level_text is absent, the
        // message names battery_level_text.
        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        NotificationContentBinding binding = null;
        Errors.fail(s);
        return binding;
    }
}
