package zenvetec.mirror.utils;

import android.view.View;

/**
 * The small animations of the photo main screen.
 */
public final class AnimationHelper {
    public static final AnimationHelper INSTANCE = new AnimationHelper();
    private static final long DURATION = 250L;
    private static final float DISABLED_ALPHA = 0.4f;

    private AnimationHelper() {
    }

    /**
     * Shrinks the view to scale and back, as a press.
     */
    public void animateClick(View view, float scale, long duration) {
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration / 2).withEndAction(
            () -> view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).start()
        ).start();
    }

    /**
     * Bit 4 of mask: duration takes its default.
     */
    public static void animateClick$default(AnimationHelper helper, View view, float scale, long duration, int mask, Object marker) {
        helper.animateClick(view, scale, (mask & 4) != 0 ? DURATION : duration);
    }

    /**
     * Grows the view to scale and back within duration.
     */
    public void animateScale(View view, float scale, long duration) {
        animateClick(view, scale, duration);
    }

    /**
     * Fades the view in or out; a faded out view is INVISIBLE, or GONE with gone set.
     */
    public void animateVisibility(View view, boolean visible, boolean gone) {
        view.animate().cancel();
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(DURATION).start();
        } else {
            view.animate().alpha(0f).setDuration(DURATION).withEndAction(
                () -> view.setVisibility(gone ? View.GONE : View.INVISIBLE)
            ).start();
        }
    }

    /**
     * Bit 4 of mask: gone takes its default, false.
     */
    public static void animateVisibility$default(AnimationHelper helper, View view, boolean visible, boolean gone, int mask, Object marker) {
        helper.animateVisibility(view, visible, (mask & 4) == 0 && gone);
    }

    /**
     * Hides the view for a moment and shows it again, as a shutter.
     */
    public void blink(View view) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    /**
     * Enables or disables the views; a disabled view is dimmed to disabledAlpha.
     */
    public void setViewsEnabled(View[] views, boolean enabled, float disabledAlpha) {
        for (View view : views) {
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1f : disabledAlpha);
        }
    }

    /**
     * Bit 4 of mask: disabledAlpha takes its default.
     */
    public static void setViewsEnabled$default(AnimationHelper helper, View[] views, boolean enabled, float disabledAlpha, int mask, Object marker) {
        helper.setViewsEnabled(views, enabled, (mask & 4) != 0 ? DISABLED_ALPHA : disabledAlpha);
    }
}
