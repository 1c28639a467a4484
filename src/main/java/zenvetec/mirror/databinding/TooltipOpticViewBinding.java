package zenvetec.mirror.databinding;

import android.view.View;

import com.zenrolio.flashlight.R;

import unnamed.ChildViews;
import unnamed.Errors;
import unnamed.LayoutBinding;

public final class TooltipOpticViewBinding implements LayoutBinding {

    public final View rootView;

    /**
     * Holds the view passed to bind, unchanged.
     */
    public TooltipOpticViewBinding(View view) {
        rootView = (View) view;
    }

    /**
     * Requires background, background_arrow, close_button, image and text under view, checked in
     * that order. The first one absent is named in the error.
     */
    public static TooltipOpticViewBinding bind(View view) {
        int id = R.id.background;
        if (ChildViews.find(R.id.background, view) != null) {
            id = R.id.background_arrow;
            if (ChildViews.find(R.id.background_arrow, view) != null) {
                id = R.id.close_button;
                if (ChildViews.find(R.id.close_button, view) != null) {
                    id = R.id.image;
                    if (ChildViews.find(R.id.image, view) != null) {
                        id = R.id.text;
                        if (ChildViews.find(R.id.text, view) != null) {
                            return new TooltipOpticViewBinding(view);
                        }
                    }
                }
            }
        }
        Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
