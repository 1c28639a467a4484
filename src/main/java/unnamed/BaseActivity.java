package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Base of the app's screens: draws edge to edge (a fullscreen screen also into the display
 * cutout) and hands every content view to the banner presenter, when the screen has one (its ads
 * start once consent is settled: BaseAdActivity).
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final Lazy adPolicy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, AdPolicy::new);
    public BannerPresenter presenter;

    public BaseActivity() {
        super();
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public boolean isFullscreen() {
        return false;
    }

    public void enableEdgeToEdge() {
        EdgeToEdge.enable(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isFullscreen() && Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        super.onCreate(savedInstanceState);
        enableEdgeToEdge();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (presenter != null) {
            presenter.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (presenter != null) {
            presenter.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if (presenter != null) {
            presenter.setContentView(view, params);
        }
    }
}
