/*
 * Builds and shows a menu popup for a MenuView, choosing the popup kind from the display's
 * smallest real dimension. ensurePopup creates the popup lazily on first use. It copies in the
 * menu, anchor, presenter callback, overlap and gravity only at that moment, so later field
 * changes need a new popup. dismissInternal drops the cached popup and forwards to the optional
 * PopupWindow dismiss listener. showAt builds the popup if needed, places it at a touch point when
 * asked, and shows it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenrolio.flashlight.R;

public class PopupMenuHelper {
    public final Context context;
    public final MenuView callback;
    public View anchorView;
    public final int defStyleAttr;
    public final int defStyleRes;
    public boolean overlapAnchor;
    public PresenterCallback presenterCallback;
    /**
     * Holds the cached popup: null before the first ensurePopup and again after dismissInternal.
     */
    public MenuPopupBase dismissListener;
    public final boolean overflowOnly;
    public PopupWindow.OnDismissListener popupWindowDismissListener;
    /**
     * START by default; showAt resolves it against the anchor's layout direction.
     */
    public int gravity = Gravity.START;
    /**
     * Registered on every popup this helper creates, so each dismissal comes back through it.
     */
    public final PopupDismissHandler internalDismissListener = new PopupDismissHandler(this);

    public PopupMenuHelper(Context context, MenuView menuBuilder, View anchorView, boolean overflowOnly, int defStyleAttr) {
        this(context, menuBuilder, anchorView, overflowOnly, defStyleAttr, 0);
    }

    public PopupMenuHelper(Context context, MenuView menuBuilder, View anchorView) {
        this(context, menuBuilder, anchorView, false, R.attr.popupMenuStyle, 0);
    }

    public PopupMenuHelper(Context context, MenuView menuBuilder) {
        this(context, menuBuilder, null, false, R.attr.popupMenuStyle, 0);
    }

    public PopupMenuHelper(Context context, MenuView menuBuilder, View anchorView, boolean overflowOnly, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.callback = menuBuilder;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    public final MenuPopupBase ensurePopup() {
        if (this.dismissListener == null) {
            Context context = this.context;
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // The smaller of the real width and height, in pixels, is compared with the cascading
            // threshold; e.g. a 1080x2340 display gives 1080.
            int i = Math.min(point.x, point.y);
            // Cascading popups are used only on wide enough screens
            this.dismissListener = i >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width) ? new CascadingPopup(this.context, this.anchorView, this.defStyleAttr, this.defStyleRes, this.overflowOnly) : new StandardPopup(this.context, this.callback, this.anchorView, this.defStyleAttr, this.defStyleRes, this.overflowOnly);
            MenuView menuBuilder = this.callback;
            MenuPopupBase cascadingMenuPopup = this.dismissListener;
            // CascadingPopup receives the menu only through addMenu, while StandardPopup also gets
            // it in its constructor.
            cascadingMenuPopup.addMenu(menuBuilder);
            cascadingMenuPopup.setOnDismissListener(this.internalDismissListener);
            cascadingMenuPopup.setAnchorView(this.anchorView);
            cascadingMenuPopup.setPresenterCallback(this.presenterCallback);
            cascadingMenuPopup.setOverlapAnchor(this.overlapAnchor);
            cascadingMenuPopup.setGravity(this.gravity);
        }
        return this.dismissListener;
    }

    public final boolean isShowing() {
        MenuPopupBase cascadingMenuPopup = this.dismissListener;
        // Returns false before the first ensurePopup and after dismissInternal.
        return cascadingMenuPopup != null && cascadingMenuPopup.isShowing();
    }

    public void dismissInternal() {
        // Clearing the cached popup first makes the next show build a fresh one with the current
        // settings.
        this.dismissListener = null;
        PopupWindow.OnDismissListener onDismissListener = this.popupWindowDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useTouch, boolean force) {
        MenuPopupBase cascadingMenuPopup = this.ensurePopup();
        // The force flag is passed through as the show-title setting.
        cascadingMenuPopup.setShowTitle(force);
        if (useTouch) {
            // Offsets and epicenter are set only with useTouch. A right horizontal gravity (masked
            // value 5) after resolving the anchor's layout direction shifts x left by the anchor's
            // width.
            int absoluteGravity = Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection());
            if ((absoluteGravity & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            cascadingMenuPopup.setHorizontalOffset(x);
            cascadingMenuPopup.setVerticalOffset(y);

            // Half of a 48dp touch target in pixels; e.g. density 2.0 gives 48, making a 96-pixel
            // square epicenter centred on (x, y).
            int apparentTouchSize = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density) / 2.0f);
            cascadingMenuPopup.epicenterBounds = new Rect(x - apparentTouchSize, y - apparentTouchSize, x + apparentTouchSize, y + apparentTouchSize);
        }
        cascadingMenuPopup.show();
    }
}
