/*
 * Picks a view helper by platform level: ViewCompatImpl30 on API 30 or higher, otherwise a
 * PurchaseListener; both are built from the view.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class ViewCompatHelper {
    public final PurchaseListener helper;

    public ViewCompatHelper(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            ViewCompatImpl30 impl = new ViewCompatImpl30(view);
            impl.view = view;
            this.helper = impl;
            return;
        }
        this.helper = new PurchaseListener(view);
    }
}
