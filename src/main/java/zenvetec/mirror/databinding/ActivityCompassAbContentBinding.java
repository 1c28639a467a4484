/*
 * Checks that the compass content layout has its camera preview, fragment container, menu button,
 * view switch and permission dialog, and returns a binding that holds none of them.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.OpticViewSwitch;
import zenvetec.mirror.view.permission.PrePermissionDialog;

import androidx.viewbinding.ViewBindings;
import w2.a_2;

public final class ActivityCompassAbContentBinding implements a_2 {
  public static ActivityCompassAbContentBinding bind(View view) {
    // Lookups run in this order and stop at the first miss, whose resource name goes into the
    // NullPointerException; e.g. a layout lacking both hamburger_button and pre_permission_dialog
    // reports only hamburger_button.
    int id = R.id.camera_view;
    PreviewView cameraView = (PreviewView)ViewBindings.findChildViewById(view, R.id.camera_view);
    if (cameraView != null) {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView)ViewBindings.findChildViewById(view, R.id.fragment_container);
      if (fragmentContainer != null) {
        id = R.id.hamburger_button;
        AppCompatImageButton hamburgerButton = (AppCompatImageButton)ViewBindings.findChildViewById(view, R.id.hamburger_button);
        if (hamburgerButton != null) {
          id = R.id.optic_view_switch;
          OpticViewSwitch opticViewSwitch = (OpticViewSwitch)ViewBindings.findChildViewById(view, R.id.optic_view_switch);
          if (opticViewSwitch != null) {
            id = R.id.pre_permission_dialog;
            PrePermissionDialog prePermissionDialog = (PrePermissionDialog)ViewBindings.findChildViewById(view, R.id.pre_permission_dialog);
            if (prePermissionDialog != null) {
              // The cast requires the root to be a ConstraintLayout; any other root type throws
              // ClassCastException even when all children exist.
              ConstraintLayout rootView = (ConstraintLayout)view;
              return new ActivityCompassAbContentBinding();
            }
          }
        }
      }
    }

    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
