/*
 * Shows a pre-permission dialog inflated from pre_permission_dialog_layout. Its close button is
 * found through CloseButtonFinder by id and gets a DialogClickListener holding this view before
 * construction ends. A caller-supplied callback can be stored in onManualClose and read back
 * through its accessors.
 */
package zenvetec.mirror.view.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import clicks.DialogClickListener;

import com.zenrolio.flashlight.R;

import dj.e;

import ri.d_2;
import ri.k_2;

public final class PrePermissionDialog extends ConstraintLayout {
    public static final int DEFAULT_STATE = 0;

    public final d_2 closeButton;

    public cj.a_2<k_2> onManualClose;

    public PrePermissionDialog(Context context) {
        // Mask 6 nulls the attribute set and zeroes defStyleAttr, since the mask constructor
        // checks bits 2 and 4.
        this(context, null, 0, 6, null);
    }

    public PrePermissionDialog(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PrePermissionDialog(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.closeButton = sb.a_2.Q0(new CloseButtonFinder(this, R.id.close_button));
        View.inflate(context, R.layout.pre_permission_dialog_layout, this);
        // This runs after inflate, so close_button is already a child of this view when
        // getCloseButton looks it up by id.
        getCloseButton().setOnClickListener(new DialogClickListener(this, 12));
    }

    // Bits in mask mark the arguments that fall back to their defaults.
    public PrePermissionDialog(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, e marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final ImageView getCloseButton() {
        return (ImageView) this.closeButton.getValue();
    }

    public final cj.a_2<k_2> getOnManualClose() {
        return this.onManualClose;
    }

    public final void setOnManualClose(cj.a_2<k_2> listener) {
        this.onManualClose = listener;
    }
}
