/*
 * ViewModel factory function that ignores its creation extras and builds a MainActivityViewModel
 * around a CameraController bound to the activity and its preview view.
 */
package zenvetec.mirror.view.activity;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.camera.CameraController;

import app.mirror.viewmodel.MainActivityViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewViewInitializer extends Lambda implements Function1<CreationExtras, MainActivityViewModel> {
    public final MainActivity activity;

    public PreviewViewInitializer(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final MainActivityViewModel invoke(CreationExtras creationExtras) {
        MainActivity mainActivity = this.activity;
        MainActivity mainActivity2 = mainActivity;
        // cameraView is a lazy holder, so its value is resolved at each call, and the cast fails
        // if it holds anything other than a PreviewView.
        return new MainActivityViewModel(new CameraController(mainActivity2, (PreviewView) mainActivity.cameraView.getValue()));
    }
}
