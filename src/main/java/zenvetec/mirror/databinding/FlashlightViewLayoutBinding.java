package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import util.ViewLookup;
import w2.a_2;

/**
 * Keeps only the 1x, 2x and 4x zoom views. The background, zoom image and six guidelines are
 * required but not stored.
 */
public final class FlashlightViewLayoutBinding implements a_2 {
  public final View zoom1xView;

  public final View zoom2xView;

  public final View zoom4xView;

  public FlashlightViewLayoutBinding(View zoom1xView, View zoom2xView, View zoom4xView) {
    this.zoom1xView = zoom1xView;
    this.zoom2xView = zoom2xView;
    this.zoom4xView = zoom4xView;
  }

  /**
   * Eleven lookups in fixed order. id always names the current one, so the exception reports the
   * first child missing.
   */
  public static FlashlightViewLayoutBinding bind(View view) {
    int id = R.id.flashlight_background;
    AppCompatImageView flashlightBackground = (AppCompatImageView)ViewLookup.findChildViewById(R.id.flashlight_background, view);
    if (flashlightBackground != null) {
      id = R.id.flashlight_zoom_view;
      AppCompatImageView flashlightZoomView = (AppCompatImageView)ViewLookup.findChildViewById(R.id.flashlight_zoom_view, view);
      if (flashlightZoomView != null) {
        id = R.id.zoom_1x_guide;
        // Each zoom view is checked right after its guideline. With both missing, the message
        // names the guideline.
        Guideline zoom1xGuide = (Guideline)ViewLookup.findChildViewById(R.id.zoom_1x_guide, view);
        if (zoom1xGuide != null) {
          id = R.id.zoom_1x_view;
          // The zoom views are fetched as plain Views, so any view type with these ids passes. The
          // guidelines must be Guideline and the images AppCompatImageView, or the cast throws
          // ClassCastException.
          View zoom1xView = ViewLookup.findChildViewById(R.id.zoom_1x_view, view);
          if (zoom1xView != null) {
            id = R.id.zoom_2x_guide;
            Guideline zoom2xGuide = (Guideline)ViewLookup.findChildViewById(R.id.zoom_2x_guide, view);
            if (zoom2xGuide != null) {
              id = R.id.zoom_2x_view;
              View zoom2xView = ViewLookup.findChildViewById(R.id.zoom_2x_view, view);
              if (zoom2xView != null) {
                id = R.id.zoom_4x_guide;
                Guideline zoom4xGuide = (Guideline)ViewLookup.findChildViewById(R.id.zoom_4x_guide, view);
                if (zoom4xGuide != null) {
                  id = R.id.zoom_4x_view;
                  View zoom4xView = ViewLookup.findChildViewById(R.id.zoom_4x_view, view);
                  if (zoom4xView != null) {
                    id = R.id.zoom_higher_horizontal_guide;
                    Guideline zoomHigherHorizontalGuide = (Guideline)ViewLookup.findChildViewById(R.id.zoom_higher_horizontal_guide, view);
                    if (zoomHigherHorizontalGuide != null) {
                      id = R.id.zoom_lower_horizontal_guide;
                      Guideline zoomLowerHorizontalGuide = (Guideline)ViewLookup.findChildViewById(R.id.zoom_lower_horizontal_guide, view);
                      if (zoomLowerHorizontalGuide != null) {
                        id = R.id.zoom_thumb_guide;
                        Guideline zoomThumbGuide = (Guideline)ViewLookup.findChildViewById(R.id.zoom_thumb_guide, view);
                        if (zoomThumbGuide != null) {
                          ConstraintLayout rootView = (ConstraintLayout)view;
                          // Constructor arguments are in 1x, 2x, 4x order; swapping them would
                          // silently mislabel the fields.
                          return new FlashlightViewLayoutBinding(zoom1xView, zoom2xView, zoom4xView);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // The resource name of the first missing child is put into the NullPointerException message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
