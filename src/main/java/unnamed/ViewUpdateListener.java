/*
 * Animates a view's height: on each frame it copies the animator's current value into the view's
 * layout params and applies them again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 2: each animation frame sets the view's height to the animated value.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public ViewUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The animator must produce Integer values, as ValueAnimator.ofInt does; float values
        // would fail this cast.
        params.height = (Integer) animation.getAnimatedValue();
        // Setting the params again makes the view lay out with the new height.
        view.setLayoutParams(params);
    }
}
