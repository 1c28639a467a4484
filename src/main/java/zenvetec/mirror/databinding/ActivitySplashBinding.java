/*
 * Checks that the splash layout contains its main title, title and title_level guideline, and
 * returns a binding that holds none of them.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ActivitySplashBinding implements ViewBindingMarker {
  public static ActivitySplashBinding bind(View view) {
    // The first missing view in the order main_title, title, title_level is named in the
    // NullPointerException; e.g. without title, the message names title and title_level is never
    // checked.
    int id = R.id.main_title;
    TextView mainTitle = (TextView)ViewBindings.findChildViewById(view, R.id.main_title);
    if (mainTitle != null) {
      id = R.id.title;
      TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
      if (title != null) {
        id = R.id.title_level;
        Guideline titleLevel = (Guideline)ViewBindings.findChildViewById(view, R.id.title_level);
        if (titleLevel != null) {
          ConstraintLayout rootView = (ConstraintLayout)view;
          return new ActivitySplashBinding();
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
