/*
 * Binds a purchase-feature row. It confirms that the check, summary and title children exist and
 * keeps only the two text views in the binding. On the first missing child it reports that child's
 * resource name through Errors.fail.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import unnamed.Errors;
import unnamed.ViewBindingMarker;
import androidx.viewbinding.ViewBindings;

public final class ItemPurchaseFeatureBinding implements ViewBindingMarker {
  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public ItemPurchaseFeatureBinding(@NonNull TextView summary, @NonNull TextView title) {
    this.summary = summary;
    this.title = title;
  }

  public static ItemPurchaseFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves it naming the first absent view.
    // The check image must be present even though only summary and title reach the constructor.
    missingId: {
      id = R.id.check;
      ImageView check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new ItemPurchaseFeatureBinding(summary, title);
    }
    // Error path only: null is returned after Errors.fail.
    Resources resources = rootView.getResources();
    String missingId = resources.getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
