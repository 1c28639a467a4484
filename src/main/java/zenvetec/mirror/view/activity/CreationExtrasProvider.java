/*
 * Serves as the third argument of MainActivity's ViewModelLazy and is invoked when the view model
 * is first created. MainActivity builds it with a null producer, so there it yields the activity's
 * default extras.
 */
package zenvetec.mirror.view.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * May be null; a producer that returns null is treated the same as no producer.
     */
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 callback, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = callback;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        Function0 callback = this.extrasProducer;
        // Use the given producer's extras when present, else the activity's defaults
        return (callback == null || (creationExtras = (CreationExtras) callback.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
