/*
 * A dialog button row that must hold exactly two children, negative first and then positive,
 * aligned to the end edge. After each layout pass it adds up each button's natural width plus its
 * horizontal margins. If that total exceeds the panel width, it switches to a vertical stack,
 * swapping the children so the positive button is on top. orientationState records the switch so
 * that later layouts do not redo the swap. A global layout listener is attached with the panel at
 * construction.
 */
package zenvetec.mirror.utils.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import qf.ButtonsPanelLayoutListener;

import x1.ChildViewIterator;

public final class DialogButtonsPanelLayout extends LinearLayout {
    /**
     * Stays -1 until the buttons are stacked, then becomes 1. Nothing resets it, so the stacked
     * state is permanent for this instance.
     */
    public int orientationState = -1;

    public DialogButtonsPanelLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public DialogButtonsPanelLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public DialogButtonsPanelLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setGravity(GravityCompat.END);
        getViewTreeObserver().addOnGlobalLayoutListener(new ButtonsPanelLayoutListener(this, this));
    }

    /**
     * Default-argument constructor. Mask bit 2 replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0. The one-argument constructor passes 6, so both defaults apply.
     */
    public DialogButtonsPanelLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Checked once inflation finishes, because onLayout reads the two buttons by index 0 and
        // 1.
        if (getChildCount() != 2) {
            throw new RuntimeException("Bottom panel should contains only 2 child - positive and negative button!");
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int panelWidth = getMeasuredWidth();
        ChildViewIterator it = new ChildViewIterator(this);
        int panelRequiredSize = 0;
        while (it.hasNext()) {
            View button = (View) it.next();
            // UNSPECIFIED lets each button report its natural width instead of a width squeezed to
            // fit. The panel width passed here is only a hint.
            button.measure(MeasureSpec.makeMeasureSpec(panelWidth, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(panelWidth, MeasureSpec.UNSPECIFIED));
            int marginLeft = 0;
            // Margins count only when the layout params are MarginLayoutParams; otherwise 0 is
            // used.
            marginLeft = ((ViewGroup.MarginLayoutParams) (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? button.getLayoutParams() : null)
            ) != null ? ((MarginLayoutParams) (button.getLayoutParams() instanceof MarginLayoutParams ? button.getLayoutParams() : null)
            ).leftMargin : 0;
            int marginRight = 0;
            marginRight = ((ViewGroup.MarginLayoutParams) (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? button.getLayoutParams() : null)
            ) != null ? ((ViewGroup.MarginLayoutParams) (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? button.getLayoutParams() : null)
            ).rightMargin : 0;
            // The measured width already includes padding. Two 100px buttons with 10px margins
            // and no padding need 240px.
            panelRequiredSize += button.getMeasuredWidth() + marginLeft + marginRight;
        }

        panelWidth = getMeasuredWidth();
        // Buttons that don't fit side by side are stacked vertically, positive button first
        if (this.orientationState != 1) {
            // Example: two 120px buttons with 10px margins on each side need 280px. In a 240px
            // panel, they stack.
            if (panelRequiredSize > panelWidth) {
                this.orientationState = 1;
                setOrientation(1);
                View negativeButton = getChildAt(0);
                View positiveButton = getChildAt(1);
                // Removing and re-adding the two buttons reverses their order, so the positive
                // button becomes index 0, the top of the vertical stack.
                removeAllViews();
                addView(positiveButton, 0);
                addView(negativeButton, 1);
            } else {
                // The buttons fit, so the row stays horizontal.
                setOrientation(0);
            }
        }
    }
}
