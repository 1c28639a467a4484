/*
 * Resumes a suspended coroutine when an animation ends, or cancels it if the animation was
 * cancelled first. onAnimationCancel clears completed, and onAnimationEnd removes the listener and
 * acts only while the continuation is still active.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeOnAnimationEndListener extends AnimatorListenerAdapter {
	public final CancellableContinuation continuation;
    public boolean completed = true;

    public ResumeOnAnimationEndListener(CancellableContinuation continuation) { this.continuation = continuation; }
    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.getClass();
        completed = false;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        animator.removeListener(this);
	    if(continuation.isActive()){
	        if(completed) {
				continuation.resumeWith(Unit.INSTANCE);
	        } else {
	            continuation.cancel(null);
			}
		}
    }
}
