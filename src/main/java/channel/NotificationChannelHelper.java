package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ApplicationBase;

/**
 * The "marketing" notification channel that NotificationWorker posts promotions on (Android 8 and
 * up). prepare() reads the channel's texts, createChannel() and configure() make the channel from
 * them; the caller then adds the sound and creates it.
 */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "marketing";
    private static String name;
    private static String description;

    private NotificationChannelHelper() {
    }

    public static NotificationChannel findChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel(CHANNEL_ID);
    }

    public static void prepare() {
        Context context = ApplicationBase.getInstance();
        name = context.getString(R.string.marketing_channel_name);
        description = context.getString(R.string.marketing_channel_description);
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription(description);
    }
}
