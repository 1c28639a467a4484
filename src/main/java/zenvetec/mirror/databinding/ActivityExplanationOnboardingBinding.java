package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.flashlight.R;

import unnamed.lt1;
import unnamed.vi3;

/**
 * Binding without fields. bind succeeds only if all seven children are found, both guidelines
 * included.
 */
public final class ActivityExplanationOnboardingBinding implements vi3 {
  public static ActivityExplanationOnboardingBinding bind(View view) {
    // Lookups run top to bottom and stop at the first miss; id then holds that miss for the
    // message.
    int id = R.id.bottom_horizontal;
    Guideline bottomHorizontal = (Guideline)lt1.x(R.id.bottom_horizontal, view);
    if (bottomHorizontal != null) {
      id = R.id.botton_text_view;
      TextView bottontextView = (TextView)lt1.x(R.id.botton_text_view, view);
      if (bottontextView != null) {
        id = R.id.indicator;
        View indicator = lt1.x(R.id.indicator, view);
        if (indicator != null) {
          id = R.id.next_text_view;
          TextView nextTextView = (TextView)lt1.x(R.id.next_text_view, view);
          if (nextTextView != null) {
            id = R.id.skip_text_view;
            TextView skipTextView = (TextView)lt1.x(R.id.skip_text_view, view);
            if (skipTextView != null) {
              id = R.id.top_horizontal;
              Guideline topHorizontal = (Guideline)lt1.x(R.id.top_horizontal, view);
              if (topHorizontal != null) {
                id = R.id.view_pager;
                // If only view_pager is absent, the message names it, because id was advanced just
                // before.
                ViewPager2 viewPager = (ViewPager2)lt1.x(R.id.view_pager, view);
                if (viewPager != null) {
                  ConstraintLayout rootView = (ConstraintLayout)view;
                  return new ActivityExplanationOnboardingBinding();
                }
              }
            }
          }
        }
      }
    }

    // getResourceName turns the integer id into a readable resource name for the error.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
