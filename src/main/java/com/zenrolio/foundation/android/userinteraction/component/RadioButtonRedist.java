/*
 * A Material radio button whose button tint is replaced in the three-argument constructor, which
 * every other constructor reaches, by a two-entry color list: the theme's colorAccent when checked
 * and a fixed secondary-text color when enabled.
 */
package com.zenrolio.foundation.android.userinteraction.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.zenrolio.flashlight.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RadioButtonRedist extends MaterialRadioButton {

    public RadioButtonRedist(final Context context) {
        this(context, null);
    }

    public RadioButtonRedist(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public RadioButtonRedist(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // States are matched in order, so a checked button takes the accent even when disabled, an
        // enabled unchecked one takes the secondary color, and any other state falls back to the
        // list's default color. The 0 passed to MaterialColors.getColor is used when the theme has
        // no colorAccent.
        setButtonTintList(
                new ColorStateList(
                        new int[][]{
                                new int[]{
                                        android.R.attr.state_checked
                                },
                                new int[]{android.R.attr.state_enabled}
                        },
                        new int[]{
                                MaterialColors.getColor(
                                        context,
                                        R.attr.colorAccent,
                                        0
                                ),
                                ContextCompat.getColor(
                                        context,
                                        R.color.redist_text_secondary
                                )
                        }
                )
        );
    }

    // Default-argument form: bit 2 drops the attributes, bit 4 uses the default style.
    public RadioButtonRedist(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mask,
            final DefaultConstructorMarker marker) {
        // For example, mask 6 gives (context, null, R.attr.radioButtonStyle), while mask 0 passes
        // attrs and defStyleAttr through unchanged.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.radioButtonStyle : defStyleAttr);
    }
}
