package splash;

import zenvetec.mirror.view.activity.SplashActivity;

/**
 * Posted by the splash screen on a first launch: once its delay is over, it opens the main screen.
 */
public final class OpenMainRunnable implements Runnable {
    public final SplashActivity activity;

    public OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.openMainActivity();
    }
}
