/*
 * Packs a target, an argument and an action code into one click listener. onClick casts the two
 * objects to the types that code expects, so each caller must pair them correctly or the casts
 * fail. The codes open a consent link, run feedback and close its dialog, forward a click, lock a
 * drawer before replaying a click, report a gallery image tap, or run a dialog action and then
 * dismiss the dialog.
 */
package com.zenrolio.foundation.android.userconsent;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerTextItem;

import app.dialogs.MessageDialog;

import extensions.ToolbarStyleable;

import feedback.FeedbackControl;

import gallery.GalleryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Handles one of several click actions, selected by actionType.
public final class ConsentClickListener implements View.OnClickListener {
   public final int actionType;
   public final Object target;
   public final Object argument;

   public ConsentClickListener(Object target, Object argument, int actionType) {
      this.actionType = actionType;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      boolean hasPosition = true;
      switch(this.actionType) {
      case 0:
         ConsentActivity activity = (ConsentActivity)this.target;
         ConsentInformation2 information = (ConsentInformation2)this.argument;
         ToolbarStyleable.startActivity(activity, new Intent("android.intent.action.VIEW", Uri.parse(information.url)));
         return;
      case 1:
         FeedbackControl feedbackControl = (FeedbackControl)this.target;
         androidx.appcompat.app.d_2 feedbackDialog = (androidx.appcompat.app.d_2)this.argument;
         feedbackControl.handleClick();
         feedbackDialog.dismiss();
         return;
      case 2:
         ((View.OnClickListener)this.target).onClick((View)this.argument);
         return;
      case 3:
         View.OnClickListener clickListener = (View.OnClickListener)this.argument;
         // Code 3 needs an enclosing drawer layout. Without one, the click ends in an exception
         // instead of being dropped.
         AlviTiaDrawerLayout layout = DrawerTextItem.findDrawerLayout(view);
         if (layout != null) {
            // The click is replayed on this view once the drawer reacts to the lock
            layout.onChangeLockMode = new ConsentClickListener(clickListener, view, 2);
            // The hook is stored before setDrawerLockMode is called, so it is already in place if
            // that call triggers it.
            layout.setDrawerLockMode(1);
            return;
         } else {
            throw new IllegalStateException("AlviTiaDrawerLayout was not supplied");
         }
      case 4:
         GalleryAdapter adapter = (GalleryAdapter)this.target;
         GalleryAdapter.ImageViewHolder holder = (GalleryAdapter.ImageViewHolder)this.argument;
         // -1 is RecyclerView.NO_POSITION. A holder that is being removed or is not bound gets no
         // callback.
         if (holder.getBindingAdapterPosition() == -1) {
            hasPosition = false;
         }

         if (hasPosition) {
            Function1 onImageClick = adapter.onImageClick;
            if (onImageClick != null) {
               onImageClick.invoke(holder.getBindingAdapterPosition());
               return;
            }
         }
         // With no position or no handler, the click is silently dropped.
         break;
      default:
         Function0 onClickAction = (Function0)this.target;
         MessageDialog messageDialog = (MessageDialog)this.argument;
         // The action runs first, and then the dialog held by MessageDialog is closed.
         onClickAction.invoke();
         ((androidx.appcompat.app.d_2)messageDialog.dialog.getValue()).dismiss();
      }

   }
}
