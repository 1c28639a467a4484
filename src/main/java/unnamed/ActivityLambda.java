package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * MainActivity's lambdas; kind picks the body, so each kind must stay matched to its creator.
 */
public final class ActivityLambda implements Function0, View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        invoke();
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Hamburger: opens the menu drawer, or closes it when open.
                ((AlviTiaDrawerLayout) activity.drawerLayout$delegate.getValue()).toggle();
                return Unit.INSTANCE;
            case 1:
                return activity.getSystemService("camera");
            case 2:
                // The tooltip is inflated from its stub on first use and stays hidden until shown.
                return ((ViewStub) activity.tooltipStub$delegate.getValue()).inflate();
            default:
                // The quick launch notification was turned off or refused.
                activity.getQuickLaunchMenuItem().setChecked(false);
                return Unit.INSTANCE;
        }
    }
}
