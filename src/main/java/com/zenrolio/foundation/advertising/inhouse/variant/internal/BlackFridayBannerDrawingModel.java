/*
 * Computes the geometry and paints for a two-part banner that the drawer paints. The start side
 * holds an icon and a headline over a gradient background, and the end side holds a discount
 * label; a slanted seam splits the two, and the layout mirrors when the params are right-to-left.
 * setupDrawArea stores the outer rectangle, and recalculateInternalLayout then sizes the discount
 * text first, derives the seam from its measured width, and rebuilds every path, rect and paint in
 * a fixed order. All geometry objects are created once and mutated in place on each run. The icon
 * corner radius and the icon drawable's bounds are written back into the shared params.
 */
package com.zenrolio.foundation.advertising.inhouse.variant.internal;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import b.DimensionUtils;

import i5.Unit;

import w5.Validate;

public final class BlackFridayBannerDrawingModel {

  @NonNull
  private final BlackFridayBannerParams params;
  /**
   * Read once in the constructor, and every start/end choice in the layout mirrors on it, so a
   * later change to the params does not reach this instance.
   */
  private final boolean isRtl;
  @NonNull
  private final RectF drawArea;
  @NonNull
  private final Rect iconDrawArea;
  /**
   * Filled by adjustTextSizeToFit with the last measured glyph bounds; setupBlackFridayTextPaint
   * reads its height for the gradient span.
   */
  @NonNull
  private final Rect blackFridayTextBounds;
  @NonNull
  private final RectF blackFridayTextAvailableDrawArea;
  /**
   * After sizing, its width decides where the seam falls in recalculateInternalLayout.
   */
  @NonNull
  private final Rect discountTextBounds;
  @NonNull
  private final RectF discountTextAvailableDrawArea;
  @NonNull
  private final Path backgroundPath;
  @NonNull
  private final Paint backgroundPaint;
  @NonNull
  private final Path discountBackgroundPath;
  @NonNull
  private final Paint discountBackgroundPaint;
  @NonNull
  private final Paint iconShadowPaint;
  @NonNull
  private final Paint blackFridayTextPaint;
  @NonNull
  private final Paint blackFridayTextShadowPaint;
  @NonNull
  private final Paint discountTextPaint;

  /**
   * Leaves the paint at the largest size the search accepted and leaves bounds holding the last
   * measurement taken. When both limits are zero it returns without touching the paint, so the
   * size the caller set stays.
   */
  private final void adjustTextSizeToFit(
      @NonNull Paint paint,
      @NonNull String text,
      @NonNull Rect bounds,
      float maxWidth,
      float maxHeight
  ) {
    if (maxWidth == 0.0F && maxHeight == 0.0F) {
      return;
    }

    float maxTextSize = maxHeight;
    float minTextSize = 0.0F;

    // Binary search for the largest text size that fits; a zero limit is ignored
    while (maxTextSize - minTextSize > 1.0F) {
      // With maxHeight 40 the tries are 20, then 30 or 10, and so on, halving the gap until it is
      // at most 1, so the result lies within one unit below the real limit.
      float textSize = (minTextSize + maxTextSize) / 2;
      paint.setTextSize(textSize);
      paint.getTextBounds(text, 0, text.length(), bounds);

      boolean isWidthFits = maxWidth == 0.0F || bounds.width() <= maxWidth;
      boolean isHeightFits = maxHeight == 0.0F || bounds.height() <= maxHeight;

      if (isWidthFits && isHeightFits) {
        minTextSize = textSize;
      } else {
        maxTextSize = textSize;
      }
    }

    // minTextSize only takes sizes that passed both checks, or stays 0 when none did.
    paint.setTextSize(minTextSize);
  }

  /**
   * Horizontal gradient from the draw area's start edge to the given x; CLAMP extends the end
   * colors past both ends. The layout passes the seam x here.
   */
  private final void setupBackgroundPaint(float blackFridayTextAvailableDrawAreaRight) {
    float gradientStartX = isRtl ? drawArea.right : drawArea.left;
    backgroundPaint.setShader(
        new LinearGradient(
            gradientStartX,
            drawArea.centerY(),
            blackFridayTextAvailableDrawAreaRight,
            drawArea.centerY(),
            params.getBackgroundGradientColors(),
            params.getBackgroundGradientPositions(),
            Shader.TileMode.CLAMP
        )
    );
  }

  @NonNull
  private final Path setupBackgroundPath(
      @NonNull BlackFridayBannerParams.Scalable $this$setupBackgroundPath,
      float blackFridayTextAvailableDrawAreaRight
  ) {
    Path backgroundPath = this.backgroundPath;
    // Rewinding clears the reused path, so repeated layouts do not stack shapes on top of each
    // other.
    backgroundPath.rewind();

    if (isRtl) {
      backgroundPath.addRect(
          blackFridayTextAvailableDrawAreaRight,
          drawArea.top,
          drawArea.right,
          drawArea.bottom,
          Path.Direction.CW
      );
    } else {
      backgroundPath.addRect(
          drawArea.left,
          drawArea.top,
          blackFridayTextAvailableDrawAreaRight,
          drawArea.bottom,
          Path.Direction.CW
      );
    }

    // The triangle adds the slant: its top edge reaches overlayDiff further toward the end side
    // while its bottom stays at the split. In LTR with split 258 and overlayDiff 20 it is
    // (258,top), (278,top), (258,bottom); the discount path's triangle from seam 278 is (278,top),
    // (278,bottom), (258,bottom), so the two meet along the diagonal from (278,top) to
    // (258,bottom).
    backgroundPath.moveTo(blackFridayTextAvailableDrawAreaRight, drawArea.top);
    backgroundPath.lineTo(
        blackFridayTextAvailableDrawAreaRight + (isRtl ? -$this$setupBackgroundPath.getOverlayDiff()
            : $this$setupBackgroundPath.getOverlayDiff()),
        drawArea.top
    );
    backgroundPath.lineTo(blackFridayTextAvailableDrawAreaRight, drawArea.bottom);
    backgroundPath.lineTo(blackFridayTextAvailableDrawAreaRight, drawArea.top);
    return backgroundPath;
  }

  private final void setupBlackFridayTextDrawArea(
      @NonNull BlackFridayBannerParams.Scalable $this$setupBlackFridayTextDrawArea,
      float blackFridayTextAvailableDrawAreaRight
  ) {
    // The headline area runs from the icon's inner edge, or from the draw area's start edge when
    // the icon rect is empty, to the split x, inset by the headline margins. It must be built
    // after setupIconDrawArea.
    if (isRtl) {
      float iconRightEdge = !iconDrawArea.isEmpty() ? iconDrawArea.left : drawArea.right;
      blackFridayTextAvailableDrawArea.set(
          blackFridayTextAvailableDrawAreaRight + $this$setupBlackFridayTextDrawArea.getBlackFridayTextMarginStart(),
          drawArea.top + $this$setupBlackFridayTextDrawArea.getBlackFridayTextVerticalMargin(),
          iconRightEdge - $this$setupBlackFridayTextDrawArea.getBlackFridayTextMarginEnd(),
          drawArea.bottom - $this$setupBlackFridayTextDrawArea.getBlackFridayTextVerticalMargin()
      );
    } else {
      float iconRightEdge = !iconDrawArea.isEmpty() ? iconDrawArea.right : drawArea.left;
      blackFridayTextAvailableDrawArea.set(
          iconRightEdge + $this$setupBlackFridayTextDrawArea.getBlackFridayTextMarginStart(),
          drawArea.top + $this$setupBlackFridayTextDrawArea.getBlackFridayTextVerticalMargin(),
          blackFridayTextAvailableDrawAreaRight - $this$setupBlackFridayTextDrawArea.getBlackFridayTextMarginEnd(),
          drawArea.bottom - $this$setupBlackFridayTextDrawArea.getBlackFridayTextVerticalMargin()
      );
    }
  }

  private final void setupBlackFridayTextPaint() {
    // The gradient spans only the measured glyph height, centered in the area, so the colors
    // follow the letters: with area top 10, height 50 and text height 30 it runs from y 20 to y
    // 50. blackFridayTextBounds must come from the current size fit.
    int textHeight = blackFridayTextBounds.height();
    float textY = blackFridayTextAvailableDrawArea.top + (blackFridayTextAvailableDrawArea.height() - (float) textHeight) / 2;

    blackFridayTextPaint.setShader(
        new LinearGradient(
            blackFridayTextAvailableDrawArea.centerX(),
            textY,
            blackFridayTextAvailableDrawArea.centerX(),
            textY + (float) textHeight,
            params.getBlackFridayTextGradientColors(),
            params.getBlackFridayTextGradientPositions(),
            Shader.TileMode.CLAMP
        )
    );
  }

  private final void setupBlackFridayTextSize() {
    float blackFridayTextHeight = blackFridayTextAvailableDrawArea.height();
    // The area height is the starting cap; the fit then shrinks the size until the text fits both
    // width and height.
    blackFridayTextPaint.setTextSize(blackFridayTextHeight);
    adjustTextSizeToFit(
        blackFridayTextPaint,
        params.getBlackFridayText(),
        blackFridayTextBounds,
        blackFridayTextAvailableDrawArea.width(),
        blackFridayTextHeight
    );
    // The shadow paint was copied from this paint before sizing, so its size is synced here to
    // keep the shadow under the text.
    blackFridayTextShadowPaint.setTextSize(blackFridayTextPaint.getTextSize());
  }

  private final void setupDiscountBackgroundPaint(float blackFridayTextAvailableDrawAreaRight) {
    // Mirrors setupBackgroundPaint: here the gradient runs from the given x to the end edge. The
    // layout passes the headline-side x.
    float gradientEndX = isRtl ? drawArea.left : drawArea.right;
    discountBackgroundPaint.setShader(
        new LinearGradient(
            blackFridayTextAvailableDrawAreaRight,
            drawArea.centerY(),
            gradientEndX,
            drawArea.centerY(),
            params.getDiscountTextBackgroundGradientColors(),
            params.getDiscountTextBackgroundGradientPositions(),
            Shader.TileMode.CLAMP
        )
    );
  }

  @NonNull
  private final Path setupDiscountBackgroundPath(
      @NonNull BlackFridayBannerParams.Scalable $this$setupDiscountBackgroundPath,
      float blackFridayTextAvailableDrawAreaRight
  ) {
    Path discountBackgroundPath = this.discountBackgroundPath;
    discountBackgroundPath.rewind();

    if (isRtl) {
      discountBackgroundPath.addRect(
          drawArea.left,
          drawArea.top,
          blackFridayTextAvailableDrawAreaRight,
          drawArea.bottom,
          Path.Direction.CW
      );
    } else {
      discountBackgroundPath.addRect(
          blackFridayTextAvailableDrawAreaRight,
          drawArea.top,
          drawArea.right,
          drawArea.bottom,
          Path.Direction.CW
      );
    }

    // This triangle reaches overlayDiff back toward the start side along the bottom and fills the
    // lower half of the seam's slanted square.
    discountBackgroundPath.moveTo(blackFridayTextAvailableDrawAreaRight, drawArea.top);
    discountBackgroundPath.lineTo(blackFridayTextAvailableDrawAreaRight, drawArea.bottom);
    discountBackgroundPath.lineTo(
        blackFridayTextAvailableDrawAreaRight + (isRtl ? $this$setupDiscountBackgroundPath.getOverlayDiff()
            : -$this$setupDiscountBackgroundPath.getOverlayDiff()),
        drawArea.bottom
    );
    discountBackgroundPath.lineTo(blackFridayTextAvailableDrawAreaRight, drawArea.top);
    return discountBackgroundPath;
  }

  private final void setupDiscountTextDrawArea(
      @NonNull BlackFridayBannerParams.Scalable $this$setupDiscountTextDrawArea,
      float blackFridayTextAvailableDrawAreaRight
  ) {
    // The discount area spans from the draw area's edge on the discount side to the split x, inset
    // by the discount margins.
    if (isRtl) {
      discountTextAvailableDrawArea.set(
          drawArea.left + $this$setupDiscountTextDrawArea.getDiscountTextMarginStart(),
          drawArea.top + $this$setupDiscountTextDrawArea.getDiscountTextVerticalMargin(),
          blackFridayTextAvailableDrawAreaRight - $this$setupDiscountTextDrawArea.getDiscountTextMarginEnd(),
          drawArea.bottom - $this$setupDiscountTextDrawArea.getDiscountTextVerticalMargin()
      );
    } else {
      discountTextAvailableDrawArea.set(
          blackFridayTextAvailableDrawAreaRight + $this$setupDiscountTextDrawArea.getDiscountTextMarginStart(),
          drawArea.top + $this$setupDiscountTextDrawArea.getDiscountTextVerticalMargin(),
          drawArea.right - $this$setupDiscountTextDrawArea.getDiscountTextMarginEnd(),
          drawArea.bottom - $this$setupDiscountTextDrawArea.getDiscountTextVerticalMargin()
      );
    }
  }

  private final void setupDiscountTextSize(
      @NonNull BlackFridayBannerParams.Scalable $this$setupDiscountTextSize
  ) {
    // Only the height limits the fit; a zero width limit lets the text be as wide as it needs, and
    // that width then sets the seam. A draw height of 60 with vertical margin 8 caps the size at
    // 44.
    float discountTextHeight = drawArea.height() - $this$setupDiscountTextSize.getDiscountTextVerticalMargin() * 2;
    discountTextPaint.setTextSize(discountTextHeight);
    adjustTextSizeToFit(
        discountTextPaint,
        params.getDiscountText(),
        discountTextBounds,
        0.0F,
        discountTextHeight
    );
  }

  private final void setupIconCornerRadius(
      @NonNull BlackFridayBannerParams.Scalable $this$setupIconCornerRadius
  ) {
    // The radius goes into the params, where the drawer reads it for the icon shadow.
    params.setIconCornerRadius($this$setupIconCornerRadius.getIconCornerRadius());
  }

  private final void setupIconDrawArea(
      @NonNull BlackFridayBannerParams.Scalable $this$setupIconDrawArea
  ) {
    Drawable icon = params.getIcon();

    // First comes a box at the start edge, icon size across and full height minus the vertical
    // margins; the int casts truncate fractional edges.
    if (isRtl) {
      iconDrawArea.set(
          (int) (drawArea.right - $this$setupIconDrawArea.getIconMarginEnd() - $this$setupIconDrawArea.getIconSize()),
          (int) (drawArea.top + $this$setupIconDrawArea.getIconMarginVertical()),
          (int) (drawArea.right - $this$setupIconDrawArea.getIconMarginEnd()),
          (int) (drawArea.bottom - $this$setupIconDrawArea.getIconMarginVertical())
      );
    } else {
      iconDrawArea.set(
          (int) (drawArea.left + $this$setupIconDrawArea.getIconMarginStart()),
          (int) (drawArea.top + $this$setupIconDrawArea.getIconMarginVertical()),
          (int) (drawArea.left + $this$setupIconDrawArea.getIconMarginStart() + $this$setupIconDrawArea.getIconSize()),
          (int) (drawArea.bottom - $this$setupIconDrawArea.getIconMarginVertical())
      );
    }

    // The box is then shrunk to a centered square of its shorter side: 48 by 40 becomes 40 by 40,
    // moved 4 px inward.
    int iconWidth = iconDrawArea.width();
    int iconHeight = iconDrawArea.height();
    int iconSize = Math.min(iconWidth, iconHeight);
    iconDrawArea.set(
        iconDrawArea.left + (iconWidth - iconSize) / 2,
        iconDrawArea.top + (iconHeight - iconSize) / 2,
        iconDrawArea.left + (iconWidth - iconSize) / 2 + iconSize,
        iconDrawArea.top + (iconHeight - iconSize) / 2 + iconSize
    );
    // The drawable gets these bounds, so the drawer's icon.draw call paints here.
    icon.setBounds(iconDrawArea);
  }

  /**
   * The getters return the model's own instances, which each layout run mutates, so a held
   * reference sees later values.
   */
  @NonNull
  public final Paint getBackgroundPaint() {
    return backgroundPaint;
  }

  @NonNull
  public final Path getBackgroundPath() {
    return backgroundPath;
  }

  @NonNull
  public final RectF getBlackFridayTextAvailableDrawArea() {
    return blackFridayTextAvailableDrawArea;
  }

  @NonNull
  public final Rect getBlackFridayTextBounds() {
    return blackFridayTextBounds;
  }

  @NonNull
  public final Paint getBlackFridayTextPaint() {
    return blackFridayTextPaint;
  }

  @NonNull
  public final Paint getBlackFridayTextShadowPaint() {
    return blackFridayTextShadowPaint;
  }

  @NonNull
  public final Paint getDiscountBackgroundPaint() {
    return discountBackgroundPaint;
  }

  @NonNull
  public final Path getDiscountBackgroundPath() {
    return discountBackgroundPath;
  }

  @NonNull
  public final RectF getDiscountTextAvailableDrawArea() {
    return discountTextAvailableDrawArea;
  }

  @NonNull
  public final Rect getDiscountTextBounds() {
    return discountTextBounds;
  }

  @NonNull
  public final Paint getDiscountTextPaint() {
    return discountTextPaint;
  }

  @NonNull
  public final RectF getDrawArea() {
    return drawArea;
  }

  @NonNull
  public final Rect getIconDrawArea() {
    return iconDrawArea;
  }

  @NonNull
  public final Paint getIconShadowPaint() {
    return iconShadowPaint;
  }

  public BlackFridayBannerDrawingModel(@NonNull BlackFridayBannerParams params) {
    Validate.checkNotNullParameter(params, "params");
    this.params = params;
    this.isRtl = params.isRtl();
    this.drawArea = new RectF();
    this.iconDrawArea = new Rect();
    this.blackFridayTextBounds = new Rect();
    this.blackFridayTextAvailableDrawArea = new RectF();
    this.discountTextBounds = new Rect();
    this.discountTextAvailableDrawArea = new RectF();
    this.backgroundPath = new Path();
    this.backgroundPaint = new Paint();
    this.discountBackgroundPath = new Path();
    this.discountBackgroundPaint = new Paint();
    this.iconShadowPaint = new Paint();
    // Color 0 keeps the rounded rect's fill transparent, so only its shadow shows under the icon.
    // The shadow alpha is (int)(255 * 0.19F) = 48.
    this.iconShadowPaint.setColor(0);
    this.iconShadowPaint.setShadowLayer(DimensionUtils.toPixels(1, 1.4F), 0.0F, DimensionUtils.toPixels(1, 2.0F), Color.argb((int) ((float) 255 * 0.19F), 0, 0, 0));
    this.blackFridayTextPaint = new Paint();
    this.blackFridayTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    // These starting text sizes are replaced once recalculateInternalLayout fits the text to its
    // areas.
    this.blackFridayTextPaint.setTextSize(TypedValue.applyDimension(1, 22.55F, Resources.getSystem().getDisplayMetrics()));
    this.blackFridayTextPaint.setTextAlign(Paint.Align.CENTER);
    // The copy inherits the bold typeface and centered alignment; color 0 again leaves only the
    // shadow visible.
    this.blackFridayTextShadowPaint = new Paint(this.blackFridayTextPaint);
    this.blackFridayTextShadowPaint.setColor(0);
    this.blackFridayTextShadowPaint.setShadowLayer(DimensionUtils.toPixels(1, 3.34F), 0.0F, DimensionUtils.toPixels(1, 1.84F), Color.argb((int) ((float) 255 * 0.44F), 0, 0, 0));
    this.discountTextPaint = new Paint();
    this.discountTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    this.discountTextPaint.setColor(params.getDiscountTextColor());
    this.discountTextPaint.setTextSize(TypedValue.applyDimension(1, 30.0F, Resources.getSystem().getDisplayMetrics()));
    this.discountTextPaint.setTextAlign(Paint.Align.CENTER);
    this.discountTextPaint.setShadowLayer(
        TypedValue.applyDimension(1, 1.6F, Resources.getSystem().getDisplayMetrics()),
        0.0F,
        DimensionUtils.toPixels(1, 2.0F),
        Color.argb((int) ((float) 255 * 0.16F), 0, 0, 0)
    );
  }

  public final int measureDesiredWidth() {
    // Truncates the params' default width to an int.
    return (int) params.getDefaultWidth();
  }

  /**
   * Order matters here. The discount text is sized first because its measured width fixes the
   * seam. The icon rect comes before the headline area that depends on it. The headline size comes
   * before its gradient, which uses the fitted bounds. Call this after setupDrawArea, because
   * drawArea's width and height are passed to the params.
   */
  public final void recalculateInternalLayout() {
    params.withScalableParams(
        drawArea.width(),
        drawArea.height(),
        (BlackFridayBannerParams.Scalable $this$withScalableParams) -> {
          Validate.checkNotNullParameter($this$withScalableParams, "$this$withScalableParams");
          setupDiscountTextSize($this$withScalableParams);
          float discountRightEdge;

          // The seam x is found by walking inward from the end edge past both discount margins and
          // the text width: in LTR with right 400, margins 10 and 12, and width 100 it is 278.
          if (isRtl) {
            float discountLeftEdge = drawArea.left;
            discountRightEdge = discountLeftEdge + $this$withScalableParams.getDiscountTextMarginEnd() + discountTextBounds.width() + $this$withScalableParams.getDiscountTextMarginStart();
          } else {
            float discountLeftEdge = drawArea.right;
            discountRightEdge = discountLeftEdge - $this$withScalableParams.getDiscountTextMarginEnd() - discountTextBounds.width() - $this$withScalableParams.getDiscountTextMarginStart();
          }

          // The headline side stops overlayDiff short of the seam toward the start, 258 with
          // overlayDiff 20. The background path, the headline area and the discount paint use this
          // x; the discount path, the discount area and the background paint use the seam.
          float blackFridayTextRight = discountRightEdge + (isRtl ? $this$withScalableParams.getOverlayDiff() : -$this$withScalableParams.getOverlayDiff());
          setupBackgroundPath($this$withScalableParams, blackFridayTextRight);
          setupDiscountBackgroundPath($this$withScalableParams, discountRightEdge);
          setupIconCornerRadius($this$withScalableParams);
          setupIconDrawArea($this$withScalableParams);
          setupBlackFridayTextDrawArea($this$withScalableParams, blackFridayTextRight);
          setupBlackFridayTextSize();
          setupDiscountTextDrawArea($this$withScalableParams, discountRightEdge);
          setupBackgroundPaint(discountRightEdge);
          setupBlackFridayTextPaint();
          setupDiscountBackgroundPaint(blackFridayTextRight);
          return Unit.INSTANCE;
        }
    );
  }

  public final void setupDrawArea(float left, float top, float right, float bottom) {
    // This only stores the rectangle; nothing is recomputed until recalculateInternalLayout runs.
    drawArea.set(left, top, right, bottom);
  }
}
