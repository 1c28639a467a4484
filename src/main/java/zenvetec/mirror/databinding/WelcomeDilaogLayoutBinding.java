/*
 * Checks that a ConstraintLayout root contains four TextViews with the ids message_text_view,
 * negative_button, positive_button and title_text_view, searched in that order. bind throws at the
 * first one missing with its resource name and otherwise returns a binding that holds no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

public final class WelcomeDilaogLayoutBinding implements ViewBindingMarker {
    public static WelcomeDilaogLayoutBinding bind(View rootView) {
        int id = R.id.message_text_view;
        // Any failed lookup breaks out with id set to that child, so the throw names exactly one
        // missing view even if several are absent.
        missingId: {
            TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }
            id = R.id.negative_button;
            TextView negativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.positive_button;
            TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            // The root cast happens only after all four lookups succeed.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new WelcomeDilaogLayoutBinding();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
