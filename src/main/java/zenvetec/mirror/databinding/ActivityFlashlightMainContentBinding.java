/*
 * Validates the flashlight content layout by requiring a foreground blank view, the camera
 * preview, the menu button and the permission placeholder. Only the blank view is kept in the
 * binding.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.permission.PermissionPlaceholderView;

import androidx.viewbinding.ViewBindings;
import w2.a_2;

public final class ActivityFlashlightMainContentBinding implements a_2 {
  public final View cameraForegroundBlank;

  public ActivityFlashlightMainContentBinding(View cameraForegroundBlank) {
    this.cameraForegroundBlank = cameraForegroundBlank;
  }

  public static ActivityFlashlightMainContentBinding bind(View view) {
    // Checks run in the order foreground blank, camera, button, permission container and stop at
    // the first missing view; e.g. with the camera view absent, id is camera_view when the
    // exception is built.
    int id = R.id.camera_foreground_blank;
    // Fetched as a plain View, the type the binding stores, so any view class under this id
    // passes.
    View cameraForegroundBlank = ViewBindings.findChildViewById(view, R.id.camera_foreground_blank);
    if (cameraForegroundBlank != null) {
      id = R.id.camera_view;
      PreviewView cameraView = (PreviewView)ViewBindings.findChildViewById(view, R.id.camera_view);
      if (cameraView != null) {
        id = R.id.hamburger_button;
        AppCompatImageButton hamburgerButton = (AppCompatImageButton)ViewBindings.findChildViewById(view, R.id.hamburger_button);
        if (hamburgerButton != null) {
          id = R.id.permission_container;
          PermissionPlaceholderView permissionContainer = (PermissionPlaceholderView)ViewBindings.findChildViewById(view, R.id.permission_container);
          if (permissionContainer != null) {
            ConstraintLayout rootView = (ConstraintLayout)view;
            return new ActivityFlashlightMainContentBinding(cameraForegroundBlank);
          }
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
