/*
 * Checks an inflated dialog view for four required children: a DialogButtonsPanelLayout, the
 * message TextView and the negative and positive button TextViews. If all are present, it returns
 * a binding object. That object stores no views, so callers gain only the check itself. The first
 * missing child ends the checks with an exception.
 */
package zenvetec.mirror.databinding;

import aj.e;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.utils.permission.DialogButtonsPanelLayout;

import unnamed.ViewBindingMarker;

public final class SimpleDialogLayoutBinding implements ViewBindingMarker {
    @NonNull
    public static SimpleDialogLayoutBinding bind(@NonNull View view) {
        // i always holds the ID being checked, so a null result reports that ID, and the checks
        // stop at the first miss.
        int i = R.id.bottm_buttons;
        if (((DialogButtonsPanelLayout) e.z0(R.id.bottm_buttons, view)) != null) {
            i = R.id.message_text_view;
            if (((TextView) e.z0(R.id.message_text_view, view)) != null) {
                i = R.id.negative_button;
                if (((TextView) e.z0(R.id.negative_button, view)) != null) {
                    i = R.id.positive_button;
                    if (((TextView) e.z0(R.id.positive_button, view)) != null) {
                        // the root view must be a ConstraintLayout
                        ConstraintLayout root = (ConstraintLayout) view;
                        return new SimpleDialogLayoutBinding();
                    }
                }
            }
        }
        // getResourceName turns the integer ID into a name like package:id/message_text_view for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
