/*
 * Tooltip view that inflates its own layout into itself and finds its close button lazily by id.
 * The close button gets an IndexedClickListener built with this view and index 2. Callers supply
 * onManualClose to react to a manual close. The one- and two-argument constructors route through a
 * defaults-mask constructor into the three-argument one.
 */
package zenvetec.mirror.view.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.IndexedClickListener;

public final class TooltipOpticView extends ConstraintLayout {
    public static final int $stable;
    public final Lazy closeButton$delegate;
    public Function0 onManualClose;

    static {
        $stable = 0;
    }

    public TooltipOpticView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public TooltipOpticView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public TooltipOpticView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The lazy runs without locking, so it must be read from one thread. It is first read only
        // after inflation, when the id can be found.
        this.closeButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup(this, R.id.close_button));
        Context ctx = getContext();
        LayoutInflater from = LayoutInflater.from(ctx);
        View inflater = from.inflate(R.layout.tooltip_optic_view, this, true);
        if (inflater == null) {
            throw new IllegalStateException("Required value was null.");
        }
        getCloseButton().setOnClickListener(new IndexedClickListener(this, 2));
    }

    private final ImageView getCloseButton() {
        return (ImageView) this.closeButton$delegate.getValue();
    }

    public final Function0 getOnManualClose() {
        return this.onManualClose;
    }

    public final void setOnManualClose(Function0 callback) {
        this.onManualClose = callback;
    }

    /**
     * Each set bit selects a default: bit 2 replaces the attributes with null, and bit 4 replaces
     * defStyleAttr with 0. Mask 6 from the one-argument constructor therefore defaults both.
     */
    public TooltipOpticView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
