/*
 * A MaterialButton whose corners are fully rounded into a pill shape. At runtime the
 * three-argument constructor installs a shape with relative corner size 0.5, which scales with the
 * button's bounds. In the layout editor that step is skipped, and onLayout instead sets an
 * absolute radius of half the measured height after each layout. The other constructors all route
 * through the mask-taking constructor, which fills in default arguments.
 */
package com.zenrolio.foundation.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.x.d.g_2;
import kotlin.x.d.m;

public final class RoundedMaterialButton extends MaterialButton {
    @Override // com.google.android.material.button.MaterialButton, android.widget.TextView, android.view.View
    @SuppressLint({"DrawAllocation"})
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the layout editor path recomputes the shape here, because an absolute size needs
        // the real height, which is known only after layout. For example, a 48px-high button gets
        // a 24px radius.
        if (!isInEditMode()) {
            return;
        }
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
        builder.setAllCornerSizes(new AbsoluteCornerSize(getHeight() * 0.5f));
        builder.setAllCorners(new RoundedCornerTreatment());
        setShapeAppearanceModel(builder.build());
    }

    public RoundedMaterialButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public RoundedMaterialButton(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, g_2 marker) {
        // Bit 2 of mask swaps in a null AttributeSet and bit 4 swaps in
        // R.attr.materialButtonStyle. The one-argument constructor passes 6, setting both bits;
        // the two-argument one passes 4, so the 0 it passes for defStyleAttr is ignored.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.materialButtonStyle : defStyleAttr);
    }

    public RoundedMaterialButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        m.f(context, "context");
        if (isInEditMode()) {
            return;
        }
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
        builder.setAllCornerSizes(new RelativeCornerSize(0.5f));
        builder.setAllCorners(new RoundedCornerTreatment());
        setShapeAppearanceModel(builder.build());
    }

    public RoundedMaterialButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
