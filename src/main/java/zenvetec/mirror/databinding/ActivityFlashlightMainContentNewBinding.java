/*
 * Validates the newer flashlight content layout. Besides the foreground blank, camera preview,
 * menu button and permission placeholder, it also needs the gallery and photo image views, and it
 * keeps only the blank view.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.permission.PermissionPlaceholderView;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ActivityFlashlightMainContentNewBinding implements ViewBindingMarker {
  public final View cameraForegroundBlank;

  public ActivityFlashlightMainContentNewBinding(View cameraForegroundBlank) {
    this.cameraForegroundBlank = cameraForegroundBlank;
  }

  public static ActivityFlashlightMainContentNewBinding bind(View view) {
    // id moves to each view just before its lookup, so the thrown message names the first view
    // missing in this order; e.g. a layout with everything but photo_image_view passes five checks
    // and reports photo_image_view.
    int id = R.id.camera_foreground_blank;
    View cameraForegroundBlank = ViewBindings.findChildViewById(view, R.id.camera_foreground_blank);
    if (cameraForegroundBlank != null) {
      id = R.id.camera_view;
      PreviewView cameraView = (PreviewView)ViewBindings.findChildViewById(view, R.id.camera_view);
      if (cameraView != null) {
        id = R.id.gallery_image_view;
        // gallery_image_view and photo_image_view are cast to AppCompatImageView; a view of
        // another class under these ids throws ClassCastException instead of the missing-view
        // error.
        AppCompatImageView galleryImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.gallery_image_view);
        if (galleryImageView != null) {
          id = R.id.hamburger_button;
          AppCompatImageButton hamburgerButton = (AppCompatImageButton)ViewBindings.findChildViewById(view, R.id.hamburger_button);
          if (hamburgerButton != null) {
            id = R.id.permission_container;
            PermissionPlaceholderView permissionContainer = (PermissionPlaceholderView)ViewBindings.findChildViewById(view, R.id.permission_container);
            if (permissionContainer != null) {
              id = R.id.photo_image_view;
              AppCompatImageView photoImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.photo_image_view);
              if (photoImageView != null) {
                // The root itself must be a ConstraintLayout.
                ConstraintLayout rootView = (ConstraintLayout)view;
                return new ActivityFlashlightMainContentNewBinding(cameraForegroundBlank);
              }
            }
          }
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
