package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zenrolio.flashlight.R;

import unnamed.Errors;
import unnamed.lt1;
import unnamed.vi3;

public final class MainMenuViewBinding implements vi3 {
    /**
     * Requires delete_item, then share_item; a failure names the first of them for which lt1.x
     * returns null.
     */
    public static MainMenuViewBinding bind(View rootView) {
        int id = R.id.delete_item;
        if (((LinearLayout) lt1.x(R.id.delete_item, rootView)) == null) {
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        } else if (((LinearLayout) lt1.x(R.id.share_item, rootView)) != null) {
            // This cast throws if the root is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;
            return new MainMenuViewBinding();
        } else {
            // Reassigned here so the message names share_item instead of delete_item.
            id = R.id.share_item;
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }
    }
}
