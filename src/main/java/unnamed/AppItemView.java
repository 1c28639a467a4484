package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrolio.flashlight.R;

/**
 * One featured app in the drawer's app list: its icon over its name, in the drawer's text colour.
 */
public final class AppItemView extends LinearLayout {
    public ToolType tool;
    public final ImageView iconView;
    public final TextView titleView;

    public AppItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon takes the height the name leaves.
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxLines(2);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.main_drawer_text));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
