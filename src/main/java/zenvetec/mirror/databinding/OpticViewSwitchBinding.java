package zenvetec.mirror.databinding;

import android.view.View;

import com.zenrolio.flashlight.R;

import unnamed.ChildViews;
import unnamed.Errors;
import unnamed.LayoutBinding;

public final class OpticViewSwitchBinding implements LayoutBinding {
    public final View rootView;

    public OpticViewSwitchBinding(View view) {
        this.rootView = view;
    }

    public static OpticViewSwitchBinding bind(View view) {
        // Children are checked in a fixed order, and id always holds the one being checked. The
        // error therefore reports the first missing child by its resource name.
        int id = R.id.background;
        if (ChildViews.find(R.id.background, view) != null) {
            id = R.id.thumb_background;
            if (ChildViews.find(R.id.thumb_background, view) != null) {
                id = R.id.thumb_icon;
                if (ChildViews.find(R.id.thumb_icon, view) != null) {
                    return new OpticViewSwitchBinding(view);
                }
            }
        }
        Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
