/*
 * Lays out a header image on top and cross-promotion app views beneath it, either in a grid or in
 * one centered column. The layout mode is chosen in onMeasure. Children from index 1 onward are
 * the items and index 0 is skipped. onMeasure stores isGridLayout, columns, rowCount and spacing,
 * which onLayout then reads, so measuring must happen before layout. Clicking an item launches the
 * promoted app if it is installed, otherwise opens its store page, and logs a click event.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent;

import java.util.List;

import analytics.Event;
import analytics.EventLogger;
import analytics.Param;

import apps.AppUtils;

import callbacks.ListenerHolder;

import core.AppContext;

import intents.ActivityStarter;

import promo.CrossPromotionApp;

import promoview.CrossPromotionAppView;

public class AlviTiaAppListView extends ViewGroup {

    /**
     * Must be set whenever the view has children, because both onMeasure and onLayout dereference
     * it once getChildCount is non-zero.
     */
    public ImageView headerImage;
    public OnAppClickListener appClickListener;
    public int columns;
    /**
     * Does nothing unless appClickListener has been set.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener();
    public int maxItemSize;
    public int minItemSize;
    public boolean isGridLayout;
    public int rowCount;
    public int spacing;
    public List<CrossPromotionApp> alviTiaApps;

    public AlviTiaAppListView(Context context) {
        super(context);
        this.initDimensions();
    }

    public AlviTiaAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initDimensions();
    }

    public AlviTiaAppListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initDimensions();
    }

    public AlviTiaAppListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.initDimensions();
    }

    public final void initDimensions() {
        // Converts 120 dp and 80 dp to pixels. For example, at density 2.0 the item size is
        // clamped between 160 and 240 px.
        this.maxItemSize = (int)(this.getContext().getResources().getDisplayMetrics().density * 120.0F);
        this.minItemSize = (int)(this.getContext().getResources().getDisplayMetrics().density * 80.0F);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children default to MATCH_PARENT width and WRAP_CONTENT height.
        return new ViewGroup.LayoutParams(-1, -2);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.LayoutParams(this.getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.LayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.getChildCount() != 0) {
            int parentWidth = right - left;
            this.headerImage.layout(0, 0, parentWidth, this.headerImage.getMeasuredHeight());
            // Spacing is reserved on both the left and right edges.
            int widthWithoutPaddings = parentWidth - this.spacing * 2;
            int y = 0 + this.headerImage.getMeasuredHeight();
            int row;
            int rowHeight;
            View child;
            int childWidth;
            int childHeight;
            int x;
            if (this.isGridLayout) {
                // Worked example: with width 400 and spacing 10 there are 380 px left, which gives
                // 190 px per column with two columns.
                int columnWidth = widthWithoutPaddings / this.columns;

                for(row = 0; row < this.rowCount; ++row) {
                    rowHeight = 0;

                    for(int column = 0; column < this.columns; ++column) {
                        // The +1 offset skips child 0. The bound check leaves trailing cells of
                        // the last row empty when the item count is not a multiple of columns.
                        if (this.columns * row + column + 1 <= this.getChildCount() - 1) {
                            child = this.getChildAt(this.columns * row + column + 1);
                            childWidth = child.getMeasuredWidth();
                            childHeight = child.getMeasuredHeight();
                            // Centers the child inside its column, then shifts right by the left
                            // edge spacing.
                            x = (columnWidth - childWidth) / 2 + column * columnWidth + this.spacing;
                            int childTop = this.spacing + y;
                            child.layout(x, childTop, x + childWidth, childTop + childHeight);
                            rowHeight = Math.max(rowHeight, childHeight);
                        }
                    }

                    // Each row takes the height of its tallest child plus spacing above and below.
                    y += rowHeight + 2 * this.spacing;
                }
            } else {
                for(int i = 1; i < this.getChildCount(); ++i) {
                    child = this.getChildAt(i);
                    childWidth = child.getMeasuredWidth();
                    childHeight = child.getMeasuredHeight();
                    x = this.spacing;
                    // Centers each item horizontally within the width left after the side spacing.
                    x = (parentWidth - x * 2 - childWidth) / 2 + x;
                    int childTop = y + this.spacing;
                    // rowHeight is reused here as a scratch value; the child's bottom is y plus
                    // its height plus spacing.
                    rowHeight = y + childHeight;
                    int childBottom = this.spacing + rowHeight;
                    child.layout(x, childTop, childWidth + x, childBottom);
                    y += childHeight + 2 * this.spacing;
                }
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // 1073741824 is MeasureSpec.EXACTLY, so the header gets exactly the full width; a
            // height spec of 0 is UNSPECIFIED, so it picks its own height.
            this.headerImage.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), 0);
            int resultHeight = this.headerImage.getMeasuredHeight();
            // When the height spec size is 0, the parent's measured height is used instead, which
            // requires the parent to be a View.
            int availableHeight = height == 0 ? ((View)this.getParent()).getMeasuredHeight() : height;

            // A height-to-width ratio below 2 selects the grid. For example, 400×600 gives 1.5 and
            // a grid, while 400×1000 gives 2.5 and a single column.
            boolean isGrid = (float)availableHeight / (float)width < 2.0F;
            this.isGridLayout = isGrid;
            // Spacing is 2.5% of the width in grid mode and 5% in list mode.
            this.spacing = (int)((float)width * (this.isGridLayout ? 0.025F : 0.05F));
            int panelRowHeight;
            int itemSize;
            int maxHeight;
            int row;
            int column;
            int childHeight;
            int rows;
            if (this.isGridLayout) {
                int availableWidth = width - this.spacing * 2;

                // Tries 3 columns and then 2, keeping the first count whose cell minus spacing is
                // larger than minItemSize. With width 400, spacing 10 and minItemSize 160, three
                // columns give 380/3-20=106, which fails, and two columns give 170, so two columns
                // are chosen.
                for(panelRowHeight = 3; panelRowHeight > 1; --panelRowHeight) {
                    if (availableWidth / panelRowHeight - this.spacing * 2 > this.minItemSize) {
                        this.columns = panelRowHeight;
                        break;
                    }
                }

                // The loop stops at 1 when neither 3 nor 2 columns fit, and a single column is
                // used.
                if (panelRowHeight <= 1) {
                    this.columns = 1;
                }

                panelRowHeight = this.spacing;
                // Square item size per cell, clamped to the min and max item sizes. In the example
                // above, (400-20)/2-20=170, which lies within 160..240.
                itemSize = (width - panelRowHeight * 2) / this.columns - panelRowHeight * 2;
                itemSize = Math.min(itemSize, this.maxItemSize);
                itemSize = Math.max(itemSize, this.minItemSize);
                int itemSpec = View.MeasureSpec.makeMeasureSpec(itemSize, 1073741824);
                row = this.columns;
                // Ceiling division of the item count by columns. For example, 5 items in 2 columns
                // give 2 with remainder 1, so there are 3 rows.
                panelRowHeight = (this.getChildCount() - 1) / row;
                rows = (this.getChildCount() - 1) % row;
                if (rows > 0) {
                    ++panelRowHeight;
                }

                this.rowCount = panelRowHeight;

                for(rows = 0; rows < this.rowCount; ++rows) {
                    maxHeight = 0;

                    for(column = 0; column < this.columns; ++column) {
                        if (this.columns * rows + column + 1 <= this.getChildCount() - 1) {
                            View child = this.getChildAt(this.columns * rows + column + 1);
                            child.measure(itemSpec, itemSpec);
                            childHeight = child.getMeasuredHeight();
                            maxHeight = Math.max(maxHeight, childHeight);
                        }
                    }

                    resultHeight += maxHeight + 2 * this.spacing;
                }
            } else {
                // In list mode the local rows is reused as the item size: width minus four
                // spacings, capped at maxItemSize.
                rows = width - this.spacing * 2;
                column = rows - this.spacing * 2;
                rows = Math.min(column, this.maxItemSize);
                if (height == 0) {
                    panelRowHeight = ((View)this.getParent()).getMeasuredHeight();
                } else {
                    panelRowHeight = height;
                }

                // maxHeight is the height left below the header, taken from the spec or from the
                // parent.
                if (panelRowHeight == 0) {
                    maxHeight = height - this.headerImage.getMeasuredHeight();
                } else {
                    maxHeight = panelRowHeight - this.headerImage.getMeasuredHeight();
                }

                // Fitting assumes at most six items have to share the available height.
                panelRowHeight = Math.min(6, this.getChildCount() - 1);
                if (maxHeight > 0) {
                    itemSize = this.spacing;
                    // Shrinks items when six of them would overflow, but never below 57% of the
                    // base size. Example: base 240, spacing 20, maxHeight 1000 gives
                    // (240+40)*6=1680, which is over 1000; 1000/6-40=126 is raised to 136
                    // (240*0.57), then capped at 240, so the item size is 136.
                    if ((rows + itemSize * 2) * panelRowHeight > maxHeight) {
                        itemSize = maxHeight / panelRowHeight - itemSize * 2;
                        itemSize = Math.min(Math.max((int)((float)rows * 0.57F), itemSize), this.maxItemSize);
                        rows = itemSize;
                    }
                }

                // Items are measured as exact squares of the chosen size.
                itemSize = View.MeasureSpec.makeMeasureSpec(rows, 1073741824);

                for(rows = 1; rows < this.getChildCount(); ++rows) {
                    View child = this.getChildAt(rows);
                    child.measure(itemSize, itemSize);
                    maxHeight = child.getMeasuredHeight();
                    resultHeight += maxHeight + 2 * this.spacing;
                }
            }

            // The measured height is never smaller than the spec size, and one extra spacing is
            // added at the bottom.
            this.setMeasuredDimension(width, Math.max(resultHeight + this.spacing, height));
        }

    }

    public void setAppClickListener(OnAppClickListener appClickListener) {
        this.appClickListener = appClickListener;
    }

    /**
     * Declares no methods. The click handler only uses the listener's ListenerHolder target.
     */
    public interface OnAppClickListener {
    }

    /**
     * Clicked views must be CrossPromotionAppView instances, or the cast in onClick throws
     * ClassCastException.
     */
    private class ItemClickListener implements OnClickListener {
        private ItemClickListener() {
        }

        @Override
        public final void onClick(View view) {
            if (AlviTiaAppListView.this.appClickListener == null) {
                return;
            }
            CrossPromotionApp alviTiaApp = ((CrossPromotionAppView)view).getAlviTiaApp();

            // Requires the listener to be a ListenerHolder whose target is a
            // AlviTiaDrawerLayout. Any other listener throws ClassCastException.
            View drawerLayout = (AlviTiaDrawerLayout)((ListenerHolder)appClickListener).target;
            Context context = drawerLayout.getContext();
            String appPackageName = alviTiaApp.appPackageName;
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // installed stays false in that case and also when the package name is null.
            boolean installed = false;
            if (appPackageName != null) {
                try {
                    context.getPackageManager().getPackageInfo(appPackageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // The app is not installed
                }
            }
            // Uses the app's own package if it is installed, otherwise the store package name.
            String packageName = installed ? alviTiaApp.appPackageName : alviTiaApp.storePackageName;
            String appName = AppUtils.getAppName(context);
            GooglePlayStoreIntent intent = new GooglePlayStoreIntent(context, packageName, appName, "AlviTiaDrawer");
            // The chosen package is checked again: if it is installed, its launch intent is
            // started; otherwise the Play Store intent built above is used.
            if (AppUtils.isAppInstalled(context, packageName)) {
                ActivityStarter.start(context, context.getPackageManager().getLaunchIntentForPackage(packageName));
            } else {
                ActivityStarter.start(context, intent);
            }
            // Rechecked after the launch to label the event, for example "<package> installed" or
            // just the bare package name.
            boolean isInstalled = AppUtils.isAppInstalled(context, packageName);
            EventLogger logger = AppContext.getInstance().getEventLogger();
            Param[] params = new Param[1];
            String appLabel = new StringBuilder().append(packageName).append(isInstalled ? " installed" : "").toString();
            params[0] = new Param<>("app", appLabel);
            logger.logEvent(new Event("AlviTiaAppClick", params));
        }
    }
}
