/*
 * Supplies the lazy lookup for the confirm button, so the search waits until getPositiveButton
 * first reads it, after the layout is inflated.
 */
package zenvetec.mirror.view.permission;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


// Looks up the child view with the given id when first requested.
public final class ConfirmButtonFinder extends Lambda implements Function0 {

    public final View view;

    public final int id;

    public ConfirmButtonFinder(View view, int id) {
        super(0);
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The caller casts this result to Button; a missing id throws IllegalArgumentException
        // here first.
        View requireViewById = ViewCompat.requireViewById(this.view, this.id);
        return requireViewById;
    }
}
