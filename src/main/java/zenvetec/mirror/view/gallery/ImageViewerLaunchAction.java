package zenvetec.mirror.view.gallery;

import app.gallery.PreviewItemsUpdate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import media.ImageDeleter;

/**
 * Zero-argument callback that deletes the image shown in the viewer; a PreviewItemsUpdate for that
 * activity is told once it is gone.
 */
public final class ImageViewerLaunchAction extends Lambda<Object> implements Function0<Object> {
    public final ImageViewerActivity activity;

    public ImageViewerLaunchAction(ImageViewerActivity imageViewerActivity) {
        super(0);
        this.activity = imageViewerActivity;
    }

    @Override
    public final Object invoke() {
        ImageViewerActivity imageViewerActivity = this.activity;
        ImageViewerActivity.Companion companion = ImageViewerActivity.Companion;
        // The current fragment is read at call time, so this acts on the page shown when invoked,
        // not when the callback was built.
        ImageDeleter.delete(imageViewerActivity, CollectionsKt.listOf(imageViewerActivity.getCurrentFragment().getDeleteRequest()), new PreviewItemsUpdate(imageViewerActivity));
        return Unit.INSTANCE;
    }
}
