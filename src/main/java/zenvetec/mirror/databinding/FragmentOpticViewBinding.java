/*
 * Validates the optic view fragment layout: it requires a camera_foreground_blank child and a
 * ConstraintLayout root. The returned binding stores that child view, not the layout root.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class FragmentOpticViewBinding implements ViewBindingMarker {
    /**
     * Despite its name, bind fills this field with the camera_foreground_blank child, not the root
     * passed to bind.
     */
    public final View rootView;

    public FragmentOpticViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static FragmentOpticViewBinding bind(View rootView) {

        View cameraForegroundBlank = ViewBindings.findChildViewById(rootView, R.id.camera_foreground_blank);
        if (cameraForegroundBlank == null) {

            String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.camera_foreground_blank));
            FragmentOpticViewBinding binding = null;
            Errors.fail(s);

            return binding;
        }
        // The root must be a ConstraintLayout, or ClassCastException is thrown after the child
        // lookup succeeds.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // The found child is passed as the constructor's rootView, so callers reach
        // camera_foreground_blank through binding.rootView.
        FragmentOpticViewBinding binding1 = new FragmentOpticViewBinding(cameraForegroundBlank);

        return binding1;
    }
}
