/*
 * Supplies the lazy lookup of the message text child, so the search runs only once the layout has
 * been inflated into the parent.
 */
package zenvetec.mirror.view.permission;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


// Looks up the child view with the given id when first requested.
public final class MessageTextFinder extends Lambda implements Function0 {

    public final View view;

    public final int id;

    public MessageTextFinder(View view, int id) {
        super(0);
        this.view = view;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // getMessageTextView casts the found view to TextView; an absent id fails here with
        // IllegalArgumentException.
        View requireViewById = ViewCompat.requireViewById(this.view, this.id);
        return requireViewById;
    }
}
