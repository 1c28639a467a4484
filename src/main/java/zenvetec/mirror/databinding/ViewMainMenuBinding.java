/*
 * Uses ViewBindings.findChildViewById to check that a menu view has the delete and share items,
 * and returns a binding that holds no views when both exist.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ViewMainMenuBinding implements ViewBindingMarker {
    @NonNull
    public static ViewMainMenuBinding bind(@NonNull View view) {
        // If both items are missing, the exception names delete_item, because i changes only after
        // each check passes.
        int i = R.id.delete_item;
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.delete_item)) != null) {
            i = R.id.share_item;
            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.share_item)) != null) {
                // the root view must be a LinearLayout
                LinearLayout root = (LinearLayout) view;
                return new ViewMainMenuBinding();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
