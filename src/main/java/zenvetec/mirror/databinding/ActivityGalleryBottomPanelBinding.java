/*
 * Checks that the gallery's bottom panel holds its delete and share icons, their containers and
 * their labels, looking each up in turn under the given root. Each id is recorded before its
 * lookup, so the shared throw can name the view that is absent. No view is stored, and the
 * returned binding has no fields, so bind works only as a structure check.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ActivityGalleryBottomPanelBinding implements ViewBindingMarker {

    /**
     * Callers must pass the panel's own inflated root, since every lookup searches beneath that
     * view.
     */
    public static ActivityGalleryBottomPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.deleteBottom;
            ImageView deleteBottom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.deleteBottom);
            if (deleteBottom != null) {
                id = R.id.deleteBottomContainer;
                LinearLayout deleteBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.deleteBottomContainer);
                if (deleteBottomContainer != null) {
                    id = R.id.deleteBottomText;
                    TextView deleteBottomText = (TextView) ViewBindings.findChildViewById(rootView, R.id.deleteBottomText);
                    if (deleteBottomText != null) {
                        // The cast sits between the delete and share checks, so a non-LinearLayout
                        // root throws ClassCastException only after all three delete views are
                        // found, before any share view is checked.
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        id = R.id.shareBottom;
                        ImageView shareBottom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareBottom);
                        if (shareBottom != null) {
                            id = R.id.shareBottomContainer;
                            LinearLayout shareBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.shareBottomContainer);
                            if (shareBottomContainer != null) {
                                id = R.id.shareBottomText;
                                TextView shareBottomText = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareBottomText);
                                if (shareBottomText != null) {
                                    return new ActivityGalleryBottomPanelBinding();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, with id still set to the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
