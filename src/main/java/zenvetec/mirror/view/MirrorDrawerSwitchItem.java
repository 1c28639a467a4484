/*
 * Drawer switch row that restyles its text view after the base DrawerSwitchItem constructor has
 * run. The drawable padding and the start and vertical padding come from dimension resources, the
 * end padding is a fixed 8 dp, and compound drawables are tinted with the theme's colorPrimary.
 * The five-argument constructor lets the shorter constructors reuse defaults.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;
import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MirrorDrawerSwitchItem extends DrawerSwitchItem {

    public MirrorDrawerSwitchItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public MirrorDrawerSwitchItem(Context context) {
        this(context, null, 0, 6, null);
    }

    public MirrorDrawerSwitchItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        TextView switchItem = getTextView();
        Context context2 = getContext();
        switchItem.setCompoundDrawablePadding(context2.getResources()
                .getDimensionPixelSize(R.dimen.drawer_item_drawable_padding));
        TextView switchItem2 = getTextView();
        // Resolved from the constructor's context; MaterialColors returns null if the theme does
        // not define colorPrimary, and a null tint list clears any tint.
        ColorStateList tintList = MaterialColors.getColorStateListOrNull(context, R.attr.colorPrimary);
        switchItem2.getClass();
        // setCompoundDrawableTintList is available on TextView from API level 23.
        switchItem2.setCompoundDrawableTintList(tintList);
        TextView switchItem3 = getTextView();
        Context context3 = getContext();
        context3.getClass();
        int dimensionPixelSize = context3.getResources()
                .getDimensionPixelSize(R.dimen.drawer_item_start_padding);
        Context context4 = getContext();
        context4.getClass();
        int dimensionPixelSize2 = context4.getResources()
                .getDimensionPixelSize(R.dimen.drawer_item_vertical_padding);
        // 8 dp converted to pixels for the current display density, e.g. 24 px at density 3.0.
        int endPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, getResources().getDisplayMetrics());
        Context context5 = getContext();
        context5.getClass();
        int bottomPadding = context5.getResources()
                .getDimensionPixelSize(R.dimen.drawer_item_vertical_padding);
        // Top and bottom both use drawer_item_vertical_padding; setPadding overwrites all four
        // sides, replacing padding set by the base constructor or the layout.
        switchItem3.setPadding(dimensionPixelSize, dimensionPixelSize2, endPadding, bottomPadding);
    }

    // Bits 2 and 4 of mask select the default for the attribute set and the style attribute
    public MirrorDrawerSwitchItem(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Example: the two-argument constructor passes mask 4, keeping attributeSet and using 0
        // for the style attribute.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
