/*
 * Drawer row made of a text label and a switch, inflated from a layout and configured from XML
 * attributes. The constructor reads the icon, text, color and size from standard Android
 * attributes, and reads optional thumb and track colors from the custom switch attributes. Setting
 * a click listener wires both the row click and the switch's checked changes to forwarders.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenrolio.flashlight.R;

import handlers.ClickForwarder;

import listeners.CheckedChangeForwarder;

import views.ViewUtils;

import java.util.Arrays;

public class DrawerSwitchItem extends FrameLayout {

    public static final int INITIAL_STATE = 0;
    public final Drawable icon;
    public final TextView textView;
    public final SwitchCompat toggle;

    public DrawerSwitchItem(Context context) {
        this(context, null);
    }

    public DrawerSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DrawerSwitchItem(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Inflation attaches the layout to this view, so the text and toggle IDs can be looked up
        // right afterwards and must exist in that layout.
        View.inflate(getContext(), R.layout.drawer_item_with_toggle, this);
        textView = findViewById(R.id.text);
        toggle = findViewById(R.id.toggle);
        int[] set = new int[]{android.R.attr.drawableLeft, android.R.attr.drawableStart, android.R.attr.text, android.R.attr.textColor, android.R.attr.textSize};
        // obtainStyledAttributes expects a sorted attribute array, so each attribute's index is
        // later recovered with binarySearch on the sorted array.
        Arrays.sort(set);
        TypedArray attributes = context.obtainStyledAttributes(attrs, set);
        Drawable compoundDrawableStart = attributes.getDrawable(Arrays.binarySearch(set, android.R.attr.drawableStart));
        // drawableStart takes precedence; drawableLeft is used only when no start drawable is
        // given.
        icon = compoundDrawableStart == null ? attributes.getDrawable(Arrays.binarySearch(set, android.R.attr.drawableLeft)) : compoundDrawableStart;
        textView.setText(attributes.getText(Arrays.binarySearch(set, android.R.attr.text)));
        // Black is the default when no text color is set.
        textView.setTextColor(attributes.getColor(Arrays.binarySearch(set, android.R.attr.textColor), Color.BLACK));
        float textSize = attributes.getDimension(Arrays.binarySearch(set, android.R.attr.textSize), 0.0F);
        // A size of 0 means no size was set; otherwise the value is applied in pixels because
        // getDimension returns pixels.
        if (textSize != 0.0F) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Released once all standard attributes have been read and before the second TypedArray is
        // obtained.
        attributes.recycle();
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        // binarySearch below only finds the right indices if this shared array is sorted.
        int[] switchAttrs = ViewUtils.SWITCH_ITEM_ATTRS;
        TypedArray switchAttributes = context.obtainStyledAttributes(attrs, switchAttrs, i, 0);
        // State order matches the color arrays: unchecked first, then checked.
        int[][] states = {new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        // -1 marks a missing color; a tint is applied only when both colors of a pair are present.
        int thumbColor = switchAttributes.getColor(Arrays.binarySearch(switchAttrs, R.attr.thumbColor), -1);
        int thumbColorChecked = switchAttributes.getColor(Arrays.binarySearch(switchAttrs, R.attr.thumbColorChecked), -1);
        int trackColor = switchAttributes.getColor(Arrays.binarySearch(switchAttrs, R.attr.trackColor), -1);
        int trackColorChecked = switchAttributes.getColor(Arrays.binarySearch(switchAttrs, R.attr.trackColorChecked), -1);
        int[] trackColors = {trackColor, trackColorChecked};
        int[] thumbColors = {thumbColor, thumbColorChecked};
        if (thumbColor != -1 && thumbColorChecked != -1) {
            toggle.setThumbTintList(new ColorStateList(states, thumbColors));
        }

        if (trackColor != -1 && trackColorChecked != -1) {
            toggle.setTrackTintList(new ColorStateList(states, trackColors));
        }

        ViewUtils.applyTextAttributes(textView, attrs);
        switchAttributes.recycle();
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public TextView getTextView() {
        return textView;
    }

    public SwitchCompat getToggle() {
        return toggle;
    }

    /**
     * SwitchCompat notifies its checked-change listener when the state changes, so this can reach
     * the forwarder installed by setOnClickListener.
     */
    public void setChecked(boolean checked) {
        this.toggle.setChecked(checked);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Passing null clears both the row click listener and the switch's checked-change
        // listener.
        if (onClickListener == null) {
            super.setOnClickListener(null);
            this.toggle.setOnCheckedChangeListener(null);
        } else {
            // Both the switch and the row report to the same listener, so toggling the switch and
            // tapping the row each reach it.
            this.toggle.setOnCheckedChangeListener(new CheckedChangeForwarder(this, onClickListener, 2));
            super.setOnClickListener(new ClickForwarder(this, 8));
        }

    }
}
