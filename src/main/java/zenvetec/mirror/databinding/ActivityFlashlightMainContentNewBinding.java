package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.permission.PermissionPlaceholderView;

import util.ViewLookup;
import w2.a_2;

/**
 * Like the main content binding, but it also requires gallery_image_view and photo_image_view.
 * Only camera_foreground_blank is kept.
 */
public final class ActivityFlashlightMainContentNewBinding implements a_2 {
  public final View cameraForegroundBlank;

  public ActivityFlashlightMainContentNewBinding(View cameraForegroundBlank) {
    this.cameraForegroundBlank = cameraForegroundBlank;
  }

  public static ActivityFlashlightMainContentNewBinding bind(View view) {
    // Six lookups in fixed order. id names the current one, so the exception reports the earliest
    // missing child.
    int id = R.id.camera_foreground_blank;
    View cameraForegroundBlank = ViewLookup.findChildViewById(R.id.camera_foreground_blank, view);
    if (cameraForegroundBlank != null) {
      id = R.id.camera_view;
      PreviewView cameraView = (PreviewView)ViewLookup.findChildViewById(R.id.camera_view, view);
      if (cameraView != null) {
        id = R.id.gallery_image_view;
        AppCompatImageView galleryImageView = (AppCompatImageView)ViewLookup.findChildViewById(R.id.gallery_image_view, view);
        if (galleryImageView != null) {
          id = R.id.hamburger_button;
          AppCompatImageButton hamburgerButton = (AppCompatImageButton)ViewLookup.findChildViewById(R.id.hamburger_button, view);
          if (hamburgerButton != null) {
            id = R.id.permission_container;
            PermissionPlaceholderView permissionContainer = (PermissionPlaceholderView)ViewLookup.findChildViewById(R.id.permission_container, view);
            if (permissionContainer != null) {
              // Checked last; if it alone is missing, everything above has already matched.
              id = R.id.photo_image_view;
              AppCompatImageView photoImageView = (AppCompatImageView)ViewLookup.findChildViewById(R.id.photo_image_view, view);
              if (photoImageView != null) {
                ConstraintLayout rootView = (ConstraintLayout)view;
                return new ActivityFlashlightMainContentNewBinding(cameraForegroundBlank);
              }
            }
          }
        }
      }
    }

    // A failure always ends in a NullPointerException naming the resource, never a null result.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
