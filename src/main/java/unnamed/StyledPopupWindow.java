/*
 * PopupWindow that applies appcompat's PopupWindow style attributes after the platform constructor
 * has run. Both constructors call initStyle with the same style arguments. initStyle sets
 * overlap-anchor only when that attribute is present. It always replaces the background with the
 * drawable resolved at index 0 and then recycles the attribute array.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;

public class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initStyle(context, attributeSet, defStyleAttr, 0);
    }

    public final void initStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TintTypedArray styleContext =
                TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        TypedArray array = styleContext.getWrappedTypeArray();
        // Overlap-anchor changes only when index 2 is set in the theme or layout; otherwise the
        // window keeps its current value.
        if (array.hasValue(2))
            setOverlapAnchor(array.getBoolean(2, false));
        // The background is replaced unconditionally by whatever index 0 resolves to.
        setBackgroundDrawable(styleContext.getDrawable(0));
        // The array is recycled after all reads, because a recycled array must not be used again.
        styleContext.recycle();
    }

    public StyledPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initStyle(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
