/*
 * Holds the settings for a multi-stage feedback flow and carries them between Android components
 * as a Parcelable. FeedbackConfigBuilder collects custom input stages, then build adds a fixed
 * root question keyed -1 and its follow-up stages into one map and creates the config.
 * writeToParcel and FeedbackConfigCreator.createFromParcel must visit the fields in the same
 * order, since the parcel stores values with no field names. equals, hashCode and toString all
 * cover the same eleven fields, so a change to the field set has to touch each of them.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import aj.DefaultConstructorMarker;
import aj.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oi.Pair;

import pi.CollectionsKt;
import pi.EmptyList;
import pi.MapsKt;

public final class FeedbackConfig implements Parcelable {
   public static final Parcelable.Creator<FeedbackConfig> CREATOR;
   /**
    * Keys are the resource id of the option that leads to each stage, with -1 for the first
    * question; when built by the builder or read from a parcel this is a LinkedHashMap, so
    * iteration follows insertion order.
    */
   public final Map<Integer, TitledStage> stages;
   public final String appEmail;
   public final int theme;
   public final boolean isDarkTheme;
   public final List<String> emailParams;
   /**
    * -1 is the default in both the masked constructor and the builder; build offers the "love your
    * app" reason only when rating is -1.
    */
   public final int rating;
   /**
    * May be null; the parcel then stores a 0 presence flag and no body, and build drops the ads
    * issue option.
    */
   public final PurchaseConfig purchaseConfig;
   public final boolean isSingleFeedbackStage;
   public final boolean isVibrationEnabled;
   public final boolean isSoundEnabled;
   public final boolean openEmailDirectly;

   static {
      // The companion instance is created and discarded; only CREATOR is kept.
      new FeedbackConfig.FeedbackConfigCompanion((DefaultConstructorMarker)null);
      CREATOR = (Parcelable.Creator)(new FeedbackConfig.FeedbackConfigCreator());
   }

   public FeedbackConfig(Map<Integer, ? extends TitledStage> stages, String appEmail, int theme, boolean isDarkTheme, List<String> emailParams, int rating, PurchaseConfig purchaseConfig, boolean isSingleFeedbackStage, boolean isVibrationEnabled, boolean isSoundEnabled, boolean openEmailDirectly) {
      super();
      Intrinsics.f(stages, "stages");
      Intrinsics.f(appEmail, "appEmail");
      Intrinsics.f(emailParams, "emailParams");
      this.stages = (Map<Integer, TitledStage>)stages;
      this.appEmail = appEmail;
      this.theme = theme;
      this.isDarkTheme = isDarkTheme;
      this.emailParams = emailParams;
      this.rating = rating;
      this.purchaseConfig = purchaseConfig;
      this.isSingleFeedbackStage = isSingleFeedbackStage;
      this.isVibrationEnabled = isVibrationEnabled;
      this.isSoundEnabled = isSoundEnabled;
      this.openEmailDirectly = openEmailDirectly;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public FeedbackConfig(Map stages, String appEmail, int theme, boolean isDarkTheme, List emailParams, int rating, PurchaseConfig purchaseConfig, boolean isSingleFeedbackStage, boolean isVibrationEnabled, boolean isSoundEnabled, boolean openEmailDirectly, int mask, DefaultConstructorMarker marker) {
      // Bit 1<<n stands for the (n+1)th argument, so 16 is emailParams and 1024 is
      // openEmailDirectly; lower bits are not checked, so the first four arguments are always used
      // as passed. For example, mask 48 (16+32) gives an empty emailParams and rating -1 while the
      // rest are taken as given.
      this(stages, appEmail, theme, isDarkTheme,
            (mask & 16) != 0 ? (List)EmptyList.c : emailParams,
            (mask & 32) != 0 ? -1 : rating,
            (mask & 64) != 0 ? null : purchaseConfig,
            (mask & 128) != 0 ? false : isSingleFeedbackStage,
            (mask & 256) != 0 ? false : isVibrationEnabled,
            (mask & 512) != 0 ? false : isSoundEnabled,
            (mask & 1024) != 0 ? false : openEmailDirectly);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean equal;
         if (other instanceof FeedbackConfig) {
            compare: {
               FeedbackConfig config = (FeedbackConfig)other;
               // All eleven fields must match, with the primitive fields compared by ==.
               if (Intrinsics.a(this.stages, config.stages) && Intrinsics.a(this.appEmail, config.appEmail) && this.theme == config.theme && this.isDarkTheme == config.isDarkTheme && Intrinsics.a(this.emailParams, config.emailParams) && this.rating == config.rating && Intrinsics.a(this.purchaseConfig, config.purchaseConfig) && this.isSingleFeedbackStage == config.isSingleFeedbackStage && this.isVibrationEnabled == config.isVibrationEnabled && this.isSoundEnabled == config.isSoundEnabled && this.openEmailDirectly == config.openEmailDirectly) {
                  equal = true;
                  break compare;
               }

               equal = false;
            }

            if (!equal) {
               return false;
            }
         } else {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with a multiplier of 31; booleans add 1 or 0 and a
      // null purchaseConfig adds 0, so objects that equals accepts get the same hash.
      int result = this.stages.hashCode() * 31;
      result = ((result + this.appEmail.hashCode()) * 31 + this.theme) * 31;
      result = (result + (this.isDarkTheme ? 1 : 0)) * 31;
      result = ((result + this.emailParams.hashCode()) * 31 + this.rating) * 31;
      PurchaseConfig purchaseConfig = this.purchaseConfig;
      result = (result + (purchaseConfig != null ? purchaseConfig.hashCode() : 0)) * 31;
      result = (result + (this.isSingleFeedbackStage ? 1 : 0)) * 31;
      result = (result + (this.isVibrationEnabled ? 1 : 0)) * 31;
      result = (result + (this.isSoundEnabled ? 1 : 0)) * 31;
      return result + (this.openEmailDirectly ? 1 : 0);
   }

   @Override
   public String toString() {
      return "FeedbackConfig(stages=" + this.stages + ", appEmail=" + this.appEmail + ", theme=" + this.theme + ", isDarkTheme=" + this.isDarkTheme + ", emailParams=" + this.emailParams + ", rating=" + this.rating + ", purchaseConfig=" + this.purchaseConfig + ", isSingleFeedbackStage=" + this.isSingleFeedbackStage + ", isVibrationEnabled=" + this.isVibrationEnabled + ", isSoundEnabled=" + this.isSoundEnabled + ", openEmailDirectly=" + this.openEmailDirectly + ")";
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.f(parcel, "out");
      Map<Integer, TitledStage> stages = this.stages;
      // The entry count goes first so the reader knows how many key and stage pairs follow;
      // writeParcelable also records each stage's class, letting the reader recreate InputStage or
      // QuestionStage correctly.
      parcel.writeInt(stages.size());
      Iterator<Map.Entry<Integer, TitledStage>> iterator = stages.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<Integer, TitledStage> entry = iterator.next();
         parcel.writeInt(((Number)entry.getKey()).intValue());
         parcel.writeParcelable((Parcelable)entry.getValue(), flags);
      }

      parcel.writeString(this.appEmail);
      parcel.writeInt(this.theme);
      parcel.writeInt((int)(this.isDarkTheme ? 1 : 0));
      parcel.writeStringList(this.emailParams);
      parcel.writeInt(this.rating);
      PurchaseConfig purchaseConfig = this.purchaseConfig;
      // A 0 or 1 presence flag precedes the optional PurchaseConfig body, matching the check in
      // createFromParcel.
      if (purchaseConfig == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         purchaseConfig.writeToParcel(parcel, flags);
      }

      // Booleans are stored as 1 or 0 ints; the reader treats any nonzero value as true.
      parcel.writeInt((int)(this.isSingleFeedbackStage ? 1 : 0));
      parcel.writeInt((int)(this.isVibrationEnabled ? 1 : 0));
      parcel.writeInt((int)(this.isSoundEnabled ? 1 : 0));
      parcel.writeInt((int)(this.openEmailDirectly ? 1 : 0));
   }

   /**
    * Collects starting values for a FeedbackConfig; anything not changed keeps the defaults set in
    * its constructor, such as the feedback theme, an empty email and rating -1.
    */
   public static final class FeedbackConfigBuilder {
      public PurchaseConfig purchaseConfig;
      public String appEmail;
      public int theme;
      public LinkedHashMap<Integer, TitledStage> stages;
      public ArrayList<Integer> options;
      public EmptyList emailParams;
      public int rating;

      public FeedbackConfigBuilder() {
         this.appEmail = "";
         this.theme = R.style.Theme_Feedback;
         this.stages = new LinkedHashMap<>();
         this.options = new ArrayList<>();
         this.emailParams = EmptyList.c;
         this.rating = -1;
      }

      // Adds an issue option that opens a text input stage with the same title.
      public final void addInputStage(int titleRes) {
         // Adding the same title twice lists the option twice but keeps only one stage, because
         // the second put replaces the map entry under that key.
         this.options.add(Integer.valueOf(titleRes));
         Integer key = titleRes;
         this.stages.put(key, new InputStage(titleRes));
      }

      /**
       * Writes the fixed stages into the builder's own stages map, so a fixed key such as
       * R.string.feedback_function_is_missing replaces a custom stage added under the same id.
       */
      public final FeedbackConfig build() {
         Map stages = this.stages;
         ArrayList options = this.options;
         ArrayList issueOptions = new ArrayList();
         Iterator iterator = options.iterator();

         // Filters a copy into issueOptions, so the builder's options list still holds the ads
         // entry for a later build.
         while(iterator.hasNext()) {
            Object element = iterator.next();
            // the ads option is offered only when purchases are configured
            boolean keep = true;
            if (((Number)element).intValue() == R.string.feedback_lots_of_annoying_ads && this.purchaseConfig == null) {
               keep = false;
            }

            if (keep) {
               issueOptions.add(element);
            }
         }

         // These are the root question's reasons in display order; when rating is not -1, the
         // "love your app" slot holds null rather than that resource id.
         Integer[] reasons = new Integer[]{R.string.feedback_i_experienced_an_issue, R.string.feedback_function_is_missing, R.string.feedback_i_have_an_idea_to_share, R.string.feedback_complicated_to_use, R.string.feedback_lots_of_annoying_ads, this.rating == -1 ? Integer.valueOf(R.string.feedback_i_love_your_app) : null, R.string.feedback_other};
         final List reasonsTitles = CollectionsKt.d(reasons);
         // Key -1 is the first stage, asking how to help. The issue reason leads to a second
         // question listing issueOptions, and the other reasons lead to text input stages. The ads
         // and "love your app" reasons get no stage here.
         Pair[] pairs = new Pair[]{new Pair(-1, new QuestionStage(R.string.feedback_how_can_we_help_you, reasonsTitles)), new Pair(R.string.feedback_i_experienced_an_issue, new QuestionStage(R.string.feedback_what_is_the_issue, issueOptions)), new Pair(R.string.feedback_function_is_missing, new InputStage(R.string.feedback_function_is_missing)), new Pair(R.string.feedback_i_have_an_idea_to_share, new InputStage(R.string.feedback_tell_us_your_amazing_idea)), new Pair(R.string.feedback_complicated_to_use, new InputStage(R.string.feedback_complicated_to_use)), new Pair(R.string.feedback_other, new InputStage(R.string.feedback_how_can_we_help_you))};
         stages.putAll(MapsKt.d(pairs));
         // isDarkTheme and the four feature flags are always false from the builder; only the
         // constructors can set them otherwise.
         return new FeedbackConfig(this.stages, this.appEmail, this.theme, false, this.emailParams, this.rating, this.purchaseConfig, false, false, false, false);
      }
   }

   public static final class FeedbackConfigCompanion {
      public FeedbackConfigCompanion(DefaultConstructorMarker marker) {
      }
   }

   /**
    * Rebuilds a FeedbackConfig by reading the parcel in exactly the order writeToParcel wrote it.
    */
   public static final class FeedbackConfigCreator implements Parcelable.Creator {
      @Override
      public FeedbackConfig createFromParcel(Parcel parcel) {
         Intrinsics.f(parcel, "parcel");
         int size = parcel.readInt();
         // The entry count read first sizes the map; stages are read with FeedbackConfig's class
         // loader so the stage classes recorded in the parcel can be resolved.
         LinkedHashMap stages = new LinkedHashMap(size);

         for(int i = 0; i != size; ++i) {
            int key = parcel.readInt();
            stages.put(key, parcel.readParcelable(FeedbackConfig.class.getClassLoader()));
         }

         String appEmail = parcel.readString();
         int theme = parcel.readInt();
         boolean isDarkTheme;
         if (parcel.readInt() != 0) {
            isDarkTheme = true;
         } else {
            isDarkTheme = false;
         }

         ArrayList emailParams = parcel.createStringArrayList();
         int rating = parcel.readInt();
         PurchaseConfig purchaseConfig;
         // 0 means no PurchaseConfig was written, so nothing more is read for it; otherwise
         // PurchaseConfig.CREATOR consumes its body from the same position.
         if (parcel.readInt() == 0) {
            purchaseConfig = (PurchaseConfig)null;
         } else {
            purchaseConfig = (PurchaseConfig)PurchaseConfig.CREATOR.createFromParcel(parcel);
         }

         boolean isSingleFeedbackStage;
         if (parcel.readInt() != 0) {
            isSingleFeedbackStage = true;
         } else {
            isSingleFeedbackStage = false;
         }

         boolean isVibrationEnabled;
         if (parcel.readInt() != 0) {
            isVibrationEnabled = true;
         } else {
            isVibrationEnabled = false;
         }

         boolean isSoundEnabled;
         if (parcel.readInt() != 0) {
            isSoundEnabled = true;
         } else {
            isSoundEnabled = false;
         }

         boolean openEmailDirectly;
         if (parcel.readInt() != 0) {
            openEmailDirectly = true;
         } else {
            openEmailDirectly = false;
         }

         return new FeedbackConfig(stages, appEmail, theme, isDarkTheme, emailParams, rating, purchaseConfig, isSingleFeedbackStage, isVibrationEnabled, isSoundEnabled, openEmailDirectly);
      }

      @Override
      public FeedbackConfig[] newArray(int size) {
         return new FeedbackConfig[size];
      }
   }
}
