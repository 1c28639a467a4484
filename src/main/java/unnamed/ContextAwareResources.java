/*
 * Resources wrapper that passes each loaded drawable through the shared ResourceManager while its
 * weakly held context is still reachable, and returns the base drawable unchanged once that
 * context is gone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextAwareResources extends WrappedResources {
    public static final int UNSET = 0;

    public final WeakReference<Context> contextRef;

    @Override
    public final Drawable getDrawable(int resId) {
        Context context = contextRef.get();

        final Drawable result;
        if (context != null) {
            ResourceManager vectorEnabledManager = ResourceManager.getInstance();
            // The singleton's lock covers both the base lookup and the processing, so concurrent
            // calls are serialized; a null base is returned without processing.
            synchronized (vectorEnabledManager) {
                Drawable base = getBaseDrawable(resId);
                if (base == null) {
                    return null;
                }
                result = vectorEnabledManager.processDrawable(context, resId, false, base);
            }
        } else {
            result = getBaseDrawable(resId);
        }

        return result;
    }

    public ContextAwareResources(Context context, Resources resources) {
        super(resources);
        contextRef = new WeakReference<>(context);
    }
}
