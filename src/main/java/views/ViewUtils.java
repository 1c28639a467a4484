package views;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

/**
 * Attribute helpers for the drawer's custom rows.
 */
public final class ViewUtils {
    /**
     * The switch colours of a drawer switch row, sorted ascending as obtainStyledAttributes needs.
     */
    public static final int[] SWITCH_ITEM_ATTRS = sorted(R.attr.thumbColor, R.attr.thumbColorChecked, R.attr.trackColor, R.attr.trackColorChecked);

    private ViewUtils() {
    }

    private static int[] sorted(int... attrs) {
        java.util.Arrays.sort(attrs);
        return attrs;
    }

    /**
     * Applies the android:textStyle (bold, italic) given to the row to its text view.
     */
    public static void applyTextAttributes(TextView textView, AttributeSet attrs) {
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textStyle});
        int style = a.getInt(0, -1);
        a.recycle();
        if (style >= 0) {
            textView.setTypeface(textView.getTypeface(), style);
        }
    }

    /**
     * Shows a setting's icon as on (activated) or off; a change the user made fades in.
     */
    public static void setIconState(ImageView icon, boolean on, boolean animate) {
        icon.setActivated(on);
        if (animate) {
            icon.setAlpha(0f);
            icon.animate().alpha(1f).setDuration(200L);
        }
    }
}
