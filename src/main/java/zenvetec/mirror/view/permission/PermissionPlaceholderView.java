/*
 * Shows a permission prompt inflated from permission_message_layout, with an HTML message and two
 * buttons. The three children are looked up through lazies created before inflation, so each
 * lookup happens later, from onAttachedToWindow or the setters. Click callbacks are kept in
 * Function0 fields, and PermissionClickListener instances are given this view.
 */
package zenvetec.mirror.view.permission;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import listeners.PermissionClickListener;

public final class PermissionPlaceholderView extends LinearLayout {
    public static final int DEFAULT_STATE = 0;

    public final Lazy positiveButton;

    public final Lazy negativeButton;

    public final Lazy messageTextView;

    public Function0<Unit> onPositiveClickListener;
    public Function0<Unit> onNegativeClickListener;

    public PermissionPlaceholderView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public PermissionPlaceholderView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr to 0 and keeps the given attribute set.
        this(context, attributeSet, 0, 4, null);
    }

    public PermissionPlaceholderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Only finders are built here, and no lookup runs until a getter calls getValue, so
        // creating them before inflate works.
        this.positiveButton = LazyKt.lazy(new ConfirmButtonFinder(this, R.id.confirm_button));
        this.negativeButton = LazyKt.lazy(new CancelButtonFinder(this, R.id.cancel_button));
        this.messageTextView = LazyKt.lazy(new MessageTextFinder(this, R.id.text));
        View.inflate(context, R.layout.permission_message_layout, this);
    }

    // Bits in mask mark the arguments that fall back to their defaults.
    public PermissionPlaceholderView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final TextView getMessageTextView() {
        return (TextView) this.messageTextView.getValue();
    }

    private final View getNegativeButton() {
        return (View) this.negativeButton.getValue();
    }

    private final Button getPositiveButton() {
        // confirm_button must be a Button, or this cast throws ClassCastException.
        return (Button) this.positiveButton.getValue();
    }

    public final Function0<Unit> getOnNegativeClickListener() {
        return this.onNegativeClickListener;
    }

    public final Function0<Unit> getOnPositiveClickListener() {
        return this.onPositiveClickListener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach installs fresh listeners that replace the earlier ones, so they are not
        // stacked.
        getPositiveButton().setOnClickListener(new PermissionClickListener(this, 0));
        getNegativeButton().setOnClickListener(new PermissionClickListener(this, 1));
    }

    public final void setMessage(int textResId) {
        // The string resource is parsed as HTML, so markup in it shows as styled text instead of
        // raw tags.
        Spanned html = Html.fromHtml(getResources().getString(textResId));
        getMessageTextView().setText(html);
    }

    public final void setOnNegativeClickListener(Function0<Unit> listener) {
        this.onNegativeClickListener = listener;
    }

    public final void setOnPositiveClickListener(Function0<Unit> listener) {
        this.onPositiveClickListener = listener;
    }

    public final void setPositiveButtonText(int textResId) {
        getPositiveButton().setText(textResId);
    }
}
