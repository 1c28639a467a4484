/*
 * A ViewPager whose touch interception cannot fail with IllegalArgumentException.
 */
package zenvetec.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager.widget.ViewPager;

public final class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // If the pager's own interception throws IllegalArgumentException, the stack trace is
        // printed and false is returned, so the event is not intercepted and continues to child
        // views.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
