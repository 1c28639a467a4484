/*
 * Runs a service that listens for battery-change and power connect/disconnect broadcasts for as
 * long as it lives. onCreate registers the receiver and moves the service to the foreground with
 * the shared battery notification. When no builder exists yet, it builds a new notification from
 * the current battery status. onDestroy unregisters the receiver and stops the shared
 * BatteryTicker. startBatteryMonitor starts that ticker's one-second timer once and keeps the
 * listener and timer in BatteryTicker's static fields.
 */
package zenvetec.mirror.utils;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.Timer;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AnalyticsEventLogger;
import unnamed.BatteryLevelReceiver;
import unnamed.BatteryNotifications;
import unnamed.BatteryTicker;
import unnamed.NetworkSpeedState;
import unnamed.BatteryStatus;
import unnamed.SwitchFunction;
import unnamed.TickTask;

public final class BatteryLevelService extends Service {

    /**
     * Guarded by the null check on BatteryTicker.timer: while a timer exists, a second call
     * neither replaces the listener nor starts another timer.
     */
    public static final void startBatteryMonitor(BatteryLevelService batteryLevelService,
            NetworkSpeedState networkSpeedState) {
        SwitchFunction switchFunction = new SwitchFunction(networkSpeedState);
        if (BatteryTicker.timer == null) {
            BatteryTicker.listener = switchFunction;
            Timer timer = new Timer();
            // The first tick runs at once (delay 0), then every 1000 ms on the Timer's own
            // background thread.
            timer.scheduleAtFixedRate(new TickTask(), 0L, 1000L);
            BatteryTicker.timer = timer;
        }
    }

    public BatteryLevelReceiver batteryLevelReceiver;
    public static final int defaultFlags = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        IntentFilter intentFilter;
        intentFilter = new IntentFilter();
        super.onCreate();
        this.batteryLevelReceiver = new BatteryLevelReceiver(this, 0);
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        BroadcastReceiver broadcastReceiver = this.batteryLevelReceiver;
        // Throws if the receiver field is still unset; the assignment above keeps this from
        // happening in onCreate.
        if (broadcastReceiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("batteryLevelReceiver");
            throw null;
        }
        // Registered on the base context, so onDestroy unregisters it from that same context.
        getBaseContext().registerReceiver(broadcastReceiver, intentFilter);
        NotificationCompat.Builder notificationBuilder = BatteryNotifications.notificationBuilder;
        Notification notification;
        if (notificationBuilder == null) {
            notification = BatteryNotifications.buildNotification(
                    BatteryStatus.read(BatteryNotifications.getContext()));
        } else {
            notification = notificationBuilder.build();
            notification.getClass();
        }
        // A failure to enter the foreground is swallowed
        try {
            // Notification id 1 identifies the foreground notification; if startForeground throws,
            // the service keeps running without foreground status.
            startForeground(1, notification);
        } catch (Throwable th) {
            // The wrapped failure is discarded, so nothing is logged or rethrown.
            ResultKt.createFailure(th);
        }
    }

    @Override
    public void onDestroy() {
        try {
            BroadcastReceiver broadcastReceiver = this.batteryLevelReceiver;
            if (broadcastReceiver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("batteryLevelReceiver");
                throw null;
            }
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered; the catch below logs that and lets teardown continue.
            getBaseContext().unregisterReceiver(broadcastReceiver);
        } catch (Throwable th) {
            try {
                AnalyticsEventLogger.instance.logError("Battery level receiver unregister error", th);
            } catch (Throwable th2) {
                // Even when logging fails, the ticker is stopped before that error propagates.
                BatteryTicker.stop();
                throw th2;
            }
        }
        BatteryTicker.stop();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        // The system recreates the service after killing it.
        return Service.START_STICKY;
    }
}
