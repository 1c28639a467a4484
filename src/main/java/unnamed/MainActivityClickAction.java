/*
 * Runs one of the main activity's menu and permission actions, chosen by actionId when invoked,
 * and always returns Unit. The ids cover the camera permission request, closing the activity, the
 * quick launch toggle with its notification permission flow, the notification setting, feedback,
 * the drawer switches and the charge meter service. Id 6 and any unlisted id open the privacy
 * options form.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zenvetec.mirror.utils.BatteryLevelService;
import zenvetec.mirror.view.activity.MainActivity;

public final /* synthetic */ class MainActivityClickAction implements Function0 {
    public final /* synthetic */ int actionId;
    public final /* synthetic */ MainActivity activity;

    public /* synthetic */ MainActivityClickAction(MainActivity activity, int id) {
        this.actionId = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.actionId) {
            case 0:
                mainActivity.permissionLauncher.launch("android.permission.CAMERA");
                return unit;
            case 1:
                int i = MainActivity.INITIAL_VALUE;
                mainActivity.finish();
                return unit;
            case 2:
                int i2 = MainActivity.INITIAL_VALUE;
                // The logged value is the opposite of the toggle's current state.
                AnalyticsEventLogger.logEvent("MainMenuQuickLaunchClick", !mainActivity.getQuickLaunchMenuItem().getToggle().isChecked());
                NotificationsController notificationsController = mainActivity.torchController;
                // With no torchController, nothing changes beyond the logged event.
                if (notificationsController != null) {
                    // Disabling needs no permission. Enabling goes ahead directly only when the
                    // app may already post notifications.
                    if (notificationsController.quickLaunchSettings.isEnabled()) {
                        notificationsController.setEnabled(false);
                    } else if (notificationsController.notificationAccess.manager.areNotificationsEnabled()) {
                        notificationsController.setEnabled(true);
                    } else {
                        // Below API 33 there is no runtime notification permission to request, so
                        // those versions go straight to the dialog below. On 33 and up, the flag
                        // is read under the permission name plus "_KEY".
                        if (Build.VERSION.SDK_INT >= 33) {
                            LocalStorage preferenceStore = PreferencesHolder.prefs;
                            Activity context = notificationsController.activity;
                            // Ask for the permission when a rationale applies or the stored flag is unset
                            if (ActivityCompat.shouldShowRequestPermissionRationale(context, "android.permission.POST_NOTIFICATIONS")
                                    || !PreferencesHolder.prefs.getBoolean("android.permission.POST_NOTIFICATIONS".concat("_KEY"), false)) {
                                notificationsController.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                return unit;
                            }
                        }
                        // Reached below API 33, or on 33 and up when there is no rationale and the
                        // stored flag is true. The dialog's two actions are DialogCallback
                        // variants 0 and 1 on the same controller.
                        PermissionDialog permissionDialog = new PermissionDialog(notificationsController.activity, R.string.app_notifications_blocked, R.string.localization_settings, 0, true, 8, null);
                        permissionDialog.dismissAction = new DialogCallback(notificationsController, 0);
                        permissionDialog.settingsAction = new DialogCallback(notificationsController, 1);
                        permissionDialog.show();
                    }
                }
                return unit;
            case 3:
                NotificationsController notificationsController2 = mainActivity.torchController;
                if (notificationsController2 != null) {
                    // Unlike id 2, this enables quick launch without checking notification
                    // permission.
                    notificationsController2.setEnabled(true);
                }
                return unit;
            case 4:
                int i3 = MainActivity.INITIAL_VALUE;
                // Only this stored preference is written; no controller or service is touched.
                mainActivity.getViewModel().notificationSettings.preferences.putBoolean("FLASHLIGHT_NOTIFICATION_ENABLED", false);
                return unit;
            case 5:
                int i4 = MainActivity.INITIAL_VALUE;
                AnalyticsEventLogger.logEvent("MainMenuSendFeedbackClick");
                FeedbackActivity.Starter.start(mainActivity, null);
                return unit;
            case 7:
                // The drawer's sound, vibration and charge meter switches, as the user left them.
                mainActivity.getViewModel().saveSwitch(2, "soundOn", ((DrawerSwitchItem) mainActivity.soundMenuItem$delegate.getValue()).getToggle().isChecked());
                return unit;
            case 8:
                mainActivity.getViewModel().saveSwitch(1, "vibrationOn", ((DrawerSwitchItem) mainActivity.vibrationMenuItem$delegate.getValue()).getToggle().isChecked());
                return unit;
            case 9:
                boolean chargeMeterOn = ((DrawerSwitchItem) mainActivity.chargerMenuItem$delegate.getValue()).getToggle().isChecked();
                // The battery service runs the charge meter; turned off, the service stops and its
                // notification is taken away.
                Intent batteryService = new Intent(mainActivity, BatteryLevelService.class);
                // Start and stop use the same explicit Intent for BatteryLevelService, so the stop
                // reaches the service the start launched.
                if (chargeMeterOn) {
                    ServiceStarter.startServiceSafely(mainActivity.getApplicationContext(), batteryService);
                } else {
                    mainActivity.getApplicationContext().stopService(batteryService);
                    // 1 is the service's foreground notification, which is the quick launch one.
                    NotificationManagerCompat.from(mainActivity).cancel(1);
                }
                // The switch state is saved after the service change, whichever way it went.
                mainActivity.getViewModel().saveSwitch(0, "chargeRate", chargeMeterOn);
                return unit;
            default:
                int i5 = MainActivity.INITIAL_VALUE;
                BannerPresenter adsProvider = mainActivity.presenter;
                // getClass() throws NullPointerException when no presenter is set, and the cast
                // then requires the presenter to be a BannerAdActivity.
                adsProvider.getClass();
                BannerAdActivity bannerAdActivity = (BannerAdActivity) adsProvider;
                ConsentController consentController = bannerAdActivity.adsLoader;
                new ConsentRequestAction(bannerAdActivity, 5);
                // The form is shown on the consent controller's activity, with a
                // PrivacyFormDismissListener for its result.
                UserMessagingPlatform.showPrivacyOptionsForm(consentController.activity, new PrivacyFormDismissListener());
                return unit;
        }
    }
}
