/*
 * Builds and posts one ongoing custom-layout notification with an open-app button, an optional
 * flashlight toggle, a level bar with a percentage, and a status line. show checks the app
 * setting, the system notification state and, from API 33, the notification permission. It then
 * creates the channel on API 26+, calls buildNotification and posts the result under id 1. Static
 * state links the calls: flashlightEnabled picks the toggle's icon and action, settingsLazy
 * supplies preferences, and notificationBuilder keeps the latest builder. enableAndShow sets the
 * flag and reposts from a fresh BatteryStatus read.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ApplicationBase;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import zenvetec.mirror.notification.NotificationBroadcastReceiver;
import zenvetec.mirror.view.activity.MainActivity;

public abstract class BatteryNotifications {

    /**
     * Replaced on every buildNotification call with the builder used for the notification that was
     * just built.
     */
    public static NotificationCompat.Builder notificationBuilder;

    /**
     * Chooses the toggle icon and broadcast action. In this file it is only ever set, to true, by
     * enableAndShow.
     */
    public static boolean flashlightEnabled;

    /**
     * The value is created on first getValue and then reused. Both callers cast it to AppComponent
     * to read preferences and the notification setting.
     */
    public static final Lazy settingsLazy = LazyKt.lazy(new ServiceFactory(11));

    public static final Notification buildNotification(NetworkSpeedState status) {

        // When isMetered is false, the level is read again from BatteryStatus and the status line
        // is left as StatusLine.EMPTY.
        boolean value = status.isMetered;
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.notification_layout);

        Intent openIntent = new Intent(getContext(), MainActivity.class);
        // NEW_TASK lets the activity start from outside an activity context.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openIntent.putExtra("from_notification", true);
        // Newer platform versions require FLAG_IMMUTABLE on PendingIntents.
        PendingIntent openPendingIntent = PendingIntent.getActivity(getContext(), 0, openIntent, PendingIntent.FLAG_IMMUTABLE);
        openPendingIntent.getClass();
        remoteViews.setOnClickPendingIntent(R.id.app_button, openPendingIntent);
        Context flashContext = getContext();
        // The flash check is done once and cached.
        if (FlashSupport.hasFlash == null) {
            // hasFlash is a nullable Boolean, so null means the feature has not been queried yet.
            // The unboxing on the next line relies on this assignment.
            FlashSupport.hasFlash = flashContext.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
        }
        if (FlashSupport.hasFlash) {
            int flashlightButtonIcon;
            if (BatteryNotifications.flashlightEnabled) {
                flashlightButtonIcon = AppConstants.feedbackOptions1;
            } else {
                flashlightButtonIcon = AppConstants.feedbackOptions2;
            }
            String flashlightAction = BatteryNotifications.flashlightEnabled
                ? "com.zenrolio.flashlight.enable"
                : "com.zenrolio.flashlight.disable";

            // setClass makes the broadcast explicit to NotificationBroadcastReceiver. The two
            // actions differ, so the system keeps a separate PendingIntent for each state even
            // though both use request code 0.
            Intent toggleIntent = new Intent(flashlightAction);
            toggleIntent.setClass(getContext(), NotificationBroadcastReceiver.class);
            PendingIntent togglePendingIntent = PendingIntent
                .getBroadcast(getContext(), 0, toggleIntent, PendingIntent.FLAG_IMMUTABLE);

            togglePendingIntent.getClass();
            remoteViews.setImageViewResource(R.id.flashlight_button, flashlightButtonIcon);
            remoteViews.setOnClickPendingIntent(R.id.flashlight_button, togglePendingIntent);
        } else {
            // The button and its divider take no space.
            remoteViews.setViewVisibility(R.id.flashlight_button, View.GONE);
            remoteViews.setViewVisibility(R.id.divider_view, View.GONE);
        }
        // Applies only to one manufacturer on API 28: it sets the container background and the
        // text colour of three views. The check at the builder skips DecoratedCustomViewStyle for
        // exactly the same case.
        if (Build.MANUFACTURER.equalsIgnoreCase("Samsung") && Build.VERSION.SDK_INT == 28) {
            remoteViews
                .setInt(R.id.notification_container, "setBackgroundResource", R.color.samsung_notification_container_color);
            int color = getContext().getColor(R.color.samsung_notification_title_color);
            Integer[] array = new Integer[]{
                R.id.notification_title,
                R.id.battery_status_text,
                R.id.battery_level_text
            };
            for (int index = 0; index < 3; index++) {
                remoteViews.setTextColor(array[index].intValue(), color);
            }
        }
        // This value is used both as the displayed percentage and as the bar width in pixels.
        int batteryLevel = value ? status.connectionType : BatteryStatus.read(getContext()).connectionType;
        remoteViews.setTextViewText(R.id.battery_level_text, batteryLevel + "%");
        // Below 15 uses the first colour, 15 to 49 the second, and 50 and above the third. For
        // example, a level of 30 fails the first test and passes the second, so it gets the middle
        // colour.
        int batteryColor = batteryLevel < 0xF
            ? Color.rgb(0xE3, 0x5E, 0x5E)
            : batteryLevel < 0x32 ? Color.rgb(0xE3, 0xA3, 0x5E) : Color.rgb(0x8F, 0xD6, 0x68);

        // The bar is a 100x1 transparent bitmap filled from x=0 up to batteryLevel. A level of 42
        // fills pixels 0–41, and drawing is clipped to the bitmap, so the width can never exceed
        // 100.
        Bitmap bitmap = Bitmap.createBitmap(100, 1, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        bitmap.eraseColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(batteryColor);
        new Canvas(bitmap).drawRect(new Rect(0, 0, batteryLevel, 1), paint);
        remoteViews.setImageViewBitmap(R.id.battery_level_image, bitmap);
        StatusLine stateText;
        if (!value) {
            stateText = StatusLine.EMPTY;
        } else {
            int icon = 0;
            // The icon stays 0 when not connected. The fast icon needs connectionKind 1 and a
            // currentSpeed above 1000.
            if (status.isConnected) {
                icon = status.connectionKind == 1 && NetworkSpeedState.currentSpeed > 1000
                    ? R.drawable.ic_charge_fast
                    : R.drawable.ic_charge;
            }
            // The current is shown only when the "chargeRate" preference is on and the speed is
            // nonzero. A speed of 1200 yields "1200 mA - ".
            boolean showCurrent = ((AppComponent) BatteryNotifications.settingsLazy.getValue())
                .preferences.getBoolean("chargeRate", false) && NetworkSpeedState.currentSpeed != 0;
            String currentString = showCurrent
                ? String.format(
                    Locale.getDefault(),
                    "%d mA - ",
                    new Object[]{NetworkSpeedState.currentSpeed}
                )
                : "";
            String labelString = "";
            // The label is looked up only when STATUS_CASES maps the classify() ordinal to
            // something other than 1; otherwise it stays empty.
            if (StatusSwitchMap.STATUS_CASES[status.classify().ordinal()] != 1) {
                labelString = getContext().getString(status.classify().labelRes.intValue());
                labelString.getClass();
            }
            stateText = new StatusLine(icon, currentString, labelString);
        }
        remoteViews.setImageViewResource(R.id.battery_charge_icon, stateText.icon);
        // The resulting text is the current part, a space, then the label.
        remoteViews.setTextViewText(R.id.battery_status_text, stateText.currentText + " " + stateText.label);

        // This channel id must match the one created in show.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), "FLASHLIGHT_NOTIFICATION_CHANNEL_ID");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Alert only once, and keep the notification ongoing.
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        builder.setContent(remoteViews);
        if (!Build.MANUFACTURER.equalsIgnoreCase("Samsung") || Build.VERSION.SDK_INT != 28) {
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
        // The builder is stored before build() runs, so the field holds it even if building
        // throws.
        BatteryNotifications.notificationBuilder = builder;
        Notification notification = builder.build();
        notification.getClass();
        return notification;
    }

    /**
     * The flag is set before show, so buildNotification picks the icon and action for the enabled
     * state.
     */
    public static final void enableAndShow() {

        BatteryNotifications.flashlightEnabled = true;
        BatteryNotifications.show(BatteryStatus.read(getContext()));
    }

    public static final Context getContext() {

        // Assumes the ApplicationBase instance already exists. The application context is used
        // rather than any activity context.
        Context context = ApplicationBase.getInstance().getApplicationContext();
        context.getClass();
        return context;
    }

    public static final void show(NetworkSpeedState state) {

        Context context = getContext();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        AppComponent settings = (AppComponent) BatteryNotifications.settingsLazy.getValue();

        // Returns early unless both the app setting and the system-level notification switch are
        // on.
        boolean feedbackOnState = settings.isNotificationEnabled();
        boolean isNotificationsEnabled = feedbackOnState && notificationManager.areNotificationsEnabled();
        if (!isNotificationsEnabled) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = null;
            String channelName = getContext().getString(R.string.app_name);
            if (Build.VERSION.SDK_INT >= 26) {
                channel = new NotificationChannel("FLASHLIGHT_NOTIFICATION_CHANNEL_ID", channelName, NotificationManager.IMPORTANCE_LOW);
            }
            notificationManager.createNotificationChannel(channel);
        }
        // The event is logged before the permission check, so on API 33+ it is recorded even when
        // the missing permission stops the post.
        Analytics.logger.log(new AnalyticsEvent("NotificationAdd"));
        if (Build.VERSION.SDK_INT >= 33
            && ContextCompat.checkSelfPermission(getContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Notification notification = BatteryNotifications.buildNotification(state);

        // NotificationManagerCompat.notify also routes notifications flagged
        // "android.support.useSideChannel" through its side channel.
        notificationManager.notify(null, 1, notification);
    }
}
