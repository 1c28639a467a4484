package zenvetec.mirror.view.gallery;

import app.logging.ConfigureNothing;
import app.logging.LoggingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless callback that logs the GalleryDialogCancelClick event with no extra parameters.
 */
public final class GalleryDialogCancelLogger extends Lambda implements Function0<Object> {
    public static final GalleryDialogCancelLogger instance = new GalleryDialogCancelLogger();

    public GalleryDialogCancelLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LoggingKt.logWithParams("GalleryDialogCancelClick", ConfigureNothing.instance);
        return Unit.INSTANCE;
    }
}
