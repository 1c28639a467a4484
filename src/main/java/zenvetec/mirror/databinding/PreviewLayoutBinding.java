package zenvetec.mirror.databinding;

import android.view.View;

import com.zenrolio.flashlight.R;
import com.github.chrisbanes.photoview.PhotoView;

import g0.ViewLookup;

import io.fotoapparat.view.CameraGLSurfaceView;
import io.fotoapparat.view.FocusView;

import zenvetec.mirror.view.PreviewBorder;

import o3.Binding;

public final class PreviewLayoutBinding implements Binding {
    public final View rootView;

    public PreviewLayoutBinding(View view) {
        this.rootView = view;
    }

    /**
     * Required children are checked in order. i always holds the ID being checked, so the
     * exception names the first missing view.
     */
    public static PreviewLayoutBinding bind(View view) {
        int i = R.id.camera_view;
        if (((CameraGLSurfaceView) ViewLookup.findChildViewById(i, view)) != null) {
            i = R.id.focus_view;
            if (((FocusView) ViewLookup.findChildViewById(i, view)) != null) {
                i = R.id.preview_border;
                if (((PreviewBorder) ViewLookup.findChildViewById(i, view)) != null) {
                    i = R.id.preview_image;
                    if (((PhotoView) ViewLookup.findChildViewById(i, view)) != null) {
                        return new PreviewLayoutBinding(view);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
