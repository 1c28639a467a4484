/*
 * Holds a MotionLayout start/end pair, progress and velocity until apply() pushes them to the
 * layout; NaN and -1 mean unset. If the layout is not attached to a window, progress and velocity
 * are copied into the layout's own pendingMotionState instead. After apply() the pending values
 * are reset, except on the path where only a progress is set.
 */
package unnamed;

public final class PendingMotionState {
    public float progress;
    public int pendingStartId;
    public int pendingEndId;
    public final MotionLayout motionLayout;
    public float velocity;

    public PendingMotionState(MotionLayout motionLayout) { this.motionLayout = motionLayout; progress = Float.NaN; velocity = Float.NaN; pendingStartId = -1; pendingEndId = -1; }
    public final void apply(){
    	MotionLayout layout = this.motionLayout;
    	// An end id alone sets the end state, a start id alone sets the start state, and both set
    	// the transition; each of these puts the layout in SETUP.
    	if(pendingStartId != -1 || pendingEndId != -1) {
			if(pendingStartId == -1) {
				layout.setEndState(pendingEndId);
			} else if(pendingEndId == -1) {
				layout.setStartState(pendingStartId);
			} else {
				layout.setTransition(pendingStartId, pendingEndId);
			}
			layout.setState(TransitionState.SETUP);
    	}
    	float progress = this.progress;
    	if(Float.isNaN(velocity)) {
    		if(Float.isNaN(progress)) {
    			return;
    		}
    		// only a progress is pending; the stored values are kept as they are
    		layout.setProgress(this.progress);
    		return;
    	}
    	float velocity = this.velocity;
    	if(!layout.isAttachedToWindow()) {
    		// not attached yet: remember the values on the layout and apply them later
    		if(layout.pendingMotionState == null) {
    			layout.pendingMotionState = new PendingMotionState(layout);
    		}
    		PendingMotionState state = layout.pendingMotionState;
    		state.progress = progress;
    		state.velocity = velocity;
    	} else {
    		layout.setProgress(progress);
    		layout.setState(TransitionState.MOVING);
    		layout.velocity = velocity;
    		// A nonzero velocity animates toward the end it points to; a zero velocity settles a
    		// partial progress at the nearer end, e.g. 0.7 goes to 1.0, while exactly 0 or 1 does
    		// not animate.
    		if(velocity != 0.0f) {
    			layout.animateToProgress(velocity > 0.0f ? 1.0f : 0.0f);
    		} else if(progress != 0.0f && progress != 1.0f) {
    			layout.animateToProgress(progress > 0.5f ? 1.0f : 0.0f);
    		}
    	}
    	this.progress = Float.NaN;
    	this.velocity = Float.NaN;
    	pendingStartId = -1;
    	pendingEndId = -1;
	}
}
