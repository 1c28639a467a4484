/*
 * A text view for drawer rows whose clicks always pass through one shared ClickListenerHolder. The
 * three-argument constructor, which the other two reach by chaining, reads one styled boolean that
 * decides whether setOnClickListener wraps the given listener in an ImmediateClickListener, and it
 * also tints icons from the same attributes. setOnClickListener and setOnImmediateClickListener
 * both write into fields of that holder rather than replacing the view's listener, and
 * findAncestor is a static helper that climbs the view tree.
 */
package com.zenrolio.foundation.android.components.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import unnamed.ClickListenerHolder;
import unnamed.ImmediateClickListener;
import unnamed.TextItemStyle;

public class DrawerTextItem extends AppCompatTextView {

    public final ClickListenerHolder clickListenerHolder;
    public final boolean immediateClickEnabled;

    public DrawerTextItem(final Context context) {
        this(context, null);
    }

    public DrawerTextItem(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawerTextItem(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        clickListenerHolder = new ClickListenerHolder();

        final TypedArray styleable = context.obtainStyledAttributes(
                attrs,
                R.styleable.DrawerTextItem,
                defStyle,
                0
        );

        // Index 0 is the first attribute in R.styleable.DrawerTextItem; false is used when the
        // attribute is not set, so by default the listener is kept unwrapped.
        immediateClickEnabled = styleable.getBoolean(0, false);

        TextItemStyle.tintIcons(
                this,
                attrs
        );

        // Recycled last, after tintIcons, which receives the raw attrs rather than this
        // TypedArray.
        styleable.recycle();
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        View.OnClickListener finalListener =
                listener == null
                        ? null
                        : immediateClickEnabled
                                ? new ImmediateClickListener(this, listener)
                                : listener;

        // The holder is registered even when listener is null, so it stays the view's listener and
        // a null only clears its clickListener field.
        super.setOnClickListener(clickListenerHolder);
        clickListenerHolder.clickListener = finalListener;
    }

    public void setOnImmediateClickListener(final View.OnClickListener listener) {
        clickListenerHolder.immediateListener = listener;
    }

    // Walks up the parents until the root or the first sl2 ancestor is reached.
    public static View findAncestor(final View view) {
        // A parent that is not a View, as at the top of the hierarchy, ends the climb with null,
        // meaning no AlviTiaDrawerLayout ancestor was found.
        if (!(view.getParent() instanceof View)) {
            return null;
        }
        View parent = (View) view.getParent();
        return parent == null || parent instanceof AlviTiaDrawerLayout
                ? parent
                : findAncestor(parent);
    }
}
