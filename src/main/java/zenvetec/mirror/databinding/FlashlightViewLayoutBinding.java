/*
 * Binds the flashlight view layout. It requires the background and zoom image views, three zoom
 * marker views each with its own guideline, and three more guidelines, and it keeps only the 1x,
 * 2x and 4x marker views. Lookups run in order, and the first missing view aborts with a
 * NullPointerException naming its resource.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import w2.a_2;

public final class FlashlightViewLayoutBinding implements a_2 {
  /**
   * zoom1xView, zoom2xView and zoom4xView are the only views kept, and each is non-null once bind
   * returns.
   */
  public final View zoom1xView;

  public final View zoom2xView;

  public final View zoom4xView;

  public FlashlightViewLayoutBinding(View zoom1xView, View zoom2xView, View zoom4xView) {
    this.zoom1xView = zoom1xView;
    this.zoom2xView = zoom2xView;
    this.zoom4xView = zoom4xView;
  }

  public static FlashlightViewLayoutBinding bind(View view) {
    // For each zoom level the guide is looked up before its view; e.g. if zoom_2x_view is missing,
    // the background, zoom view, zoom_1x guide and view and zoom_2x guide pass, and id is
    // zoom_2x_view when the exception is built.
    int id = R.id.flashlight_background;
    AppCompatImageView flashlightBackground = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.flashlight_background);
    if (flashlightBackground != null) {
      id = R.id.flashlight_zoom_view;
      AppCompatImageView flashlightZoomView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.flashlight_zoom_view);
      if (flashlightZoomView != null) {
        id = R.id.zoom_1x_guide;
        Guideline zoom1xGuide = (Guideline)ViewBindings.findChildViewById(view, R.id.zoom_1x_guide);
        if (zoom1xGuide != null) {
          id = R.id.zoom_1x_view;
          // The zoom marker views are fetched as plain View, so any view class under these ids
          // passes; the guidelines and image views must match their cast classes, or a
          // ClassCastException is thrown.
          View zoom1xView = ViewBindings.findChildViewById(view, R.id.zoom_1x_view);
          if (zoom1xView != null) {
            id = R.id.zoom_2x_guide;
            Guideline zoom2xGuide = (Guideline)ViewBindings.findChildViewById(view, R.id.zoom_2x_guide);
            if (zoom2xGuide != null) {
              id = R.id.zoom_2x_view;
              View zoom2xView = ViewBindings.findChildViewById(view, R.id.zoom_2x_view);
              if (zoom2xView != null) {
                id = R.id.zoom_4x_guide;
                Guideline zoom4xGuide = (Guideline)ViewBindings.findChildViewById(view, R.id.zoom_4x_guide);
                if (zoom4xGuide != null) {
                  id = R.id.zoom_4x_view;
                  View zoom4xView = ViewBindings.findChildViewById(view, R.id.zoom_4x_view);
                  if (zoom4xView != null) {
                    // The three remaining guidelines, higher, lower and thumb, are required but
                    // not kept.
                    id = R.id.zoom_higher_horizontal_guide;
                    Guideline zoomHigherHorizontalGuide = (Guideline)ViewBindings.findChildViewById(view, R.id.zoom_higher_horizontal_guide);
                    if (zoomHigherHorizontalGuide != null) {
                      id = R.id.zoom_lower_horizontal_guide;
                      Guideline zoomLowerHorizontalGuide = (Guideline)ViewBindings.findChildViewById(view, R.id.zoom_lower_horizontal_guide);
                      if (zoomLowerHorizontalGuide != null) {
                        id = R.id.zoom_thumb_guide;
                        Guideline zoomThumbGuide = (Guideline)ViewBindings.findChildViewById(view, R.id.zoom_thumb_guide);
                        if (zoomThumbGuide != null) {
                          // The root must be a ConstraintLayout.
                          ConstraintLayout rootView = (ConstraintLayout)view;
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

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
