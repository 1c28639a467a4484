/*
 * Paints one banner frame onto a Canvas from a BlackFridayBannerParams and a
 * BlackFridayBannerDrawingModel that already holds the computed paths, paints and areas. onDraw
 * only reads that state, so the model's layout must be recalculated after every draw-area change
 * and before drawing. The icon corner radius and icon bounds come from the params and the
 * drawable, and the model writes both during layout.
 */
package com.zenrolio.foundation.advertising.inhouse.variant.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import w5.Validate;

public final class BlackFridayBannerDrawer {

  @NonNull
  private final BlackFridayBannerParams params;
  @NonNull
  private final BlackFridayBannerDrawingModel layoutManager;

  public BlackFridayBannerDrawer(@NonNull BlackFridayBannerParams params, @NonNull BlackFridayBannerDrawingModel layoutManager) {
    Validate.checkNotNullParameter(params, "params");
    Validate.checkNotNullParameter(layoutManager, "layoutManager");
    this.params = params;
    this.layoutManager = layoutManager;
  }

  /**
   * The x is the area center because the model sets its text paints to centered alignment. The y
   * shifts the baseline so the glyph box is centered vertically, since ascent is negative: with
   * ascent -30 and descent 8 the baseline lands 11 px below centerY.
   */
  private void drawCenteredText(
      @NonNull Canvas canvas,
      @NonNull String text,
      @NonNull RectF textAvailableDrawArea,
      @NonNull Paint paint
  ) {
    canvas.drawText(
        text,
        textAvailableDrawArea.centerX(),
        textAvailableDrawArea.centerY() - (paint.descent() + paint.ascent()) / 2,
        paint
    );
  }

  /**
   * Layers are painted back to front: both background shapes, then the icon's shadow under the
   * icon, then the headline's shadow pass before its gradient pass, and last the discount text on
   * top. The shadow paints have color 0, so their own fill is transparent and only the shadow
   * layer shows.
   */
  public final void onDraw(@NonNull Canvas canvas) {
    Validate.checkNotNullParameter(canvas, "canvas");
    canvas.drawPath(layoutManager.getBackgroundPath(), layoutManager.getBackgroundPaint());
    canvas.drawPath(layoutManager.getDiscountBackgroundPath(), layoutManager.getDiscountBackgroundPaint());
    canvas.drawRoundRect(new RectF(layoutManager.getIconDrawArea()), params.getIconCornerRadius(), params.getIconCornerRadius(), layoutManager.getIconShadowPaint());
    params.getIcon().draw(canvas);
    drawCenteredText(canvas, params.getBlackFridayText(), layoutManager.getBlackFridayTextAvailableDrawArea(), layoutManager.getBlackFridayTextShadowPaint());
    drawCenteredText(canvas, params.getBlackFridayText(), layoutManager.getBlackFridayTextAvailableDrawArea(), layoutManager.getBlackFridayTextPaint());
    drawCenteredText(canvas, params.getDiscountText(), layoutManager.getDiscountTextAvailableDrawArea(), layoutManager.getDiscountTextPaint());
  }
}
