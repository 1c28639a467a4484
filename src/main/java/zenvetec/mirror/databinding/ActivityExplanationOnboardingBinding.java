package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrolio.flashlight.R;
import com.rd.PageIndicatorView2;

import util.ViewLookup;
import w2.a_2;

/**
 * Binding without fields. bind succeeds only if all seven children are found, both guidelines
 * included.
 */
public final class ActivityExplanationOnboardingBinding implements a_2 {
  public static ActivityExplanationOnboardingBinding bind(View view) {
    // Lookups run top to bottom and stop at the first miss; id then holds that miss for the
    // message.
    int id = R.id.bottom_horizontal;
    Guideline bottomHorizontal = (Guideline)ViewLookup.findChildViewById(R.id.bottom_horizontal, view);
    if (bottomHorizontal != null) {
      id = R.id.botton_text_view;
      TextView bottontextView = (TextView)ViewLookup.findChildViewById(R.id.botton_text_view, view);
      if (bottontextView != null) {
        id = R.id.indicator;
        PageIndicatorView2 indicator = (PageIndicatorView2)ViewLookup.findChildViewById(R.id.indicator, view);
        if (indicator != null) {
          id = R.id.next_text_view;
          TextView nextTextView = (TextView)ViewLookup.findChildViewById(R.id.next_text_view, view);
          if (nextTextView != null) {
            id = R.id.skip_text_view;
            TextView skipTextView = (TextView)ViewLookup.findChildViewById(R.id.skip_text_view, view);
            if (skipTextView != null) {
              id = R.id.top_horizontal;
              Guideline topHorizontal = (Guideline)ViewLookup.findChildViewById(R.id.top_horizontal, view);
              if (topHorizontal != null) {
                id = R.id.view_pager;
                // If only view_pager is absent, the message names it, because id was advanced just
                // before.
                ViewPager2 viewPager = (ViewPager2)ViewLookup.findChildViewById(R.id.view_pager, view);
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
