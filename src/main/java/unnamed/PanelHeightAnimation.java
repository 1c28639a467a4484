package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Animates a panel's height to the window content's new height (the keyboard pushing content up
 * or letting it down) over 300 ms. (The step of ValueSwitchFunction kind 5, which stays out of the
 * build.)
 */
public final class PanelHeightAnimation implements Function1 {
    public final PanelBinding binding;

    public PanelHeightAnimation(PanelBinding binding) {
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object argument) {
        HeightChange change = (HeightChange) argument;
        int startHeight = change.startHeight;
        View panel = this.binding.panel;
        ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
        // The panel snaps to the start height so the animation begins from there, whatever height
        // an earlier run left behind.
        layoutParams.height = startHeight;
        panel.setLayoutParams(layoutParams);
        // The shared animator is cancelled before it is replaced, so only one animation ever
        // writes this panel's height.
        HeightAnimator.animator.cancel();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, change.endHeight);
        animator.setInterpolator(new SmoothInterpolator());
        animator.setDuration(300L);
        HeightAnimator.animator = animator;
        animator.addUpdateListener(new ViewUpdateListener(panel, 2));
        HeightAnimator.animator.start();
        return Unit.INSTANCE;
    }
}
