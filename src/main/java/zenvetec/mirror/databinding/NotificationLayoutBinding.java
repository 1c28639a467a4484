package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.flashlight.R;

import unnamed.ChildViews;
import unnamed.Errors;
import unnamed.LayoutBinding;

public final class NotificationLayoutBinding implements LayoutBinding {
    public static NotificationLayoutBinding bind(View view) {
        // The id is updated before each lookup. When a check fails, the error then names the first
        // required child that is missing.
        int id = R.id.app_button;
        if (ChildViews.find(R.id.app_button, view) != null) {
            id = R.id.divider_view;
            if (ChildViews.find(R.id.divider_view, view) != null) {
                id = R.id.flashlight_button;
                if (ChildViews.find(R.id.flashlight_button, view) != null) {
                    FrameLayout rootView = (FrameLayout) view;
                    return new NotificationLayoutBinding();
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message. It throws
        // Resources.NotFoundException if the id has no name.
        Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
