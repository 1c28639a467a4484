/*
 * Transition listener that, when its transition starts, swaps the stored view lists into the enter
 * and exit transitions through FragmentTransitionSupport, then detaches itself when the transition
 * ends.
 */
package unnamed;

import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;

public final class TransitionListenerSet extends TransitionListenerAdapter {
    public final FragmentTransitionSupport impl;
    public final Object enterTransition;
    public final ArrayList enteringViews;
    public final Object exitTransition;
    public final ArrayList exitingViews;

    public TransitionListenerSet(FragmentTransitionSupport impl, Object enterTransition, ArrayList enteringViews,
            Object exitTransition, ArrayList exitingViews) {
        super();
        this.impl = impl;
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        Object enter = enterTransition;
        // Either transition may be absent and is then skipped; replaceTargets always gets null as
        // its third argument.
        if (enter != null) {
            impl.replaceTargets(enter, enteringViews, null);
        }
        Object exit = exitTransition;
        if (exit != null) {
            impl.replaceTargets(exit, exitingViews, null);
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Removing itself keeps this listener from being called again if the transition runs
        // later.
        transition.removeListener(this);
    }
}
