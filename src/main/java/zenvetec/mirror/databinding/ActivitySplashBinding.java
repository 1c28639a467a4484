package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import util.ViewLookup;
import w2.a_2;

/**
 * Binding with no fields. bind only checks that main_title, title and title_level are present.
 */
public final class ActivitySplashBinding implements a_2 {
  public static ActivitySplashBinding bind(View view) {
    int id = R.id.main_title;
    TextView mainTitle = (TextView)ViewLookup.findChildViewById(R.id.main_title, view);
    if (mainTitle != null) {
      // This id comes from com.inmobi.ads.R rather than the app's R, so the error names that
      // resource.
      id = com.inmobi.ads.R.id.title;
      TextView title = (TextView)ViewLookup.findChildViewById(com.inmobi.ads.R.id.title, view);
      if (title != null) {
        id = R.id.title_level;
        Guideline titleLevel = (Guideline)ViewLookup.findChildViewById(R.id.title_level, view);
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
