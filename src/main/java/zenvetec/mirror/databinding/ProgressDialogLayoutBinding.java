package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import g0.ViewLookup;

import o3.Binding;

public final class ProgressDialogLayoutBinding implements Binding {
    /**
     * i tracks the ID being checked so the exception names the first missing child. The root must
     * be a ConstraintLayout or the cast fails.
     */
    public static ProgressDialogLayoutBinding bind(View view) {
        int i = R.id.progress;
        if (((ProgressBar) ViewLookup.findChildViewById(i, view)) != null) {
            i = com.applovin.sdk.R.id.title;
            if (((TextView) ViewLookup.findChildViewById(i, view)) != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new ProgressDialogLayoutBinding();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
