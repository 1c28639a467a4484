/*
 * Describes a feedback or rating dialog flow as a parcelable value. It holds a map from an int id
 * to the stage shown for it, plus a contact email, email parameters, an icon style, a rating mode,
 * an optional purchase input and a fullscreen flag. Builder collects settings and custom issue
 * ids. build() then merges in either the rating stages or the issue stages, chosen by whether
 * ratingMode is still -1, and hands its own stages map to the Feedback constructor. writeToParcel
 * and ParcelCreator.createFromParcel must keep the same field order so a Feedback survives a round
 * trip through a Parcel.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.android.R;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.p;
import kotlin.t.b_2;
import kotlin.t.h_2;
import kotlin.t.y;
import kotlin.x.d.g_2;
import kotlin.x.d.m;

public final class Feedback implements Parcelable {
    private final String appEmail;
    private final List<String> emailParams;
    private final int icon;
    private final boolean isFullscreen;
    private final PurchaseActivity.StartPurchase.Input purchaseInput;
    private final int ratingMode;
    /**
     * Iteration order matters, since it is the order in which stages are written to a Parcel;
     * createFromParcel rebuilds them in a LinkedHashMap so that order is kept on the way back.
     */
    private final Map<Integer, TitledStage> stages;

    static {
        new Companion(null);
    }

    public static final Creator CREATOR = new ParcelCreator();

    public static final class Builder {
        private String appEmail;
        private List<String> emailParams;
        private boolean isFullscreen;
        private PurchaseActivity.StartPurchase.Input purchaseInput;
        private final List<Integer> issueIds;
        private final Map<Integer, TitledStage> stages;
        /**
         * Default icon style used when setIcon is never called.
         */
        private int icon = R.style.WhiteFeedback;
        /**
         * -1 selects the issue flow in build(); any other value selects the rating stages.
         */
        private int ratingMode = -1;

        /**
         * Builds the issue flow: an opening question over four fixed answers, a second question
         * built from issueIds, and input stages for the other answers. issueIds is handed to the
         * second QuestionStage as the same list, so every addIssue call must happen before
         * build().
         */
        private final Map<Integer, TitledStage> buildIssueStages(List<Integer> issueIds) {
            QuestionStage questionStage = new QuestionStage(R.string.feedback_how_can_we_help_you, h_2.f(new Integer[]{Integer.valueOf(R.string.feedback_i_experienced_an_issue), Integer.valueOf(R.string.feedback_i_have_an_idea_to_share), Integer.valueOf(R.string.feedback_i_love_your_app), Integer.valueOf(R.string.feedback_other)}));
            return y.g(p.a(-1, questionStage), p.a(Integer.valueOf((int) R.string.feedback_i_experienced_an_issue), new QuestionStage(R.string.feedback_what_is_the_issue, issueIds)), p.a(Integer.valueOf((int) R.string.feedback_i_have_an_idea_to_share), new InputStage(R.string.feedback_tell_us_your_amazing_idea)), p.a(Integer.valueOf((int) R.string.feedback_i_love_your_app), new InputStage(R.string.feedback_we_love_you_too)), p.a(Integer.valueOf((int) R.string.feedback_other), new InputStage(R.string.feedback_tell_us_more)));
        }

        /**
         * Builds the rating flow from the five rating issue strings, creating an InputStage for
         * each id. The rating_issue_4 input stage is built even when purchaseInput is null.
         */
        private final Map<Integer, TitledStage> buildRatingStages() {
            // The fourth issue is only offered when a purchase can be started
            QuestionStage questionStage = new QuestionStage(R.string.rating_issue_title, h_2.g(Integer.valueOf((int) R.string.rating_issue_1), Integer.valueOf((int) R.string.rating_issue_2), Integer.valueOf((int) R.string.rating_issue_3), this.purchaseInput != null ? Integer.valueOf((int) R.string.rating_issue_4) : null, Integer.valueOf((int) R.string.rating_issue_5)));
            return y.g(p.a(-1, questionStage), p.a(Integer.valueOf((int) R.string.rating_issue_1), new InputStage(R.string.rating_issue_1)), p.a(Integer.valueOf((int) R.string.rating_issue_2), new InputStage(R.string.rating_issue_2)), p.a(Integer.valueOf((int) R.string.rating_issue_3), new InputStage(R.string.rating_issue_3)), p.a(Integer.valueOf((int) R.string.rating_issue_4), new InputStage(R.string.rating_issue_4)), p.a(Integer.valueOf((int) R.string.rating_issue_5), new InputStage(R.string.rating_issue_5)));
        }

        /**
         * Each custom issue gets its own InputStage keyed by its string id. build() calls putAll
         * afterwards, so a built-in stage with the same key replaces this one.
         */
        public final Builder addIssue(int issueId) {
            this.issueIds.add(Integer.valueOf(issueId));
            this.stages.put(Integer.valueOf(issueId), new InputStage(issueId));
            return this;
        }

        /**
         * The returned Feedback keeps this builder's stages map itself, not a copy, so calling
         * addIssue or build again on the same builder changes the map the earlier Feedback holds.
         * Set purchaseInput before calling build(), because buildRatingStages reads it.
         */
        public final Feedback build() {
            this.stages.putAll(this.ratingMode != -1 ? buildRatingStages() : buildIssueStages(this.issueIds));
            return new Feedback(this.stages, this.appEmail, this.icon, this.emailParams, this.ratingMode, this.purchaseInput, this.isFullscreen);
        }

        public final Builder setAppEmail(String email) {
            m.f(email, "email");
            this.appEmail = email;
            return this;
        }

        public final Builder setEmailParams(String... params) {
            m.f(params, "params");
            this.emailParams = b_2.g(params);
            return this;
        }

        public final Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public final Builder setPurchaseInput(PurchaseActivity.StartPurchase.Input input) {
            this.purchaseInput = input;
            return this;
        }

        public final Builder setRatingMode(int ratingMode) {
            this.ratingMode = ratingMode;
            return this;
        }

        public Builder() {
            this.stages = new LinkedHashMap<>();
            this.issueIds = new ArrayList<>();
            this.appEmail = "";
            this.emailParams = h_2.d();
        }
    }

    public static final class ParcelCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public final Feedback createFromParcel(Parcel parcel) {
            m.f(parcel, "in");
            // Reads fields in exactly the order writeToParcel writes them. A leading count of 0
            // gives an empty map; otherwise the loop reads one int key and one parcelable stage
            // per counted entry, so a count of 3 reads three pairs.
            int stageCount = parcel.readInt();
            LinkedHashMap stages = new LinkedHashMap(stageCount);
            while (stageCount != 0) {
                stages.put(Integer.valueOf(parcel.readInt()), (TitledStage) parcel.readParcelable(Feedback.class.getClassLoader()));
                stageCount--;
            }
            String appEmail = parcel.readString();
            int icon = parcel.readInt();
            ArrayList<String> emailParams = parcel.createStringArrayList();
            int ratingMode = parcel.readInt();
            // The int before the purchase input is a presence flag: non-zero means an Input
            // follows, zero means null. Arguments are evaluated left to right, so the Input is
            // read before the final int that becomes isFullscreen, matching the write order.
            return new Feedback(stages, appEmail, icon, emailParams, ratingMode, parcel.readInt() != 0 ? (PurchaseActivity.StartPurchase.Input) PurchaseActivity.StartPurchase.Input.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    public Feedback(Map<Integer, ? extends TitledStage> stages, String appEmail, int icon, List<String> emailParams, int ratingMode, PurchaseActivity.StartPurchase.Input purchaseInput, boolean isFullscreen) {
        this.stages = (Map<Integer, TitledStage>) stages;
        this.appEmail = appEmail;
        this.icon = icon;
        this.emailParams = emailParams;
        this.ratingMode = ratingMode;
        this.purchaseInput = purchaseInput;
        this.isFullscreen = isFullscreen;
    }

    /**
     * Each mask bit swaps one argument for its default: 8 for emailParams, 16 gives ratingMode -1,
     * 32 gives a null purchaseInput and 64 gives a false isFullscreen. For example, mask 48
     * (16|32) resets only ratingMode and purchaseInput.
     */
    public Feedback(Map stages, String appEmail, int icon, List emailParams, int ratingMode, PurchaseActivity.StartPurchase.Input purchaseInput, boolean isFullscreen, int mask, g_2 marker) {
        this(stages, appEmail, icon, (mask & 8) != 0 ? h_2.d() : emailParams, (mask & 16) != 0 ? -1 : ratingMode, (mask & 32) != 0 ? null : purchaseInput, (mask & 64) != 0 ? false : isFullscreen);
    }

    public final String getAppEmail() {
        return this.appEmail;
    }

    public final List<String> getEmailParams() {
        return this.emailParams;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final PurchaseActivity.StartPurchase.Input getPurchaseInput() {
        return this.purchaseInput;
    }

    public final int getRatingMode() {
        return this.ratingMode;
    }

    public final Map<Integer, TitledStage> getStages() {
        return this.stages;
    }

    public final boolean isFullscreen() {
        return this.isFullscreen;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        m.f(parcel, "parcel");
        // Writes the entry count first so the reader knows how many key/stage pairs follow. Each
        // pair is then written in map iteration order.
        Map<Integer, TitledStage> map = this.stages;
        parcel.writeInt(map.size());
        for (Map.Entry<Integer, TitledStage> entry : map.entrySet()) {
            parcel.writeInt(entry.getKey().intValue());
            parcel.writeParcelable(entry.getValue(), flags);
        }
        parcel.writeString(this.appEmail);
        parcel.writeInt(this.icon);
        parcel.writeStringList(this.emailParams);
        parcel.writeInt(this.ratingMode);
        PurchaseActivity.StartPurchase.Input input = this.purchaseInput;
        // Writes 1 followed by the input's own fields when it is present, or only 0 when it is
        // absent, so the reader knows whether to parse an Input.
        if (input != null) {
            parcel.writeInt(1);
            input.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.isFullscreen ? 1 : 0);
    }
}
