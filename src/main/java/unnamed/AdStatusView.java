/*
 * A clickable overlay showing one status line as white text on a translucent black box. Each
 * setStatus call bumps a counter and rewrites the label, so the number in parentheses counts
 * status updates since construction. The label starts at "(0) Ready...".
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.math.MathKt;

public final class AdStatusView extends FrameLayout {
    public static final int DEFAULT_CLICKS;

    public final TextView label;
    /**
     * Incremented before the message is built, so the first update shows "(1)".
     */
    public int count;

    static {
        DEFAULT_CLICKS = 0;
    }

    public AdStatusView(Context context) {
        super(context);
        setClickable(true);
        setOnClickListener(new ClickHandler(this, 0));
        TextView view = new TextView(context);
        view.setTextSize(16.0f);
        view.setTextColor(Color.WHITE);
        // Converts 8 dp to pixels with the system display metrics and rounds. At a density of 2.0
        // this gives 16 px of padding on each side.
        int padding = MathKt.roundToInt(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().getDisplayMetrics()));
        view.setPadding(padding, padding, padding, padding);
        // Alpha 0xAA (170 of 255) makes the black background about two-thirds opaque.
        view.setBackground(new ColorDrawable(0xAA000000));
        this.label = view;
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setText("(0) Ready...");
    }

    /**
     * Passes a null name, which is printed as "null" if the status has ordinal 0.
     */
    public static void updateStatus(AdStatusView view, AdStatus status) {
        view.setStatus(status, null);
    }

    public void setStatus(AdStatus status, String name) {
        String text;
        count++;
        // Branches on the enum ordinal: 0 shows the name, 1 shows requesting, and 2 shows failure.
        // Any other ordinal goes to Errors.unreachable and leaves the label unchanged, though
        // count has already risen.
        int state = status.ordinal();
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    text = CommonUtils.wrapNumber(count, "(", ") Failed to load ad");
                } else {
                    Errors.unreachable();
                    return;
                }
            } else {
                text = CommonUtils.wrapNumber(count, "(", ") Requesting...");
            }
        } else {
            text = "(" + count + ") Showing ad for: " + name;
        }
        label.setText(text);
    }
}
