package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.flashlight.R;

import unnamed.lt1;
import unnamed.Errors;
import unnamed.vi3;

/**
 * Binding for the feedback fragment layout. issues, message, title and userFeedback are non-null.
 * Every other stored view may be null.
 */
public final class FragmentFeedbackBinding implements vi3 {
    public final ConstraintLayout root;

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

    /**
     * Required, in order: issues, message, title, user_feedback. Optional lookups do not assign
     * id, so only required views can appear in the failure message.
     */
    public static FragmentFeedbackBinding bind(final View rootView) {
        // emailSubtitle is optional and is not stored.
        final TextView emailSubtitle = (TextView) lt1.x(R.id.email_subtitle, rootView);
        final TextView emailTitle = (TextView) lt1.x(R.id.email_title, rootView);
        int id = R.id.issues;
        final RecyclerView issues = (RecyclerView) lt1.x(id, rootView);
        if (issues != null) {
            id = R.id.message;
            final TextView message = (TextView) lt1.x(id, rootView);
            if (message != null) {
                final TextView messageTitle = (TextView) lt1.x(R.id.message_title, rootView);
                // This cast runs after issues and message are found but before title is checked. A
                // root of another type throws ClassCastException even when a later required view
                // is absent.
                final ConstraintLayout root = (ConstraintLayout) rootView;
                final NestedScrollView scrollContainer = (NestedScrollView) lt1.x(R.id.scroll_container, rootView);
                id = R.id.title;
                final TextView title = (TextView) lt1.x(id, rootView);
                if (title != null) {
                    final EditText userEmail = (EditText) lt1.x(R.id.user_email, rootView);
                    id = R.id.user_feedback;
                    final EditText userFeedback = (EditText) lt1.x(id, rootView);
                    if (userFeedback != null) {
                        final ScrollView zendeskContainer = (ScrollView) lt1.x(R.id.zendesk_container, rootView);
                        final EditText zendeskFeedback = (EditText) lt1.x(R.id.zendesk_feedback, rootView);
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
        // id holds the first required lookup that returned null. The null return follows
        // Errors.fail.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
