package listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.permission.PermissionPlaceholderView;

/**
 * The buttons of PermissionPlaceholderView: 0 the positive one, 1 the negative one. A click runs
 * the placeholder's listener for that button, when one is set.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionPlaceholderView placeholder;
    public final int kind;

    public PermissionClickListener(PermissionPlaceholderView placeholder, int kind) {
        this.placeholder = placeholder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Function0 listener = kind == 0 ? placeholder.getOnPositiveClickListener() : placeholder.getOnNegativeClickListener();
        if (listener != null) {
            listener.invoke();
        }
    }
}
