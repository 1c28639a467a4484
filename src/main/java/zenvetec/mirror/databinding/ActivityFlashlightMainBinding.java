/*
 * Binds the flashlight main screen by requiring adFrame, the ads include and the drawer layout,
 * binding the include through IncludeAdsBinding, and returning only adFrame.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import androidx.viewbinding.ViewBindings;
import w2.a_2;

public final class ActivityFlashlightMainBinding implements a_2 {
  public final FrameLayout adFrame;

  public ActivityFlashlightMainBinding(FrameLayout adFrame) {
    this.adFrame = adFrame;
  }

  public static ActivityFlashlightMainBinding bind(View view) {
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
          // Reached only after all three lookups succeed; the root must be a LinearLayout, or the
          // cast throws ClassCastException.
          LinearLayout rootView = (LinearLayout)view;
          return new ActivityFlashlightMainBinding(adFrame);
        }
      }
    }

    // id still holds the last view attempted, so the message names the first view missing in
    // lookup order.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
