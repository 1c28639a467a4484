/*
 * Runs as a Function0 when content is ready. It takes the privacy menu item's presence as the sign
 * that the drawer menu exists, then reads the stored settings once and sets the four switch items
 * from them. It then attaches to each of six items a MenuClickListener wrapping a
 * MainActivityClickAction with its own kind number. A repeated run resets the switches from the
 * stored config and replaces the listeners with new ones.
 */
package unnamed;

import android.view.View;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.activity.MirrorSettingsViewModel;

/**
 * Told when the consent session or the drawer content is ready. Once the drawer menu is in place
 * it shows the stored settings on the menu items and wires their clicks; before that it does
 * nothing.
 */
public final class ContentReadyCallback implements Function0 {
    public final MainActivity activity;

    public ContentReadyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        // Looked up by id instead of through a delegate; null means the menu is not inflated yet,
        // so nothing is touched and a later call has to do the work.
        View privacyItem = activity.findViewById(R.id.privacy_menu_item);
        if (privacyItem == null) {
            return Unit.INSTANCE;
        }
        // One config read feeds all four switches, so they show a single snapshot of the settings.
        MirrorSettingsViewModel.SettingConfig config = activity.getViewModel().loadSettingConfig();
        ((DrawerSwitchItem) activity.soundMenuItem$delegate.getValue()).setChecked(config.getSoundEnabled());
        ((DrawerSwitchItem) activity.vibrationMenuItem$delegate.getValue()).setChecked(config.getVibrationEnabled());
        activity.getQuickLaunchMenuItem().setChecked(config.getQuickLaunchEnabled());
        ((DrawerSwitchItem) activity.chargerMenuItem$delegate.getValue()).setChecked(config.getChargeMeterEnabled());
        ((DrawerSwitchItem) activity.soundMenuItem$delegate.getValue()).setOnClickListener(new MenuClickListener(new MainActivityClickAction(activity, 7)));
        ((DrawerSwitchItem) activity.vibrationMenuItem$delegate.getValue()).setOnClickListener(new MenuClickListener(new MainActivityClickAction(activity, 8)));
        // Each item gets its own MainActivityClickAction kind: 7 sound, 8 vibration, 2 quick
        // launch, 9 charger, 5 feedback, 6 privacy.
        activity.getQuickLaunchMenuItem().setOnClickListener(new MenuClickListener(new MainActivityClickAction(activity, 2)));
        ((DrawerSwitchItem) activity.chargerMenuItem$delegate.getValue()).setOnClickListener(new MenuClickListener(new MainActivityClickAction(activity, 9)));
        ((View) activity.feedbackMenuItem$delegate.getValue()).setOnClickListener(new MenuClickListener(new MainActivityClickAction(activity, 5)));
        // The privacy item reuses the view found above, so its listener goes on the same view
        // whose presence let this run.
        privacyItem.setOnClickListener(new MenuClickListener(new MainActivityClickAction(activity, 6)));
        return Unit.INSTANCE;
    }

    /**
     * Runs a menu action on click.
     */
    public static final class MenuClickListener implements View.OnClickListener {
        public final Function0 action;

        public MenuClickListener(Function0 action) {
            this.action = action;
        }

        @Override
        public final void onClick(View view) {
            // The action's return value is dropped; a click only triggers it.
            action.invoke();
        }
    }
}
