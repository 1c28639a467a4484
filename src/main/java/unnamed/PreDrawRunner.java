/*
 * Runs an action once, just before the view's next draw, then removes itself. If the view detaches
 * first, the listener is removed without running the action. attach registers one instance as both
 * the pre-draw listener and the attach-state listener, so either event can unregister both.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

	public final View view;
	public final Runnable action;
	/**
	 * Kept so that removal targets the observer the listener was added to; refreshed on each
	 * attach.
	 */
	public ViewTreeObserver observer;

	public PreDrawRunner(View view, Runnable action) {
		this.view = view;
		observer = view.getViewTreeObserver();
		this.action = action;
	}

	public static void attach(View view, Runnable action) {
		if (view == null) {
			Errors.fail("view == null");
			return;
		}

		PreDrawRunner preDrawRunner = new PreDrawRunner(view, action);
		ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		viewTreeObserver.addOnPreDrawListener(preDrawRunner);
		view.addOnAttachStateChangeListener(preDrawRunner);
	}

	@Override
	public boolean onPreDraw() {
		// A ViewTreeObserver that is no longer alive throws IllegalStateException when used, so in
		// that case removal goes through the view's current observer instead.
		if (observer.isAlive()) {
			observer.removeOnPreDrawListener(this);
		} else {
			view.getViewTreeObserver().removeOnPreDrawListener(this);
		}
		view.removeOnAttachStateChangeListener(this);
		action.run();
		// Returning true lets this frame draw.
		return true;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		observer = v.getViewTreeObserver();
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		if (observer.isAlive()) {
			observer.removeOnPreDrawListener(this);
		} else {
			view.getViewTreeObserver().removeOnPreDrawListener(this);
		}
		view.removeOnAttachStateChangeListener(this);
	}
}
