package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.activity.MirrorSettingsViewModel;

/**
 * MainActivity's click listeners; kind picks the body.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (kind == 0) {
            // A tap on the tooltip hides it; only its close button counts as a manual close.
            activity.getTooltipOpticView().setVisibility(View.GONE);
            return;
        }
        // Optic view switch: the mode toggle runs in the view model's scope, so it outlives a
        // configuration change.
        MirrorSettingsViewModel viewModel = activity.getViewModel();
        FlowKt.launchIn(FlowKt.onEach(FlowKt.flowOf(Unit.INSTANCE), new ModeToggleCollector(viewModel, 1)), ViewModelKt.getViewModelScope(viewModel));
    }
}
