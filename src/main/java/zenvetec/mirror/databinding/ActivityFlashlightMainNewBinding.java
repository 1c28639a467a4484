/*
 * Binds the newer flashlight main screen: adFrame, the ads include and the drawer layout must be
 * present, the include is bound through IncludeAdsBinding, and only adFrame is kept.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ActivityFlashlightMainNewBinding implements ViewBindingMarker {
  public final FrameLayout adFrame;

  public ActivityFlashlightMainNewBinding(FrameLayout adFrame) {
    this.adFrame = adFrame;
  }

  public static ActivityFlashlightMainNewBinding bind(View view) {
    // Lookups stop at the first miss, and id then names that view; e.g. with adFrame absent,
    // neither ads nor the drawer is checked and the message names adFrame.
    int id = R.id.adFrame;
    FrameLayout adFrame = (FrameLayout)ViewBindings.findChildViewById(view, R.id.adFrame);
    if (adFrame != null) {
      id = R.id.ads;
      View ads = ViewBindings.findChildViewById(view, R.id.ads);
      if (ads != null) {
        IncludeAdsBinding.bind(ads);
        id = R.id.drawer_layout;
        AlviTiaDrawerLayout drawerLayout = (AlviTiaDrawerLayout)ViewBindings.findChildViewById(view, R.id.drawer_layout);
        if (drawerLayout != null) {
          // The root must be a LinearLayout, or the cast throws ClassCastException.
          LinearLayout rootView = (LinearLayout)view;
          return new ActivityFlashlightMainNewBinding(adFrame);
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
