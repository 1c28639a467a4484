/*
 * Combines View click and touch callbacks and shares cw1.a as a constant.
 */
package unnamed;

import ads_mobile_sdk.cw1;

import android.view.View;

public interface ClickTouchListener extends View.OnClickListener, View.OnTouchListener {
    public static final cw1 touchHandler = cw1.a;
}
