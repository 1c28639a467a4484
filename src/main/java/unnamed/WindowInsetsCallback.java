package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * Keeps MainActivity's top controls out of the display cutout: the top guideline starts below
 * it. The insets are passed on unchanged.
 */
public final class WindowInsetsCallback implements OnApplyWindowInsetsListener {
    public final MainActivity activity;
    public final int kind;

    public WindowInsetsCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.displayCutout()).top;
        ((Guideline) activity.topGuideline$delegate.getValue()).setGuidelineBegin(top);
        return insets;
    }
}
