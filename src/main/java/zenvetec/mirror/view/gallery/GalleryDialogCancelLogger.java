/*
 * Shared stateless zero-argument callback whose only work is logging the GalleryDialogCancelClick
 * analytics event.
 */
package zenvetec.mirror.view.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.AnalyticsEventLogger;

public final class GalleryDialogCancelLogger extends Lambda<Object> implements Function0<Object> {
    public static final GalleryDialogCancelLogger instance = new GalleryDialogCancelLogger();

    public GalleryDialogCancelLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Repeated calls are not merged, so each call logs one more event.
        AnalyticsEventLogger.logEvent("GalleryDialogCancelClick");
        return Unit.INSTANCE;
    }
}
