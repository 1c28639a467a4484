package zenvetec.mirror.view.gallery;

import app.gallery.DeleteSelectedItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback bound to one GalleryActivity. Each call creates a fresh
 * DeleteSelectedItems for that activity and hands it on.
 */
public final class GalleryLoadAction extends Lambda implements Function0<Object> {
    public final GalleryActivity activity;

    public GalleryLoadAction(GalleryActivity galleryActivity) {
        super(0);
        this.activity = galleryActivity;
    }

    @Override
    public final Object invoke() {
        GalleryActivity galleryActivity = this.activity;
        int unused = GalleryActivity.NONE;
        aj.e.I0(nb.a_2.C0(galleryActivity), null, new DeleteSelectedItems(galleryActivity, null), 3);
        return Unit.INSTANCE;
    }
}
