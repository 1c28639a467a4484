/*
 * A MaterialToolbar that, while its shadow flag is on, keeps its elevation and paints a thin
 * colored line along its bottom edge; with the flag off it drops elevation to zero and paints no
 * line. The flag and line width come from styled attributes read once in init, and
 * setShadowVisibility later toggles both effects together, restoring the elevation captured during
 * construction.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zenrolio.flashlight.R
import com.google.android.material.appbar.MaterialToolbar

class ToolbarRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle,
) : MaterialToolbar(context, attrs, defStyleAttr) {

    private val strokeColor by lazy { ContextCompat.getColor(context, R.color.redist_stroke) }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
    }

    private var shadowVisible = true

    /**
     * Reassigned in init after super construction has applied the style, so it holds the styled
     * elevation that setShadowVisibility restores.
     */
    private var defaultElevation = elevation

    private val strokeWidth: Float

    init {
        // Attribute index 1 is the shadow flag, index 0 is the stroke width
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarRedist, defStyleAttr, 0)
        shadowVisible = attributes.getBoolean(1, true)
        // Falls back to half a dp converted to whole pixels by truncation: density 3 gives 1 px,
        // but density 1.5 gives 0.75, truncated to 0, so no line is visible.
        strokeWidth = attributes.getDimensionPixelSize(
            0,
            (0.5f * Resources.getSystem().displayMetrics.density).toInt()
        ).toFloat()
        defaultElevation = elevation
        if (!shadowVisible) {
            elevation = 0f
        }
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (shadowVisible) {
            // Fills the bottom strokeWidth pixels across the full width.
            canvas.drawRect(
                0f,
                height - strokeWidth,
                width.toFloat(),
                height.toFloat(),
                strokePaint
            )
        }
    }

    fun setShadowVisibility(visible: Boolean) {
        // Skips redundant elevation changes and redraws when the state is unchanged.
        if (shadowVisible != visible) {
            shadowVisible = visible
            elevation = if (visible) defaultElevation else 0f
            invalidate()
        }
    }
}
