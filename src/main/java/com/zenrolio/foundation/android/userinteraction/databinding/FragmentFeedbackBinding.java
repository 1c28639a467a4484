/*
 * Binds the feedback form fragment. bind treats issues, message, title and user_feedback as
 * required, failing on the first one that is null, and looks up the other ids without checks, so
 * those fields may be null. The root is cast to ConstraintLayout partway through the chain, and
 * the email subtitle is fetched but not kept. Ten views and the root end up in public final
 * fields.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class FragmentFeedbackBinding implements ViewBindingMarker {
    /**
     * Set from the cast rootView, not from a lookup; it is the fifth constructor argument.
     */
    public final ConstraintLayout root;

    /**
     * emailTitle, messageTitle, scrollContainer, userEmail and the last two fields may each be
     * null, since bind stores them unchecked.
     */
    public final TextView emailTitle;
    public final RecyclerView issues;
    public final TextView message;
    public final TextView messageTitle;
    public final NestedScrollView scrollContainer;
    public final TextView title;
    public final EditText userEmail;
    public final EditText userFeedback;
    public final ScrollView zendeskContainer;
    public final EditText zendeskFeedback;

    /**
     * Arguments follow the fields' alphabetical order, with root fifth between messageTitle and
     * scrollContainer; swapping two arguments of the same type, such as message and messageTitle,
     * compiles but binds the wrong views.
     */
    public FragmentFeedbackBinding(final TextView emailTitle, final RecyclerView issues, final TextView message, final TextView messageTitle, final ConstraintLayout root, final NestedScrollView scrollContainer, final TextView title, final EditText userEmail, final EditText userFeedback, final ScrollView zendeskContainer, final EditText zendeskFeedback) {
        this.emailTitle = emailTitle;
        this.issues = issues;
        this.message = message;
        this.messageTitle = messageTitle;
        this.root = root;
        this.scrollContainer = scrollContainer;
        this.title = title;
        this.userEmail = userEmail;
        this.userFeedback = userFeedback;
        this.zendeskContainer = zendeskContainer;
        this.zendeskFeedback = zendeskFeedback;
    }

    public static FragmentFeedbackBinding bind(final View rootView) {
        // Optional lookups pass their ids directly instead of through id, so they can never appear
        // in the failure message.
        final TextView emailSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.email_subtitle);
        final TextView emailTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.email_title);
        int id = R.id.issues;
        final RecyclerView issues = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (issues != null) {
            id = R.id.message;
            final TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                final TextView messageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_title);
                // Cast while title and user_feedback are still unchecked, so a
                // non-ConstraintLayout root throws ClassCastException even when a required view is
                // also missing.
                final ConstraintLayout root = (ConstraintLayout) rootView;
                final NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_container);
                id = R.id.title;
                final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    final EditText userEmail = (EditText) ViewBindings.findChildViewById(rootView, R.id.user_email);
                    id = R.id.user_feedback;
                    final EditText userFeedback = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (userFeedback != null) {
                        // The last two lookups are optional; they run only after user_feedback
                        // passes.
                        final ScrollView zendeskContainer = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.zendesk_container);
                        final EditText zendeskFeedback = (EditText) ViewBindings.findChildViewById(rootView, R.id.zendesk_feedback);
                        return new FragmentFeedbackBinding(
                                emailTitle,
                                issues,
                                message,
                                messageTitle,
                                root,
                                scrollContainer,
                                title,
                                userEmail,
                                userFeedback,
                                zendeskContainer,
                                zendeskFeedback
                        );
                    }
                }
            }
        }
        // id holds whichever of issues, message, title or user_feedback failed first; for example,
        // with title absent it is R.id.title. null is returned after Errors.fail.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
