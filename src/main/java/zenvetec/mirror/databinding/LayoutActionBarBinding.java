/*
 * Verifies that an inflated action-bar layout has its title text view and its back and menu image
 * views. It returns an empty binding only when all three are found.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class LayoutActionBarBinding implements ViewBindingMarker {
    public static LayoutActionBarBinding bind(View rootView) {
        // Holds the ID about to be checked, so the exception at the end names the first view that
        // was not found.
        int id = R.id.action_bar_title;
        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.action_bar_title)) != null) {
            id = com.zenrolio.flashlight.R.id.back_button;
            if (((ImageView) ViewBindings.findChildViewById(rootView, com.zenrolio.flashlight.R.id.back_button)) != null) {
                // The cast result is unused, but it still throws ClassCastException if the root is
                // not a ConstraintLayout, before the menu button is checked.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = com.zenrolio.flashlight.R.id.menu_button;
                if (((ImageView) ViewBindings.findChildViewById(rootView, com.zenrolio.flashlight.R.id.menu_button)) != null) {
                    return new LayoutActionBarBinding();
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
