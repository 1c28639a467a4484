package promotion;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion of NotificationPromotionService. It holds nothing: the service's open_screen case
 * reaches it only for a null check.
 */
public final class NotificationPromotionCompanion {
    public NotificationPromotionCompanion(DefaultConstructorMarker marker) {
    }
}
