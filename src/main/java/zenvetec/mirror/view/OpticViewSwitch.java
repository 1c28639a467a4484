/*
 * A custom ConstraintLayout that inflates optic_view_switch into itself and drives three child
 * ImageViews: the track background, the thumb background and the thumb icon. Each child is found
 * by id through a finder object held in a lazy delegate, so a lookup happens once, on first use.
 * setEnabledState is the public entry point: it swaps the thumb icon and moves the thumb to one
 * end of the track by rewriting its constraints.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenrolio.flashlight.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpticViewSwitch extends ConstraintLayout {

    public final Lazy background$delegate;
    public final Lazy thumbBackground$delegate;
    public final Lazy thumbIcon$delegate;

    private final ImageView getBackgroundView() {
        return (ImageView) background$delegate.getValue();
    }

    private final ImageView getThumbBackground() {
        return (ImageView) thumbBackground$delegate.getValue();
    }

    private final ImageView getThumbIcon() {
        return (ImageView) thumbIcon$delegate.getValue();
    }

    /**
     * Moves the thumb by swapping its horizontal constraint: true pins its end to the background's
     * end, false pins its start to the background's start. -1 clears the other side, so the two
     * constraints never pull against each other. setLayoutParams is called again so the changed
     * params take effect.
     */
    private final void setThumbAlign(boolean z) {
        ViewGroup.LayoutParams layoutParams = getThumbBackground().getLayoutParams();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        if (z) {
            params.startToStart = -1;
            params.endToEnd = getBackgroundView().getId();
        } else {
            params.startToStart = getBackgroundView().getId();
            params.endToEnd = -1;
        }
        getThumbBackground().setLayoutParams(params);
    }

    private final void setThumbIcon(boolean z) {
        // A missing drawable throws IllegalStateException below rather than leaving the previous
        // icon in place.
        int i = z ? R.drawable.ic_view_enabled : R.drawable.ic_view_disabled;
        ImageView thumbIcon = getThumbIcon();
        Context context = getContext();
        Drawable drawable = ContextCompat.getDrawable(context, i);
        if (drawable != null) {
            thumbIcon.setImageDrawable(drawable);
        } else {
            throw new IllegalStateException("Required value was null.");
        }
    }

    public final void setEnabledState(boolean z) {
        setThumbIcon(z);
        setThumbAlign(z);
    }

    public OpticViewSwitch(Context context) {
        // Goes through the Kotlin default-argument bridge: mask 6 sets bits 2 and 4, so
        // attributeSet becomes null and the style attribute becomes 0.
        this(context, null, 0, 6, null);
    }

    public OpticViewSwitch(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public OpticViewSwitch(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The three delegates are created before inflation but resolve their ImageViews only on
        // first read, which must come after the inflate below has attached optic_view_switch to
        // this layout.
        this.background$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BackgroundViewFinder(this, R.id.background));
        this.thumbBackground$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ThumbBackgroundViewFinder(this, R.id.thumb_background));
        this.thumbIcon$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ThumbIconViewFinder(this, R.id.thumb_icon));
        Context context2 = getContext();
        LayoutInflater from = LayoutInflater.from(context2);
        if (from.inflate(R.layout.optic_view_switch, this, true) == null) {
            throw new IllegalStateException("Required value was null.");
        }
    }

    /**
     * Each mask bit replaces one argument with its default: bit 2 gives a null attributeSet, bit 4
     * a style of 0. Example: mask 4 from the two-argument constructor keeps the given attributeSet
     * and sets the style to 0.
     */
    public OpticViewSwitch(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
