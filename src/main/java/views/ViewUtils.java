package views;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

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
     * Applies the android:textAppearance given in the row's XML to its text view.
     */
    public static void applyTextAttributes(TextView textView, AttributeSet attrs) {
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance});
        int appearance = a.getResourceId(0, 0);
        a.recycle();
        if (appearance != 0) {
            TextViewCompat.setTextAppearance(textView, appearance);
        }
    }
}
