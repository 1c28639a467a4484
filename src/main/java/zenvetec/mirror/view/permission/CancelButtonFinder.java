/*
 * Builds the cancel button lookup that PermissionPlaceholderView hands to LazyKt.lazy, so invoke
 * runs on first getValue against the stored parent and id.
 */
package zenvetec.mirror.view.permission;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


// Looks up the child view with the given id when first requested.
public final class CancelButtonFinder extends Lambda implements Function0 {

    public final View view;

    public final int id;

    public CancelButtonFinder(View view, int id) {
        super(0);
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalArgumentException rather than returning null when the id is not in this
        // view's hierarchy.
        View requireViewById = ViewCompat.requireViewById(this.view, this.id);
        return requireViewById;
    }
}
