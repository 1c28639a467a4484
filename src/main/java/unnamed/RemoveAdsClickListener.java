/*
 * On click, finds the Activity behind the stored context and starts the purchase screen for a
 * result, using the drawer's purchase config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;

/**
 * Kind 1: the drawer's upgrade item opens the purchase screen (placement "drawer").
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public RemoveAdsClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context current = context;
        // Unwraps wrappers, such as a theme wrapper around the activity, until an Activity or a
        // non-wrapper context is reached.
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        // If no Activity lies behind the context, the click does nothing.
        if (current instanceof Activity) {
            ((Activity) current).startActivityForResult(PurchaseActivity.PurchaseContract.Companion.createIntent(current, PurchaseConfigFactory.create("drawer")), 0);
        }
    }
}
