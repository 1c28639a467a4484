package unnamed;

import android.view.Window;

/**
 * A task for a window that has its decor view. Kind 1: runs the listener once the decor view has
 * gone through its next layout and draw pass (the first frame of the app).
 */
public final class WindowTask implements Runnable {
    public final WindowReadyCallback owner;
    public final Window window;
    public final Runnable listener;
    public final int kind;

    public WindowTask(WindowReadyCallback owner, Window window, Runnable listener, int kind) {
        this.owner = owner;
        this.window = window;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            this.window.getDecorView().post(this.listener);
        }
    }
}
