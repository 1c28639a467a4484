package zenvetec.mirror.view.gallery;

import app.gallery.PreviewItemsUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import media.ImageDeleter;

/**
 * Zero-argument callback that deletes the image shown in the viewer. Results go to the activity's
 * result launcher, with a PreviewItemsUpdate for that activity.
 */
public final class ImageViewerLaunchAction extends Lambda implements Function0<Object> {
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
        ImageDeleter.delete(imageViewerActivity, pi.k_2.a(imageViewerActivity.getCurrentFragment().getDeleteRequest()), imageViewerActivity.activityResultLauncher, new PreviewItemsUpdate(imageViewerActivity));
        return Unit.INSTANCE;
    }
}
