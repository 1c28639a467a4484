package zenvetec.mirror.view.activity;

import androidx.activity.ComponentActivity;

import unnamed.Callback;
import unnamed.CreationExtras;
import unnamed.KLambda;

/**
 * Supplies creation extras to ViewModelLazy. MainActivity passes a null producer, so there the
 * activity's default extras are always used; a producer that returns null gets the same fallback.
 */
public final class CreationExtrasProvider extends KLambda implements Callback {
    public final Callback extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Callback callback, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = callback;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        Callback callback = this.extrasProducer;
        // Use the given producer's extras when present, else the activity's defaults
        return (callback == null || (creationExtras = (CreationExtras) callback.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
