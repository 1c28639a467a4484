/*
 * Binds the compass screen's root view by requiring adFrame, the ads include and the drawer
 * layout, binding the include through IncludeAdsBinding, and keeping only adFrame in the result.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import androidx.viewbinding.ViewBindings;
import w2.a_2;

public final class ActivityCompassAbBinding implements a_2 {
  public final FrameLayout adFrame;

  public ActivityCompassAbBinding(FrameLayout adFrame) {
    this.adFrame = adFrame;
  }

  public static ActivityCompassAbBinding bind(View view) {
    // id is set just before each lookup, so a failed lookup reports that view; e.g. if adFrame is
    // found but ads is not, the message names the ads resource and the drawer is never checked.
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
          RelativeLayout rootView = (RelativeLayout)view;
          return new ActivityCompassAbBinding(adFrame);
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
