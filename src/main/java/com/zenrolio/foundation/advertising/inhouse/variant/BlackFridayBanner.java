/*
 * Builds a Black Friday sales banner from the in-house configuration, or an empty placeholder view
 * when no sales period is configured. createInHouseView picks the view and stores the sales period
 * that onClick later needs, so onClick does nothing until a real banner has been created. The
 * nested BlackFridayBannerView owns a params object, a drawing model and a drawer: measuring uses
 * the model's desired width and the params' aspect ratio, and size changes push the padded area
 * into the model. Drawing is handed to the drawer, and clicks and displays are reported to the
 * shared event tracker.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import H2.ProApp;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.zenrolio.foundation.advertising.inhouse.variant.internal.BlackFridayBannerDrawer;
import com.zenrolio.foundation.advertising.inhouse.variant.internal.BlackFridayBannerDrawingModel;
import com.zenrolio.foundation.advertising.inhouse.variant.internal.BlackFridayBannerParams;

import d3.ClickWrapper;

import n0.ContextCompat;

import t3.ServiceLocator;

import w5.Intrinsics;

import z2.BlackFridayBannerConfiguration;
import z2.InHouseConfiguration;
import z2.SalesPeriodConfiguration;

import t2.InHouseView;

public final class BlackFridayBanner extends InHouseAdVariant {
    private final InHouseConfiguration inHouseConfiguration;
    /**
     * Assigned only on the successful path of createInHouseView; while it stays null, onClick
     * skips its body, so no click event is tracked.
     */
    private SalesPeriodConfiguration salesPeriodConfiguration;

    public BlackFridayBanner(Activity activity, InHouseConfiguration inHouseConfiguration, boolean z) {
        super(activity, null, z);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(inHouseConfiguration, "inHouseConfiguration");
        this.inHouseConfiguration = inHouseConfiguration;
    }

    /**
     * Placeholder used when there is nothing to promote: a bare View made from the parent's
     * context, whose setDarkTheme ignores the flag.
     */
    private final InHouseView createEmptyInHouseView(ViewGroup viewGroup) {
        final View view = new View(viewGroup.getContext());
        return new InHouseView() {
            public View getView() {
                return view;
            }

            public void setDarkTheme(boolean z) {
            }
        };
    }
    
    public InHouseView createInHouseView(ViewGroup viewGroup, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
        BlackFridayBannerConfiguration blackFridayBannerConfiguration = this.inHouseConfiguration.getBlackFridayBannerConfiguration();
        // A missing banner configuration or a missing sales period both return the placeholder and
        // leave the stored sales period unchanged.
        if (blackFridayBannerConfiguration == null) {
            return createEmptyInHouseView(viewGroup);
        }
        SalesPeriodConfiguration salesPeriodConfiguration = blackFridayBannerConfiguration.getSalesPeriodConfiguration();
        if (salesPeriodConfiguration == null) {
            return createEmptyInHouseView(viewGroup);
        }
        this.salesPeriodConfiguration = salesPeriodConfiguration;
        Activity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        return new BlackFridayBannerView(activity, onClickListener, salesPeriodConfiguration);
    }

    public void onClick() {
        SalesPeriodConfiguration salesPeriodConfiguration = this.salesPeriodConfiguration;
        // Only a banner built with a sales period reaches the click event below.
        if (salesPeriodConfiguration != null) {
            H2.Navigator navigator = ProApp.INSTANCE.get().getNavigator();
            Activity activity = this.activity;
            Intrinsics.checkNotNullExpressionValue(activity, "activity");
            O2.SalesPeriod salesPeriod = salesPeriodConfiguration.getPeriod();
            navigator.getClass();
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(salesPeriod, "period");
            ServiceLocator.getInstance().getEventTracker().track(InHouseEvents.createBlackFridayBannerClickEvent());
        }
    }

    /**
     * No configuration is checked here, so the display event is tracked whichever view
     * createInHouseView returned.
     */
    public void onShow() {
        ServiceLocator.getInstance().getEventTracker().track(InHouseEvents.createBlackFridayBannerDisplayEvent());
    }

    public static final class BlackFridayBannerView extends View implements InHouseView {
        private final BlackFridayBannerDrawer drawer;
        private final BlackFridayBannerDrawingModel drawingModel;
        private final BlackFridayBannerParams params;

        public BlackFridayBannerView(Context context, View.OnClickListener onClickListener, SalesPeriodConfiguration salesPeriodConfiguration) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
            Intrinsics.checkNotNullParameter(salesPeriodConfiguration, "configuration");
            // The order is required: the model is built from params, and the drawer needs both, so
            // neither can be created before params exists.
            BlackFridayBannerParams params = new BlackFridayBannerParams(this, salesPeriodConfiguration);
            this.params = params;
            BlackFridayBannerDrawingModel blackFridayBannerDrawingModel = new BlackFridayBannerDrawingModel(params);
            this.drawingModel = blackFridayBannerDrawingModel;
            this.drawer = new BlackFridayBannerDrawer(params, blackFridayBannerDrawingModel);
            // The ripple has no content layer and a rectangular mask, so it only adds touch
            // feedback bounded to the view.
            setBackground(buildRippleDrawable());
            setClickable(true);
            setFocusable(true);
            setOnClickListener(new ClickWrapper(onClickListener, 0, 2, null));
        }

        private final RippleDrawable buildRippleDrawable() {
            RectShape rectShape = new RectShape();
            ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.redist_button_ripple));
            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
            return new RippleDrawable(valueOf, null, shapeDrawable);
        }

        public void draw(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            // The banner is painted before super.draw, so the view's ripple background lands on
            // top of the artwork and its touch feedback shows over it.
            this.drawer.onDraw(canvas);
            super.draw(canvas);
        }

        public View getView() {
            return this;
        }

        // Width: desired width, capped by AT_MOST and forced by EXACTLY; height follows the aspect ratio the same way.
        public void onMeasure(int i, int i2) {
            int measureDesiredWidth = this.drawingModel.measureDesiredWidth();
            int mode = MeasureSpec.getMode(i);
            int size = MeasureSpec.getSize(i);
            // Example: desired 600 with AT_MOST 400 gives 400; AT_MOST 800 keeps 600; EXACTLY 500
            // gives 500 even when larger or smaller; UNSPECIFIED keeps 600.
            if (mode != Integer.MIN_VALUE ? mode == 1073741824 : measureDesiredWidth > size) {
                measureDesiredWidth = size;
            }
            // The height follows the already adjusted width, e.g. width 600 and ratio 3 give 200;
            // an EXACTLY or tighter AT_MOST height below can still override it and break the
            // ratio.
            int measureDesiredHeight = (int) (measureDesiredWidth / this.params.getAspectRatio());
            int mode2 = MeasureSpec.getMode(i2);
            int size2 = MeasureSpec.getSize(i2);
            if (mode2 != Integer.MIN_VALUE ? mode2 == 1073741824 : measureDesiredHeight > size2) {
                measureDesiredHeight = size2;
            }
            setMeasuredDimension(measureDesiredWidth, measureDesiredHeight);
        }

        public void onSizeChanged(int i, int i2, int i3, int i4) {
            super.onSizeChanged(i, i2, i3, i4);
            // The draw area is the new size minus padding, e.g. width 600 with 16 padding on each
            // side spans 16 to 584; it must be set before the internal layout is recalculated from
            // it.
            this.drawingModel.setupDrawArea(getPaddingLeft(), getPaddingTop(), i - getPaddingRight(), i2 - getPaddingBottom());
            this.drawingModel.recalculateInternalLayout();
        }

        public void setDarkTheme(boolean z) {
        }
    }
}
