/*
 * Static wrappers that forward window-inset dispatch and the state-description getter and setter
 * straight to the View. The state-description calls exist only from API level 30, so callers must
 * check the level first.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewHelper {
    public static WindowInsets dispatchWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence charSequence) {
        view.setStateDescription(charSequence);
    }
}
