/*
 * Shows app entries below a header image, either as a grid or as a single centered column
 * depending on the available shape. populateApps rebuilds every child, keeping the header at index
 * 0 and one AppItemView per tool after it. It also registers a scroll listener on the parent,
 * which must be a ScrollView. onMeasure sets useGrid, spacing, columns and rows, and onLayout
 * reuses them, so layout relies on the measure pass before it.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zenrolio.flashlight.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppClickListener;
import unnamed.AppItemView;
import unnamed.AppScrollListener;
import unnamed.ItemClickHandler;
import unnamed.ToolType;

public class LanviTecDrawerPlusAppListView extends ViewGroup {
  public final ItemClickHandler itemClickListener = new ItemClickHandler(this, 1);

  public List<ToolType> apps;

  public boolean useGrid;

  /**
   * Pixel bounds for an item's side, set by initDimensions from 120 dp and 80 dp. At density 2.0
   * they are 240 and 160 px.
   */
  public int maxItemSize;

  public int minItemSize;

  public int spacing;

  public int columns;

  public int rows;

  public ImageView swooshView;

  public AppClickListener appClickListener;

  public AppScrollListener scrollListener;
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public LanviTecDrawerPlusAppListView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initDimensions();
  }

  public LanviTecDrawerPlusAppListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDimensions();
  }

  public LanviTecDrawerPlusAppListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDimensions();
  }

  public LanviTecDrawerPlusAppListView(Context context) {
    super(context);
    initDimensions();
  }

  public final void initDimensions() {
    maxItemSize = (int) (getContext().getResources().getDisplayMetrics().density * 120.0f);
    minItemSize = (int) (getContext().getResources().getDisplayMetrics().density * 80.0f);
  }

  public final void populateApps(ArrayList<ToolType> tools, boolean imagesFromRemote) {
    // The stored list is a read-only view of the caller's list. Old children are removed so that
    // repeated calls do not pile up items.
    apps = Collections.unmodifiableList(tools);
    removeAllViews();

    // The header goes in first so that child index 0 is always the header. The measure and layout
    // loops start app items at index 1.
    swooshView = new ImageView(getContext());
    swooshView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    swooshView.setMaxHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f,
        getResources().getDisplayMetrics()));
    swooshView.setAdjustViewBounds(true);
    swooshView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    swooshView.setImageResource(R.drawable.plus_apps_swoosh);
    addView(swooshView);

    for (ToolType tool : apps) {
      final AppItemView app = new AppItemView(getContext());
      app.tool = tool;
      app.titleView.setText(tool.titleResId);
      // When imagesFromRemote is set, the icon goes through Picasso with a placeholder until it
      // loads. Otherwise it is set directly.
      if (imagesFromRemote) {
        Picasso.get().load(tool.iconResId)
            .placeholder(R.drawable.ic_item_alvitia_placeholder)
            .into(app.iconView);
      } else {
        app.iconView.setImageResource(tool.iconResId);
      }
      app.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      app.setOnClickListener(itemClickListener);
      addView(app);
    }

    scrollListener = new AppScrollListener(this, apps);
    ((ScrollView) getParent()).getViewTreeObserver()
        .addOnScrollChangedListener(scrollListener);
  }

  @Override
  public final LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public final LayoutParams generateLayoutParams(LayoutParams p) {
    return new LayoutParams(p);
  }

  @Override
  public final LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  public final void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Only the direct parent's visibility matters. Becoming visible asks the listener to update,
    // and any other state empties its visibleItems.
    if (scrollListener != null && changedView == getParent()) {
      if (visibility == VISIBLE) {
        scrollListener.update();
      } else {
        scrollListener.visibleItems.clear();
      }
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (getChildCount() == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    int w = MeasureSpec.getSize(widthMeasureSpec);
    int h = MeasureSpec.getSize(heightMeasureSpec);
    int availableHeight = 0;
    swooshView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
        MeasureSpec.UNSPECIFIED);
    int selfHeight = swooshView.getMeasuredHeight();
    int effectiveHeight = h == 0 ? ((View) getParent()).getMeasuredHeight() : h;
    // A grid is used when the height is under twice the width: 600 wide by 1000 high gives 1.67
    // and a grid, while 600 by 1600 gives 2.67 and a list. Spacing is 2.5% or 5% of the width.
    useGrid = (effectiveHeight / (float) w) < 2;
    spacing = (int) (w * (useGrid ? 0.025f : 0.05f));

    if (useGrid) {
      int innerWidth = w - spacing * 2;
      // Tries 3 and then 2 columns, keeping the first whose cell minus two spacings exceeds
      // minItemSize, and falls back to 1. Example at width 600, spacing 15 and minItemSize 160:
      // 570 / 3 - 30 = 160 fails and 570 / 2 - 30 = 255 passes, so there are 2 columns.
      for (int i = 3; i > 1; i--) {
        if (innerWidth / i - spacing * 2 > minItemSize) {
          columns = i;
          break;
        } else if (i == 2) {
          columns = 1;
        }
      }

      // In that example, 255 is clamped to maxItemSize 240.
      int itemSize = Math.min(Math.max((w - spacing * 2) / columns - spacing * 2,
          minItemSize), maxItemSize);
      int itemSizeSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
      // Rows round up: 7 apps in 2 columns give 4 rows, and the bounds check below skips the empty
      // last cell.
      rows = (getChildCount() - 1) / columns + (((getChildCount() - 1) % columns > 0) ? 1 : 0);

      for (int i = 0; i < rows; i++) {
        int itemHeight = 0;
        for (int j = 0; j < columns; j++) {
          if ((i * columns) + j + 1 <= getChildCount() - 1) {
            View child = getChildAt((i * columns) + j + 1);
            child.measure(itemSizeSpec, itemSizeSpec);
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
          }
        }
        selfHeight += itemHeight + spacing * 2;
      }
    } else {
      // List items are squares as wide as the width less four spacings, capped at maxItemSize.
      final int childSize = Math.min(w - spacing * 2 - spacing * 2, maxItemSize);

      if (h == 0) {
        availableHeight = ((View) getParent()).getMeasuredHeight();
      } else {
        availableHeight = h;
      }

      if (availableHeight == 0) {
        availableHeight = h - swooshView.getMeasuredHeight() ;
      } else {
        availableHeight = availableHeight - swooshView.getMeasuredHeight();
      }

      // Items shrink only when up to six of them would not fit below the header. Each then gets an
      // equal share minus spacing, floored at 57% of childSize and capped at maxItemSize. Example:
      // with childSize 240, spacing 30 and 1200 px free, 6 items need 1800, so 1200 / 6 - 60 = 140
      // is used, above the 136 floor.
      int showItems = Math.min(6, getChildCount() - 1);

      final int newChildSize = (availableHeight <= 0 || (spacing * 2 + childSize) * showItems <= availableHeight)
          ? childSize
          : Math.min(Math.max((availableHeight / showItems) - spacing * 2, (int) (childSize * 0.57f)), maxItemSize);

      int childMeasureSpec = MeasureSpec.makeMeasureSpec(newChildSize, MeasureSpec.EXACTLY);

      for (int i = 1; i < getChildCount(); i++) {
        View child = getChildAt(i);
        child.measure(childMeasureSpec, childMeasureSpec);
        int childHeight = child.getMeasuredHeight();
        selfHeight += childHeight + spacing * 2;
      }
    }

    // At least the given height, with one extra spacing after the content.
    setMeasuredDimension(w, Math.max(selfHeight + spacing, h));
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    if (getChildCount() == 0) {
      return;
    }

    int w = r - l;
    swooshView.layout(0, 0, w, swooshView.getMeasuredHeight());
    int top = swooshView.getMeasuredHeight();

    if (useGrid) {
      // Here innerWidth is one column's width. Each item is centered in its column and shifted
      // right by spacing.
      int innerWidth = (w - spacing * 2) / columns;
      for (int i = 0; i < rows; i++) {
        int itemHeight = 0;
        for (int j = 0; j < columns; j++) {
          if ((i * columns) + j + 1 <= getChildCount() - 1) {
            View child = getChildAt((i * columns) + j + 1);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int left = j * innerWidth + (innerWidth - childWidth) / 2;
            left += spacing;
            child.layout(left, spacing + top, left + childWidth, spacing + top + childHeight);
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
          }
        }
        top += itemHeight + spacing * 2;
      }
    } else {
      for (int i = 1; i < getChildCount(); i++) {
        View child = getChildAt(i);
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // List items are centered in the width less the outer spacings and stacked with spacing
        // above and below each.
        int left = spacing + (w - spacing * 2 - childWidth) / 2;
        child.layout(left, top + spacing, left + childWidth, top + spacing + childHeight);
        top += childHeight + spacing * 2;
      }
    }
  }

  public void setAppClickListener(AppClickListener appClickListener) {
    this.appClickListener = appClickListener;
  }
}
