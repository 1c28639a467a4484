/*
 * createLanviTecView looks up the sale period that is active when the view is built and remembers
 * it for onClick. BlackFridayBannerView lays itself out in code: a 40 dp image, then a column of
 * two white texts that takes the remaining width, with 8 dp padding on each side. onShow logs a
 * display event whichever view was built.
 */
package com.zenrolio.foundation.advertising.lanvitec.variant;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.lanvitec.LanviTecEvents;

import unnamed.AnalyticsEventLogger;
import unnamed.ClickListenerWrapper;
import unnamed.LanviTecBlackFridayBannerConfiguration;
import unnamed.LanviTecConfiguration;
import unnamed.LanviTecView;
import unnamed.SalesPeriodConfiguration;
import unnamed.ServiceLocator;
import unnamed.UnitConverter;

/**
 * Black Friday sale banner: the art and texts of the sale period that is active now. Without a
 * Black Friday configuration or an active period it is an empty view. A click opens the purchase
 * screen.
 */
public class BlackFridayBanner extends LanviTecAdVariant {
    /**
     * This is read again on every build, so the active period is decided when the view is created.
     */
    private final LanviTecConfiguration lanviTecConfiguration;
    /**
     * Null until a build finds an active period. A build without one returns before it reaches
     * this field.
     */
    private SalesPeriodConfiguration salesPeriodConfiguration;

    public BlackFridayBanner(Activity activity, LanviTecConfiguration lanviTecConfiguration, boolean isDarkTheme) {
        super(activity, null, isDarkTheme);
        this.lanviTecConfiguration = lanviTecConfiguration;
    }

    @Override
    public LanviTecView createLanviTecView(ViewGroup parent, View.OnClickListener clickListener) {
        LanviTecBlackFridayBannerConfiguration configuration = lanviTecConfiguration.getBlackFridayBannerConfiguration();
        // A missing Black Friday configuration and a missing active period both lead to the empty
        // view.
        SalesPeriodConfiguration period = configuration == null ? null : configuration.findActiveConfiguration();
        if (period == null) {
            // A plain View from the parent's context, so the slot still receives a view.
            return new EmptyView(new View(parent.getContext()));
        }
        this.salesPeriodConfiguration = period;
        // context comes from the base class; the click listener is attached to the whole banner
        // row.
        return new BlackFridayBannerView(context, clickListener, period);
    }

    @Override
    public void onShow() {
        AnalyticsEventLogger.INSTANCE.logEvent(LanviTecEvents.createBlackFridayBannerDisplayEvent());
    }

    @Override
    public void onClick() {
        // A click before a real banner was built records nothing.
        if (salesPeriodConfiguration != null) {
            ServiceLocator.Companion.getInstance().adsNavigator.navigateTo(activity, "blackFridayBanner");
            AnalyticsEventLogger.INSTANCE.logEvent(LanviTecEvents.createBlackFridayBannerClickEvent());
        }
    }

    /**
     * Placeholder used when no sale is active. It has nothing to restyle on a theme change.
     */
    private static final class EmptyView implements LanviTecView {
        private final View view;

        EmptyView(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setDarkTheme(boolean isDarkTheme) {
        }
    }

    /**
     * Image, title and subtitle of the sale on its background colour.
     */
    public static final class BlackFridayBannerView extends LinearLayout implements LanviTecView {
        public BlackFridayBannerView(Context context, View.OnClickListener clickListener, SalesPeriodConfiguration period) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            // 8 dp in pixels. It is reused as the side padding and as the text column's start
            // margin.
            int padding = UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 8f);
            setPadding(padding, 0, padding, 0);
            // Only the first background colour is used. A null or empty list falls back to black.
            setBackgroundColor(period.backgroundColors == null || period.backgroundColors.isEmpty() ? Color.BLACK : period.backgroundColors.get(0));

            ImageView image = new ImageView(context);
            image.setImageResource(period.imageRes);
            // A square of 40 dp, for example 110 pixels at density 2.75.
            int imageSize = UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 40f);
            addView(image, new LayoutParams(imageSize, imageSize));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            TextView title = new TextView(context);
            title.setText(period.titleRes);
            title.setTextColor(Color.WHITE);
            texts.addView(title);
            TextView subtitle = new TextView(context);
            subtitle.setText(period.subtitleRes);
            subtitle.setTextColor(Color.WHITE);
            texts.addView(subtitle);
            // Width 0 with weight 1 gives the text column whatever width is left after the image
            // and padding.
            LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            textParams.setMarginStart(padding);
            addView(texts, textParams);

            // The listener is set on the row itself, so taps on the image or texts, which are not
            // clickable, reach it too.
            setOnClickListener(new ClickListenerWrapper(clickListener));
        }

        @Override
        public View getView() {
            return this;
        }

        /**
         * The colours are fixed (white text on the period's colour), so the theme changes nothing.
         */
        @Override
        public void setDarkTheme(boolean isDarkTheme) {
        }
    }
}
