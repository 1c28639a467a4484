/*
 * Opens the debug menu screen when its view is clicked, starting the activity from the context
 * given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenrolio.foundation.android.debug.DebugMenuActivity;

/**
 * Kind 0: the drawer's debug item opens the debug menu.
 */
public final class DebugMenuClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public DebugMenuClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The intent sets no new-task flag, so the context is expected to be an activity.
        context.startActivity(new Intent(context, DebugMenuActivity.class));
    }
}
