/*
 * Zero-argument callback that launches DeleteSelectedItems for the gallery activity as a coroutine
 * and returns at once.
 */
package zenvetec.mirror.view.gallery;

import androidx.lifecycle.LifecycleOwnerKt;

import app.gallery.DeleteSelectedItems;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GalleryLoadAction extends Lambda<Object> implements Function0<Object> {
    public final GalleryActivity activity;

    public GalleryLoadAction(GalleryActivity galleryActivity) {
        super(0);
        this.activity = galleryActivity;
    }

    @Override
    public final Object invoke() {
        GalleryActivity galleryActivity = this.activity;
        int unused = GalleryActivity.ZERO_VALUE;
        // The job runs in the activity's lifecycleScope with the default start, so it is cancelled
        // if the activity is destroyed first, and invoke never waits for it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(galleryActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSelectedItems(galleryActivity));
        return Unit.INSTANCE;
    }
}
