/*
 * Stacks children vertically, with the first child an image that receives whatever height the
 * others leave. onFinishInflate records the image's aspect ratio. onMeasure sizes the other
 * children first, then gives the image the remainder, capped by that ratio or dropped to zero when
 * too short. onLayout places the image on top using the stored imageHeight, then the rest in
 * order, so layout depends on a preceding measure pass.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.DispatchingHandler;

public class AlviTiaDrawerVerticalLayout extends ViewGroup {
    /**
     * Drawable width over height, left at 0 when the image has no drawable. The unbounded-height
     * branch of onMeasure then leaves the image height unspecified.
     */
    public float imageAspectRatio;
    /**
     * Height chosen for the image by the last onMeasure. 0 means it is collapsed, and onLayout
     * then gives it an empty rectangle.
     */
    public int imageHeight;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AlviTiaDrawerVerticalLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AlviTiaDrawerVerticalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AlviTiaDrawerVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlviTiaDrawerVerticalLayout(Context context) {
        super(context);
    }
    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    /**
     * Margins are read through casts in onMeasure and onLayout, so any other params type is
     * rejected here and converted by generateLayoutParams.
     */
    @Override
    public final boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // A first child that is not an ImageView is passed to DispatchingHandler with a message.
        // An empty group is left alone.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            if (child instanceof ImageView) {
                Drawable d = ((ImageView) child).getDrawable();
                if (d != null) {
                    imageAspectRatio = d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
                }
            } else {
                DispatchingHandler.throwIllegalStateWithText("First view should be ImageView");
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int calculatedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidth = calculatedWidth;
        int selfHeight = 0;
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A height of 0 falls back to the parent's measured height. If that is 0 too, the image is
        // sized from the width alone.
        if (availableHeight == 0) {
            availableHeight = ((View) getParent()).getMeasuredHeight();
        }

        // Index 0 is skipped here. Each other child takes the full width minus its margins exactly
        // and keeps a positive fixed height. Otherwise it is capped at the available height, or
        // unbounded when there is none.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(calculatedWidth - params.leftMargin - params.rightMargin,
                        MeasureSpec.EXACTLY);
                heightMeasureSpec = params.height <= 0 ?
                        (availableHeight == 0 ?
                                MeasureSpec.UNSPECIFIED :
                                MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST)
                        ) :
                        MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
                child.measure(widthMeasureSpec, heightMeasureSpec);
                selfHeight += child.getMeasuredHeight() +
                        params.topMargin +
                        params.bottomMargin;
            }
        }

        final View image = getChildAt(0);
        MarginLayoutParams params = (MarginLayoutParams) image.getLayoutParams();
        // Unbounded case: for example, 300 px of width at ratio 1.5 gives the image exactly 200
        // px.
        if (availableHeight == 0) {
            calculatedWidth = calculatedWidth - params.leftMargin - params.rightMargin;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = imageAspectRatio != 0 ?
                    MeasureSpec.makeMeasureSpec(
                            (int) (calculatedWidth / imageAspectRatio),
                            MeasureSpec.EXACTLY) :
                    MeasureSpec.UNSPECIFIED;
            image.measure(widthMeasureSpec, heightMeasureSpec);
            imageHeight = image.getMeasuredHeight();
            selfHeight += image.getMeasuredHeight() +
                    params.topMargin +
                    params.bottomMargin;
        } else {
            // The image gets what remains after the other children and its own vertical margins,
            // floored at 0. A GONE image gets 0.
            imageHeight = image.getVisibility() != GONE ?
                    Math.max(0, availableHeight - selfHeight - params.topMargin - params.bottomMargin)
                    : 0;
            if (imageHeight > 0) {

                float width = calculatedWidth - params.leftMargin - params.rightMargin;
                float singleItemWidth = (int) (width / 4);
                // the image is hidden when it would be lower than at a quarter of the available width
                int maxItemHeight = (int) (singleItemWidth / imageAspectRatio);

                // Example: 400 px of width at ratio 2 sets the hide threshold at (400 / 4) / 2 =
                // 50 px and the cap at 400 / 2 = 200 px. So 30 px of leftover collapses the image,
                // and 260 px is cut to 200.
                if (imageHeight < maxItemHeight) {
                    imageHeight = 0;
                } else {
                    width = calculatedWidth - params.leftMargin - params.rightMargin;
                    int maxImageHeight = (int) (width / imageAspectRatio);
                    imageHeight = imageHeight > maxImageHeight ? maxImageHeight : imageHeight;

                    widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY);
                    image.measure(widthMeasureSpec, heightMeasureSpec);
                }
            }
            if (imageHeight != 0) {
                selfHeight += imageHeight + params.topMargin + params.bottomMargin;
            }
        }

        // Reporting at least the available height keeps the group full height even when the image
        // is capped or hidden.
        setMeasuredDimension(
                selfWidth,
                Math.max(selfHeight, availableHeight));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        // imageHeight, not the image's measured height, decides whether the image is drawn and how
        // tall.
        if (imageHeight > 0) {
            View imageView = getChildAt(0);
            final MarginLayoutParams imageParams = (MarginLayoutParams) imageView.getLayoutParams();
            imageView.layout(
                    imageParams.leftMargin, imageParams.topMargin,
                    imageParams.leftMargin + imageView.getMeasuredWidth(), imageParams.topMargin + imageHeight
            );
            top += imageParams.topMargin + imageHeight + imageParams.bottomMargin;
        } else {
            getChildAt(0).layout(0, 0, 0, 0);
        }
        // Other children stack from the running offset with their margins. GONE ones take no
        // space, as in onMeasure.
        for (int i = 1; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                final int width = v.getMeasuredWidth();
                final int height = v.getMeasuredHeight();
                final MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
                final int left = params.leftMargin;
                top += params.topMargin;
                v.layout(left, top, left + width, top + height);
                top += height + params.bottomMargin;
            }
        }
    }
}
