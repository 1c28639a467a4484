/*
 * Click listener that runs an optional action held by its owner: whatever the type value, onClick
 * reads the owner's field a and invokes it when it is set.
 */
package unnamed;

import android.view.View;

import ads_mobile_sdk.gs0;
import ads_mobile_sdk.iu;

public final class ClickDispatcher implements View.OnClickListener {
    public final iu owner;
    public final int type;

    public ClickDispatcher(iu layout, int type) {
        this.type = type;
        this.owner = layout;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 and every other type take the same steps, so a click with no action set simply
        // does nothing.
        switch (type) {
            case 0:
                iu adLayout = owner;
                int i = iu.c;
                gs0 action =
                        adLayout.a;
                if (action != null) {
                    action.invoke();
                }
                return;
            default:
                iu adLayout1 = owner;
                int i2 = iu.c;
                gs0 defaultAction =
                        adLayout1.a;
                if (defaultAction != null) {
                    defaultAction.invoke();
                }
                return;
        }
    }
}
