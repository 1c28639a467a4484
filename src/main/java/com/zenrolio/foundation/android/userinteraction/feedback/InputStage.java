/*
 * A feedback stage showing a text input under one title resource, parcelled as that single int.
 * The title is also handed to TitledStage, whose constructor ignores it, so this class keeps its
 * own copy in stageTitleRes. InputStageCreator reads the int back in the same one-field layout
 * that writeToParcel writes.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class InputStage extends TitledStage implements Parcelable {
   public final int stageTitleRes;
   public static final Parcelable.Creator<InputStage> CREATOR = (Parcelable.Creator)(new InputStage.InputStageCreator());

   public InputStage(int stageTitleRes) {
      super(stageTitleRes, (DefaultConstructorMarker)null);
      this.stageTitleRes = stageTitleRes;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The parcel holds only this int, since the stage has no other state to restore.
      out.writeInt(this.stageTitleRes);
   }

   public static final class InputStageCreator implements Parcelable.Creator {
      @Override
      public InputStage createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new InputStage(parcel.readInt());
      }

      @Override
      public InputStage[] newArray(int size) {
         return new InputStage[size];
      }
   }
}
