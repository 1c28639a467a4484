package app.flashlight;

import android.view.View;

import zenvetec.mirror.InfoActivity;

/**
 * The about screen's back button: leaves the screen as the back key does.
 */
public final class InfoBackAction implements View.OnClickListener {
    public final InfoActivity activity;

    public InfoBackAction(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
