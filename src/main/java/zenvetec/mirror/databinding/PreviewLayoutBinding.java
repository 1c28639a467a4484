/*
 * Checks that an inflated camera preview layout contains its camera surface, focus overlay, border
 * and zoomable image children, then wraps the root view. Each child is only checked for presence
 * and is not kept.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import com.zenrolio.flashlight.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

import io.fotoapparat.view.CameraGLSurfaceView;
import io.fotoapparat.view.FocusView;

import zenvetec.mirror.view.PreviewBorder;

import unnamed.ViewBindingMarker;

public final class PreviewLayoutBinding implements ViewBindingMarker {
    public final View rootView;

    /**
     * Keeps only the root. Callers that need a child must look it up from rootView.
     */
    public PreviewLayoutBinding(View view) {
        this.rootView = view;
    }

    public static PreviewLayoutBinding bind(View view) {
        // i is reassigned just before each lookup, so when one lookup fails i still holds that id.
        // For example, if the focus view is absent, the exception at the end names focus_view.
        int i = R.id.camera_view;
        if (((CameraGLSurfaceView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.focus_view;
            if (((FocusView) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.preview_border;
                if (((PreviewBorder) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.preview_image;
                    if (((PhotoView) ViewBindings.findChildViewById(view, i)) != null) {
                        return new PreviewLayoutBinding(view);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
