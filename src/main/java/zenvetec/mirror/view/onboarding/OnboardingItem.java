/*
 * A custom row view that inflates its own layout into itself, shows an icon and title taken from
 * XML attributes, and exposes a switch whose state is reported through an optional callback. Its
 * four child views are held as lazies whose lookups call requireViewById on the first getValue, so
 * inflation must happen before any getter runs. Clicks on the container and on the switch both go
 * to OnboardingClickListener, which receives this item and a separate integer for each source.
 */
package zenvetec.mirror.view.onboarding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.functions.Function1;

import com.zenrolio.flashlight.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import listeners.OnboardingClickListener;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyKt;

import styleables.Styleables;

public final class OnboardingItem extends FrameLayout {

    public static final int DEFAULT_STYLE;
    public Function1<? super Boolean, Unit> onItemClick;
    public final Lazy titleTextView;
    public final Lazy icon;
    public final Lazy switchCompat;
    public final Lazy container;

    public OnboardingItem(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with
     * DEFAULT_STYLE; the one-argument constructor passes 6, so both are defaulted.
     */
    public OnboardingItem(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? DEFAULT_STYLE : defStyleAttr);
    }

    public OnboardingItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public OnboardingItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The lazies only store the lookup, because the children do not exist until the inflate
        // call below adds them.
        this.titleTextView = LazyKt.lazy(new TitleTextViewLookup(this, R.id.title_text_view));
        this.icon = LazyKt.lazy(new IconViewLookup(this, R.id.icon));
        this.switchCompat = LazyKt.lazy(new ToggleViewLookup(this, R.id.toggle));
        this.container = LazyKt.lazy(new ContainerViewLookup(this, R.id.container));
        // This must run before getIcon or getTextView, or requireViewById finds no child and
        // throws.
        View.inflate(context, R.layout.view_onboarding_item, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.ONBOARDING_ITEM, DEFAULT_STYLE, DEFAULT_STYLE);
        // A missing drawable at index 0 or string at index 1 leaves whatever the inflated layout
        // already shows.
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        if (drawable != null) {
            getIcon().setImageDrawable(drawable);
        }
        String string = obtainStyledAttributes.getString(1);
        if (string != null) {
            getTextView().setText(string);
        }
        // The TypedArray is released here, so every attribute has to be read before this line.
        obtainStyledAttributes.recycle();
        getContainer().setOnClickListener(new OnboardingClickListener(this, 0));
        getSwitchCompat().setOnClickListener(new OnboardingClickListener(this, 1));
    }

    /** Flips the switch and passes its new state to the click callback. */
    public static void toggle(OnboardingItem onboardingItem) {
        SwitchCompat switchCompat = onboardingItem.getSwitchCompat();
        // The switch flips before the callback runs, so an unchecked switch reports true.
        switchCompat.setChecked(!switchCompat.isChecked());
        Function1<? super Boolean, Unit> onItemClick = onboardingItem.onItemClick;
        // With no callback set, the switch still flips and nothing is reported.
        if (onItemClick != null) {
            onItemClick.invoke(Boolean.valueOf(onboardingItem.isSwitchChecked()));
        }
    }

    private final ViewGroup getContainer() {
        return (ViewGroup) this.container.getValue();
    }

    private final AppCompatImageView getIcon() {
        return (AppCompatImageView) this.icon.getValue();
    }

    private final SwitchCompat getSwitchCompat() {
        return (SwitchCompat) this.switchCompat.getValue();
    }

    private final TextView getTextView() {
        return (TextView) this.titleTextView.getValue();
    }

    public final boolean isSwitchChecked() {
        return getSwitchCompat().isChecked();
    }

    public final Function1<Boolean, Unit> getOnItemClick() {
        return (Function1<Boolean, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super Boolean, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final void setSwitchChecked(boolean checked) {
        getSwitchCompat().setChecked(checked);
    }

    static {
        // A value of 0 means the attributes are read with no default style attribute and no
        // default style resource.
        DEFAULT_STYLE = 0;
    }
}
