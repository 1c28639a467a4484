/*
 * Pushes each boolean collected from a settings flow into the matching switch of MainActivity's
 * drawer, chosen by kind, and returns Unit at once.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * Collects a setting's on/off state into its drawer item: 0 sound, 1 vibration, 2 charger.
 * Never suspends.
 */
public final class StateCollector implements Function2 {
    public final MainActivity activity;
    public final int kind;

    /**
     * The continuation is not kept, and invoke ignores its own continuation argument too.
     */
    public StateCollector(MainActivity activity, Continuation continuation, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        MainActivity activity = this.activity;
        // Anything other than Boolean.TRUE, including null, unchecks the switch.
        boolean checked = Boolean.TRUE.equals(value);
        switch (kind) {
            case 0:
                ((DrawerSwitchItem) activity.soundMenuItem$delegate.getValue()).setChecked(checked);
                break;
            case 1:
                ((DrawerSwitchItem) activity.vibrationMenuItem$delegate.getValue()).setChecked(checked);
                break;
            // Every kind other than 0 or 1 updates the charger switch, so kind 5 would land here
            // as well.
            default:
                activity.setChargerChecked(checked);
                break;
        }
        return Unit.INSTANCE;
    }
}
