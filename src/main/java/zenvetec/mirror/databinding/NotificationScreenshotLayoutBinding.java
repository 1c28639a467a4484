/*
 * Checks that a RelativeLayout root contains a TextView and an ImageView, in that order, and
 * returns a binding that holds no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationScreenshotLayoutBinding implements ViewBindingMarker {
    public static NotificationScreenshotLayoutBinding bind(View rootView) {
        // Here the root is cast before any lookup, so a root of another type throws
        // ClassCastException before children are searched.
        RelativeLayout root = (RelativeLayout) rootView;
        int id = R.id.screenshot_notification_title;
        missingId: {
            TextView screenshotNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (screenshotNotificationTitle == null) {
                break missingId;
            }
            id = R.id.screenshot_preview;
            ImageView screenshotPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (screenshotPreview == null) {
                break missingId;
            }
            return new NotificationScreenshotLayoutBinding();
        }
        // id holds whichever of the two was not found when the block was left.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
