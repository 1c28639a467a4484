/*
 * One callback type covers three actions chosen by kind. Kind 0 inflates the dialog layout and
 * binds its message and two button views into the owner. It then fills their text and click
 * actions and builds a dialog whose cancelability follows the owner. Kind 1 runs the owner's
 * negative action, and kind 2 or above runs the positive one, each only if it is set. Kind 0 gives
 * the buttons new kind 1 and 2 instances, so the owner's actions are read at click time, not when
 * the dialog is built.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrolio.flashlight.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DialogBuilderAction implements Callback {

    public final int kind;
    public final CancelCallbackHolder owner;

    public DialogBuilderAction(CancelCallbackHolder holder, int kind) {
        this.kind = kind;
        owner = holder;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and up return this shared value after running their action; only kind 0 returns
        // the dialog.
        Object unit = ef3.a;
        switch(kind) {
        case 0:
            CancelCallbackHolder owner = this.owner;
            Context context = owner.context;
            View inflatedView = LayoutInflater.from(context)
                    .inflate(R.layout.simple_dialog, null);
            View foundView = inflatedView.findViewById(R.id.message_text_view);
            owner.messageTextView = (TextView) foundView;
            foundView = inflatedView.findViewById(R.id.negative_button);
            owner.negativeButton = (TextView) foundView;
            foundView = inflatedView.findViewById(R.id.positive_button);
            owner.positiveButton = (TextView) foundView;
            // The message string resource is parsed as HTML, so markup in it shows as styled text.
            Spanned spanned = Html.fromHtml(context.getString(owner.messageResId));
            TextView messageTextView = owner.messageTextView;
            // If the layout lacks one of these views, the build ends with an exception instead of
            // returning a dialog.
            if (messageTextView == null) {
                hh1.V("messageTextView");
                throw null;
            } else {
                messageTextView.setText(spanned);
                TextView negButton = owner.negativeButton;
                if (negButton == null) {
                    hh1.V("negativeButton");
                    throw null;
                } else {
                    negButton.setText(owner.negativeButtonText);
                    owner.getPositiveButton().setText(owner.positiveButtonText);
                    negButton = owner.negativeButton;
                    if (negButton == null) {
                        hh1.V("negativeButton");
                        throw null;
                    } else {
                        // Button clicks run new instances of this class, kind 1 for negative and
                        // kind 2 for positive.
                        owner.setClickAction(negButton, new DialogBuilderAction(owner, 1));
                        owner.setClickAction(owner.getPositiveButton(), new DialogBuilderAction(owner, 2));
                        // The dialog is cancelable only when nonCancelable is false, and a cancel
                        // is passed to a listener bound to the owner.
                        t6 dialog = new MaterialAlertDialogBuilder(context, R.style.RoundedDialog).setView(inflatedView).setCancelable(!owner.nonCancelable).setOnCancelListener(new DialogCancelListener(owner, 0)).create();
                        return dialog;
                    }
                }
            }
        case 1: {
            DialogCallback negativeAction = this.owner.negativeAction;
            if (negativeAction != null) {
                negativeAction.invoke();
            }
            break;
        }
        default: {
            Callback positiveAction = this.owner.positiveAction;
            if (positiveAction != null) {
                positiveAction.invoke();
            }
        }
        }
        return unit;
    }
}
