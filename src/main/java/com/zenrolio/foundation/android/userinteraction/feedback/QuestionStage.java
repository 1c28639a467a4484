/*
 * A feedback stage showing a question title with a list of answer options, each a resource id. It
 * is parcelled as the title, then the option count, then each option, and QuestionStageCreator
 * reads them back in that order into a new ArrayList. equals and hashCode both use the title and
 * the option list.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class QuestionStage extends TitledStage implements Parcelable {
   public final int stageTitleRes;
   public List<Integer> questionTextItemsRes;
   public static final Parcelable.Creator<QuestionStage> CREATOR = (Parcelable.Creator)(new QuestionStage.QuestionStageCreator());

   public QuestionStage(int stageTitleRes, List<Integer> questionTextItemsRes) {
      super(stageTitleRes, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(questionTextItemsRes, "questionTextItemsRes");
      this.stageTitleRes = stageTitleRes;
      this.questionTextItemsRes = questionTextItemsRes;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof QuestionStage)) {
         return false;
      }
      QuestionStage stage = (QuestionStage)other;
      if (this.stageTitleRes != stage.stageTitleRes) {
         return false;
      }
      if (!Intrinsics.areEqual(this.questionTextItemsRes, stage.questionTextItemsRes)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // The hash is the title times 31 plus the list hash. For example, title 2 with an empty list
      // gives 62 + 1 = 63, since an empty List hashes to 1.
      int result = this.stageTitleRes * 31;
      return this.questionTextItemsRes.hashCode() + result;
   }

   @Override
   public String toString() {
      return "QuestionStage(stageTitleRes=" + this.stageTitleRes + ", questionTextItemsRes=" + this.questionTextItemsRes + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.stageTitleRes);
      List<Integer> items = this.questionTextItemsRes;
      // The count goes first so the reader can size its loop; each element is unboxed, so a null
      // element throws NullPointerException.
      out.writeInt(items.size());
      for (Integer item : items) {
         out.writeInt(item.intValue());
      }
   }

   public static final class QuestionStageCreator implements Parcelable.Creator {
      @Override
      public QuestionStage createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         int stageTitleRes = parcel.readInt();
         int size = parcel.readInt();
         // Reads exactly size ints after the title, matching the write order; a count of 0 yields
         // an empty list.
         ArrayList<Integer> items = new ArrayList<>(size);
         for (int i = 0; i != size; i++) {
            items.add(Integer.valueOf(parcel.readInt()));
         }
         return new QuestionStage(stageTitleRes, items);
      }

      @Override
      public QuestionStage[] newArray(int size) {
         return new QuestionStage[size];
      }
   }
}
