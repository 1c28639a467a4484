package unnamed;

import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Text item styling: the item's icons take the colour of its text.
 */
public final class TextItemStyle {

    private TextItemStyle() {
    }

    public static void tintIcons(TextView view, AttributeSet attrs) {
        TextViewCompat.setCompoundDrawableTintList(view, view.getTextColors());
    }
}
