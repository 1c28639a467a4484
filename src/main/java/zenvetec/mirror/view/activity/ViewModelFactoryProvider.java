package zenvetec.mirror.view.activity;

import androidx.activity.ComponentActivity;

import unnamed.Callback;
import unnamed.KLambda;

/**
 * Gives ViewModelLazy the activity's default factory when the view model is first created.
 */
public final class ViewModelFactoryProvider extends KLambda implements Callback {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
