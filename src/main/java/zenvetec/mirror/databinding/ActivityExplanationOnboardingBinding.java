/*
 * Validates the onboarding explanation layout: two guidelines, the bottom, next and skip text
 * views, the indicator and the view pager must all be present. The returned binding keeps none of
 * them.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ActivityExplanationOnboardingBinding implements ViewBindingMarker {
  public static ActivityExplanationOnboardingBinding bind(View view) {
    // Each step sets id before its lookup, so after a miss id names exactly the view that was not
    // found; e.g. with only the view pager missing, every earlier check passes and the message
    // names view_pager.
    int id = R.id.bottom_horizontal;
    Guideline bottomHorizontal = (Guideline)ViewBindings.findChildViewById(view, R.id.bottom_horizontal);
    if (bottomHorizontal != null) {
      id = R.id.botton_text_view;
      TextView bottontextView = (TextView)ViewBindings.findChildViewById(view, R.id.botton_text_view);
      if (bottontextView != null) {
        id = R.id.indicator;
        // indicator is looked up as a plain View, so any view class under that id satisfies the
        // check.
        View indicator = ViewBindings.findChildViewById(view, R.id.indicator);
        if (indicator != null) {
          id = R.id.next_text_view;
          TextView nextTextView = (TextView)ViewBindings.findChildViewById(view, R.id.next_text_view);
          if (nextTextView != null) {
            id = R.id.skip_text_view;
            TextView skipTextView = (TextView)ViewBindings.findChildViewById(view, R.id.skip_text_view);
            if (skipTextView != null) {
              id = R.id.top_horizontal;
              Guideline topHorizontal = (Guideline)ViewBindings.findChildViewById(view, R.id.top_horizontal);
              if (topHorizontal != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.view_pager);
                if (viewPager != null) {
                  // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                  ConstraintLayout rootView = (ConstraintLayout)view;
                  return new ActivityExplanationOnboardingBinding();
                }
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
